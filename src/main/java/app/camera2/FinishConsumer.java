/*
 * Rx consumer that finishes the given RealVideoActivity on each item it receives; the item itself
 * is ignored, and actionId 0 or any other value leads to the same finish call.
 */
package app.camera2;

import io.reactivex.rxjava3.functions.Consumer;

import com.tellevan.terminal.ui.media.RealVideoActivity;

@SuppressWarnings("all")
public final class FinishConsumer implements Consumer {
    public final int actionId;
    public final RealVideoActivity activity;

    public FinishConsumer(RealVideoActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void accept(Object input) {
        RealVideoActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
