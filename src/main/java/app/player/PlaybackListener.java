package app.player;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import app.bridge.ActionRunnable;
import app.bridge.RouteDrawer;
import app.bridge.TrackPlaybackFragment;
import app.bridge.ViewActionRunnable;
import app.tasks.TaskRunner;

/**
 * The track player's listener: it carries each change to the fragment's views on the UI thread.
 */
public final class PlaybackListener {
    public final TrackPlaybackFragment fragment;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PlaybackListener(TrackPlaybackFragment fragment) {
        this.fragment = fragment;
    }

    /** Play/pause icon. */
    public final void onPlayingChanged(boolean playing) {
        handler.post(new ViewActionRunnable(playing, fragment));
    }

    /** Same as onPlayingChanged: RouteDrawer stops the icon when it redraws the track. */
    public final void setActive(boolean active) {
        onPlayingChanged(active);
    }

    /** Seek bar, time and address of point index, and the trail drawn so far. */
    public final void onMoved(int index, LatLng point) {
        handler.post(new ActionRunnable(index, 0, fragment));
        handler.post(new TaskRunner(5, fragment, point));
    }

    /** The car reached the end: the play icon comes back. */
    public final void onFinish() {
        handler.post(new RouteDrawer(fragment, 1));
    }
}
