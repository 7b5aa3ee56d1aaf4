package app.player;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.LinkedList;

/**
 * Moves a car marker along the track points. PlaybackClickListener drives the state; the playback
 * thread (DispatchRunnable kind 6) calls advance() until running ends or the state is FINISH.
 */
public final class TrackPlayer {
    /** Pause between two points of the playback, in ms. */
    public static long stepMillis = 500L;

    public final AMap map;
    public final BitmapDescriptor icon;
    public final Object lock = new Object();
    public final LinkedList points = new LinkedList();
    public volatile PlayState state = PlayState.READY;
    public PlaybackListener listener;
    public volatile int index;
    public int lastIndex;
    public volatile boolean running;
    public Runnable task;
    public Marker marker;

    public TrackPlayer(AMap map, BitmapDescriptor icon) {
        this.map = map;
        this.icon = icon;
    }

    /** Puts the car marker on the point, creating it on first use. */
    public final void moveTo(LatLng point) {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(point).icon(icon));
        } else {
            marker.setPosition(point);
        }
    }

    /** Drags the car to point i of the track (the seek bar); playing goes on from there. */
    public final void seekTo(int i) {
        synchronized (lock) {
            if (i < 0 || i >= points.size()) {
                return;
            }
            index = i;
            if (state != PlayState.MOVING) {
                state = PlayState.SEEKBAR;
            }
            moveTo((LatLng) points.get(i));
        }
    }

    /**
     * Called under the lock by the playback thread: walks from index to the last point, one point
     * a step, waiting while paused, reset or seeking; at the last point the state is FINISH.
     */
    public final void advance() {
        try {
            while (running && state != PlayState.FINISH) {
                if (state == PlayState.PAUSE || state == PlayState.RESET || state == PlayState.SEEKBAR) {
                    lock.wait();
                    continue;
                }
                if (index >= points.size() - 1) {
                    state = PlayState.FINISH;
                    running = false;
                    task = null;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                LatLng from = (LatLng) points.get(index);
                LatLng to = (LatLng) points.get(index + 1);
                index++;
                moveTo(to);
                if (marker != null) {
                    marker.setRotateAngle((float) rotationAngle(from, to));
                }
                if (listener != null) {
                    listener.onMoved(index, to);
                }
                lock.wait(stepMillis);
            }
        } catch (InterruptedException e) {
            running = false;
            Thread.currentThread().interrupt();
        }
    }

    /** Marker angle for the way from one point to the next: counter-clockwise degrees from north. */
    public static double rotationAngle(LatLng from, LatLng to) {
        double heading = Math.toDegrees(Math.atan2(to.longitude - from.longitude, to.latitude - from.latitude));
        return (360.0 - heading) % 360.0;
    }
}
