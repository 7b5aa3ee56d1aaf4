/*
 * Immutable record; data-class equality, hashing and copy() cover all twenty properties.
 */
package com.tellevan.terminal.base

/**
 * Identifiers and time strings are required with no defaults, while coordinates and radius may be
 * null.
 */
data class Logistics(
    val addr: String?,
    val atime: String,
    val auser: String,
    val blat: Double?,
    val blng: Double?,
    val cmpId: String,
    val exts: String?,
    val format: String?,
    val glat: Double?,
    val glng: Double?,
    val icon: String?,
    val id: String,
    val lat: Double?,
    val lng: Double?,
    val name: String,
    val pid: String,
    val radius: Int?,
    val type: String,
    val updateTime: String,
    val zcode: String?,
)
