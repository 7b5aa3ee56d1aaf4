/*
 * Pairs a title string with an integer image id as an immutable value.
 */
package com.tellevan.terminal.base

data class NaviInfo(
    val title: String,
    val imgId: Int
)
