package com.tellevan.terminal.ui.main

/** The platform's request to open live video (HomeActivity's "openReal" event). */
data class OpenChannelParam(val name: String, val devId: String, val ch: Int)

/** A live-video channel failure (HomeActivity's "channelError" event); msg is shown to the user. */
data class VideoChannelError(val msg: String, val devName: String, val devId: String, val ch: Int)
