/*
 * Groups FTP connection fields, with the port kept as a string.
 */
package com.tellevan.terminal.base

data class Ftp(val ip:String, val port:String, val pwd:String, val user:String)
