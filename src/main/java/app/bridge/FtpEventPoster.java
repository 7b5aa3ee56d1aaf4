package app.bridge;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.media.UploadListener;

/**
 * Hands each FTP upload event to the UI thread as FtpEventRunnable: kind 0 for VideoFragment,
 * kind 1 for TapeAct.
 */
public final class FtpEventPoster implements UploadListener {
    public final Object target;
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FtpEventPoster(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onProgress(String event, long bytes, File file) {
        handler.post(new FtpEventRunnable(event, target, bytes, file, kind));
    }
}
