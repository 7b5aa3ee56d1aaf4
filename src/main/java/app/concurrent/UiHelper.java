/*
 * Every overload resolves its text, a resource id on the calling thread, and hands it to show with
 * a short or long duration.
 */
package app.concurrent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts for any thread: a call off the main thread is posted to it. Callers pass the context and
 * the text in either order, and the text as a string or a string resource.
 */
public final class UiHelper {
    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiHelper() {
    }

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, Context context) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String text, Context context) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    private static void show(Context context, CharSequence text, int duration) {
        // The application context keeps a shown toast from holding on to an activity; when it is
        // null, the given context is used.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A toast needs a looper thread, so calls from other threads are posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, text, duration).show());
        }
    }
}
