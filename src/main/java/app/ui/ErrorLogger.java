/*
 * Shared RxJava error consumer that casts each received value to Throwable, rejects null and
 * prints its stack trace.
 */
package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "obj");
        th.printStackTrace();
    }
}
