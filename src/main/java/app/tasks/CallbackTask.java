/*
 * Runnable that carries one result code and payload to a loader's executor and then hands them to
 * the loader's callback.
 */
package app.tasks;

import java.io.Serializable;

public final class CallbackTask implements Runnable {
    public final AssetFileLoader loader;
    public final int code;
    public final Serializable payload;
    public CallbackTask(AssetFileLoader loader, int code, Serializable payload) {
        this.loader = loader;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The callback is read from the loader when this runs.
        this.loader.callback.onResult(this.code, this.payload);
    }
}
