/*
 * Holds a required carId plus ftp and join strings that may be null.
 */
package com.tellevan.terminal.base

data class LoginEntity(
        val carId:String, val ftp:String?, val join:String?
)
