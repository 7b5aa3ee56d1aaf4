/*
 * Five required non-null strings; data-class equality compares all of them.
 */
package com.tellevan.terminal.base

data class ResultInfo(
    val updateDesc: String,
    val userId: String,
    val version: String,
    val versionDate: String,
    val versionName: String
)
