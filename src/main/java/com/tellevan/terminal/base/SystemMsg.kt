/*
 * Mutable record; every property has a default, so SystemMsg() needs no arguments.
 */
package com.tellevan.terminal.base

/**
 * Because every property is a var, changing one changes equals and hashCode results.
 */
data class SystemMsg(
    var id:String="",
    var date: String="",
    var title: String="",
    var msg: String="",
    var auser: String="",
    var files: String="",
    var isRead:Boolean=false,
    var fileUrl:String=""
)
