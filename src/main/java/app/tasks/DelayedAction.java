package app.tasks;

import com.tellevan.terminal.ui.media.NewPhotoAct;

/**
 * Runs 3 s after the shutter is tapped while the last photo still waits (kind 10): if that photo
 * has its place by now it is uploaded, whose result ends the wait; without a fix, location is asked
 * for again.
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
        if (activity.isFinishing()) {
            return;
        }
        if (activity.photo != null && activity.photo.getPath().equals(activity.photoPath)) {
            activity.getViewModel().uploadPhoto(activity.photo);
        } else {
            activity.requestLocation();
        }
    }
}
