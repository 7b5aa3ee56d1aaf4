package app.bridge;

import androidx.core.content.res.ResourcesCompat;

import com.tellevan.terminal.objectbox.Location;

/**
 * Runnable that dispatches on kind. arg is passed to the chosen target.
 */
public final class ActionRunnable implements Runnable {
    public final int arg;
    public final int kind;
    public final Object target;

    public ActionRunnable(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            /* Not compiled: the other kinds call into material's SideSheetBehavior internals (an internal member); no job builds them.
            // Covers every kind other than 0 and 1.
            default: {
                SideSheetBehavior.b((SideSheetBehavior) target, arg);
                return;
            }
            */
            case 1: {
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(arg);
                return;
            }
            // arg is used both as seek bar progress and as an index into locations, so it must be
            // a valid list index.
            case 0: {
                TrackPlaybackFragment fragment = (TrackPlaybackFragment) target;
                fragment.getBinding().progressBar.setProgress(arg);
                fragment.showLocation((Location) fragment.locations.get(arg));
                return;
            }
        }
    }
}
