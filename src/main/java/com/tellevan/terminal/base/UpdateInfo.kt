/*
 * Bundles an update reply's result, integer status and long time value.
 */
package com.tellevan.terminal.base

data class UpdateInfo(val result: ResultInfo, val status: Int, val time: Long)
