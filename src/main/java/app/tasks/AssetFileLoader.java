/*
 * Opens a profile asset and reports load results to a LoadCallback through an Executor. The
 * constructor picks desiredVersion from the running SDK level. openAsset turns a missing asset
 * into a null return. postResult wraps a result in a CallbackTask so the callback runs on the
 * executor.
 */
package app.tasks;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final byte[] desiredVersion;
    public boolean finished;
    public final Executor executor;
    public final LoadCallback callback;
    public ProfileEntry[] profile;
    public byte[] transcodedProfile;
    public final File baseDir;
    public final String assetFile;

    public AssetFileLoader(AssetManager am, Executor executor, LoadCallback callback, String assetFile, File baseDir) {
        this.finished = false;
        this.executor = executor;
        this.callback = callback;
        this.assetFile = assetFile;
        this.baseDir = baseDir;
        // Only known platform releases get a profile version
        this.desiredVersion = Build.VERSION.SDK_INT <= 34 ? switch (Build.VERSION.SDK_INT) {
            case 28, 29, 30 -> ProfileSetup.legacyVersion;
            case 31, 32, 33, 34 -> ProfileSetup.newerVersion;
            default -> null;
        } : null;
    }

    public final FileInputStream openAsset(AssetManager assets, String assetPath) throws IOException {
        try {
            AssetFileDescriptor fileDescriptor = assets.openFd(assetPath);
            return fileDescriptor.createInputStream();
        } catch (FileNotFoundException cause) {
            String message = cause.getMessage();
            // getMessage() may be null, so it is checked first, and only a message containing
            // "compressed" triggers onCompressedAsset.
            if (message != null && message.contains("compressed")) {
                callback.onCompressedAsset();
            }
            // Every FileNotFoundException ends here as null, so callers must check for null; other
            // IOExceptions still propagate.
            return null;
        }
    }

    public final void postResult(int resultCode, Serializable minVersion) {
        // The callback does not run on the caller's thread; it runs whenever the executor runs the
        // task.
        this.executor.execute(new CallbackTask(this, resultCode, minVersion));
    }
}
