/*
 * A ThreadLocal that builds its value once per thread on the first get, chosen by kind: a
 * Looper-bound helper, a Random, UTF-8 charset objects, or SimpleDateFormat instances. Giving each
 * thread its own copy keeps mutable formatters and decoders from being shared.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import dates.DateFormats;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal {
    public final int kind;

    public ThreadLocalHolder(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        LocationListenerImpl s;
        switch (this.kind) {
            case 0:
                s = null;
                // The main thread gets the shared main instance, and other Looper threads get a
                // new listener on their own Looper. A thread without a Looper gets null, which the
                // ThreadLocal stores and keeps returning.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s = UiHelper.mainInstance();
                } else if (Looper.myLooper() != null) {
                    s = new LocationListenerImpl(new Handler(Looper.myLooper()));
                }
                return s;
            case 1:
                return new Random();
            case 2:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // With lenient parsing off, out-of-range fields such as day 32 are rejected rather
                // than rolled over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(DateFormats.timeZone);
                return simpleDateFormat;
            case 3:
                return Charset.forName("UTF-8").newDecoder();
            case 4:
                return Charset.forName("UTF-8");
            case 5:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 6:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            // Kind 7 and any other unlisted kind fall here.
            default:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        }
    }
}
