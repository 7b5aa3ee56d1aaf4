package app.monitor;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open screens, oldest first. BaseActivity adds each screen in onCreate and removes it in
 * onDestroy.
 */
public final class ActivityStack {
    public static final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    /** Finishes every open screen, newest first. */
    public static void finishAllActivities() {
        // A copy, because each finished screen removes itself in onDestroy.
        ArrayList<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Closes every screen and ends the app's process. */
    public static void exitApp(Context context) {
        DeviceUtils.logError("exitApp from " + context);
        finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
