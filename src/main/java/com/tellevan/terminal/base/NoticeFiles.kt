/*
 * Immutable value whose fields all default to empty strings, so NoticeFiles() needs no arguments.
 */
package com.tellevan.terminal.base

data class NoticeFiles(
    val id: String="",
    val name: String="",
    val suffix: String=""
)
