package app.camera3;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.InsetsPadder;

/**
 * Window set-up of the screens: content drawn under a transparent status bar, with the title view
 * padded by the bar's height, or system bars hidden for a full-screen page.
 */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    public static app.audio2.ClientHolder getClient() {
        return app.audio2.ClientHolder.getInstance();
    }

    /** The window's current insets, or null before the decor view is attached. */
    public static WindowInsetsCompat rootWindowInsets(Activity activity) {
        return ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
    }

    /**
     * Lets the content run under a transparent status bar. types holds WindowInsetsCompat.Type
     * bits: with statusBars the view gets the status bar's height as top padding, with
     * navigationBars the navigation bar's as bottom padding. A null view only sets the window up.
     */
    public static void applyInsets(Activity activity, int types, View view, int defaults) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (view == null) {
            return;
        }
        // Posted, so the insets are read once the view is attached.
        if ((types & WindowInsetsCompat.Type.statusBars()) != 0) {
            view.post(new InsetsPadder(view, activity, 0));
        } else if ((types & WindowInsetsCompat.Type.navigationBars()) != 0) {
            view.post(new InsetsPadder(view, activity, 1));
        }
    }

    /** Hides the system bars named by types (WindowInsetsCompat.Type bits); a swipe shows them for a moment. */
    public static void setupWindow(Activity activity, int types, View view, int defaults) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(types);
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
