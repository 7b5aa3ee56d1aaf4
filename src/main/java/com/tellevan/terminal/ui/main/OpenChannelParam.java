package com.tellevan.terminal.ui.main;

/** The platform's request to open live video ("openReal"): this terminal's name and id, and the channel. */
public final class OpenChannelParam {
    public final String name;
    public final String devId;
    public final int ch;

    public OpenChannelParam(String name, String devId, int ch) {
        this.name = name;
        this.devId = devId;
        this.ch = ch;
    }
}
