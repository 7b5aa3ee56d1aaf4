package app.login;

import com.tellevan.terminal.net.SimpleHttpCallback;

import app.monitor.DeviceUtils;

/**
 * Logs the outcome of a report. Both kinds log the same prefixed text, so kind does not change the
 * output.
 */
public final class LogCallback extends SimpleHttpCallback {
    public final int kind;

    public LogCallback(int kind) {
        this.kind = kind;
    }

    @Override // com.tellevan.terminal.net.SimpleHttpCallback
    public final void success(String str) {
        switch (this.kind) {
            case 0:
                str = "提交    " + str;
                DeviceUtils.logError(str);
                return;
            default:
                str = "提交    " + str;
                DeviceUtils.logError(str);
                return;
        }
    }

    @Override // com.tellevan.terminal.net.SimpleHttpCallback
    public final void error(String str) {
        switch (this.kind) {
            case 0:
                str = "提交失败   " + str;
                DeviceUtils.logError(str);
                return;
            default:
                str = "提交失败   " + str;
                DeviceUtils.logError(str);
                return;
        }
    }
}
