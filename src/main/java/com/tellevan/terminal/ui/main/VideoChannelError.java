package com.tellevan.terminal.ui.main;

/** A live-video channel that could not be opened or was lost ("channelError"), with what reopens it. */
public final class VideoChannelError {
    public final String msg;
    public final String devName;
    public final String devId;
    public final int ch;

    public VideoChannelError(String msg, String devName, String devId, int ch) {
        this.msg = msg;
        this.devName = devName;
        this.devId = devId;
        this.ch = ch;
    }
}
