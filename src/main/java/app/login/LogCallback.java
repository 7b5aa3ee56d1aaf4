/*
 * Logs the outcome of a submit request through DeviceUtils.logError, with a "submit" label before
 * the response body on success and a "submit failed" label before the message on failure.
 */
package app.login;

import com.tellevan.terminal.net.SimpleHttpCallback;

import app.monitor.DeviceUtils;

public final class LogCallback extends SimpleHttpCallback {
    /**
     * Both branches of each method log the same text, so kind does not change the output.
     */
    public final int kind;

    public LogCallback(int kind) {
        this.kind = kind;
    }

    @Override // com.tellevan.terminal.net.SimpleHttpCallback
    public final void success(String content) {
        switch (this.kind) {
            case 0:
                content = "提交    " + content;
                DeviceUtils.logError(content);
                return;
            default:
                content = "提交    " + content;
                DeviceUtils.logError(content);
                return;
        }
    }

    @Override // com.tellevan.terminal.net.SimpleHttpCallback
    public final void error(String message) {
        switch (this.kind) {
            case 0:
                message = "提交失败   " + message;
                DeviceUtils.logError(message);
                return;
            default:
                message = "提交失败   " + message;
                DeviceUtils.logError(message);
                return;
        }
    }
}
