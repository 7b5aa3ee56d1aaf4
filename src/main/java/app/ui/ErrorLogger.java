package app.ui;

import intrinsics.Checks;

import functions.Callback;

public final class ErrorLogger implements Callback {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        // A non-Throwable argument fails the cast; null fails the parameter check.
        Throwable th = (Throwable) obj;
        Checks.checkNotNullParameter(th, "obj");
        th.printStackTrace();
    }
}
