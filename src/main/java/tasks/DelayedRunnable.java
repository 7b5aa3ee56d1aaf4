package tasks;

import app.login.GuidePopup;

import com.tellevan.terminal.ui.login.LoginActivity;

/**
 * Runs on LoginActivity once its window is up (a popup needs the window's token): shows the guide
 * popup over the screen, as its guide button does.
 */
public final class DelayedRunnable implements Runnable {
    public final LoginActivity activity;
    public final int kind;

    public DelayedRunnable(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        ((GuidePopup) this.activity.guidePopup.getValue()).showAtLocation(this.activity.getWindow().getDecorView(), 0, 0, 0);
    }
}
