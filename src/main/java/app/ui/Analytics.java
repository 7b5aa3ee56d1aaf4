package app.ui;

import android.view.View;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.jvm.functions.Function1;

/**
 * App-wide statics: the event bus, click guards, and the report of errors that reach no observer.
 */
public final class Analytics {
    /** Taps closer together than this count as one. */
    private static final long CLICK_GAP = 500;
    private static long lastClick;

    private Analytics() {
    }

    /** The app's one event bus. */
    public static EventBus eventBus() {
        return (EventBus) EventBus.INSTANCE_HOLDER.getValue();
    }

    /** Hands an error that no observer took to RxJava's global handler. */
    public static void report(Throwable th) {
        RxJavaPlugins.onError(th);
    }

    /** True when the last tap passed less than 500 ms ago anywhere in the app; otherwise notes this one. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < CLICK_GAP) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /**
     * Runs action with the view on a click, dropping clicks within 500 ms of the last one that
     * ran; the time of that click is kept in the view's tag.
     */
    public static void setClickListener(View view, Function1 action) {
        view.setOnClickListener(v -> {
            Object tag = v.getTag();
            long last = tag instanceof Long ? (Long) tag : 0L;
            long now = System.currentTimeMillis();
            if (now - last > CLICK_GAP) {
                v.setTag(now);
                action.invoke(v);
            }
        });
    }
}
