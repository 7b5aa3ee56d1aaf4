/*
 * Holds toast text and an id, both mutable with defaults.
 */
package com.tellevan.terminal.base

data class EToast(
        var toast:String="",
        var toastId:Int=0,
)
