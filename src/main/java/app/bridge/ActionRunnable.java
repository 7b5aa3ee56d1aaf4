package app.bridge;

import androidx.core.content.res.ResourcesCompat;

import com.tellevan.terminal.objectbox.Location;

import java.util.List;

/**
 * Runnable that dispatches on kind. arg is passed to the chosen target.
 */
public final class ActionRunnable implements Runnable {
    public final int arg;
    public final int kind;
    public final Object target;

    public ActionRunnable(int n10, int n11, Object object) {
        this.kind = n11;
        this.target = object;
        this.arg = n10;
    }

    @Override
    public final void run() {
        switch (kind) {
            /* Not compiled: the other kinds call into material's SideSheetBehavior internals (an obfuscated member); no job builds them.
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
                List locations = fragment.locations;
                fragment.showLocation((Location) locations.get(arg));
                return;
            }
        }
    }
}
