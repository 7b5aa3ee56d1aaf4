/*
 * Shows a toast when an intercom or video control is tapped. The toast tells the user whether an
 * administrator session of that kind is already running, read from the shared talkActive and
 * videoActive flags on MessageFactory.
 */
package app.home.ui;

import android.view.View;

import app.frame.MessageFactory;

public final class CallRequestClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationFragment host;

    public CallRequestClickListener(LocationFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    // Mode 0 reports the intercom state, any other mode the video state.
    @Override
    public final void onClick(View view) {
        // Nothing here starts a session; the toast only reports the flag as it stands at click
        // time.
        switch (this.mode) {
            case 0:
                if (MessageFactory.talkActive) {
                    this.host.showToast("管理员正在与您进行对讲");
                    return;
                } else {
                    this.host.showToast("请等待管理员发起对讲请求");
                    return;
                }
            default:
                if (MessageFactory.videoActive) {
                    this.host.showToast("管理员正在与您进行视频");
                    return;
                } else {
                    this.host.showToast("请等待管理员发起视频请求");
                    return;
                }
        }
    }
}
