package app.tasks;

import com.tellevan.terminal.ui.media.NewPhotoAct;

/**
 * A photo-screen action posted to run later. Kind 10, the one the capture button posts while a
 * location fix is pending, closes the loading dialog it showed.
 */
public final class DelayedAction implements Runnable {
    public final NewPhotoAct activity;
    public final int kind;

    public DelayedAction(NewPhotoAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.dismissDialog();
    }
}
