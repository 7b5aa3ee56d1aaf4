/*
 * Holds a name with an ip and port, the port kept as text.
 */
package com.tellevan.terminal.base

data class Join(
    val ip:String,
    val name:String,
    val port:String
)
