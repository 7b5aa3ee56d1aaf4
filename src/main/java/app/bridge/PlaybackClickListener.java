package app.bridge;

import android.view.View;

import app.concurrent.DispatchRunnable;
import app.player.PlaybackListener;
import app.player.PlayState;
import app.player.TrackPlayer;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.tellevan.terminal.objectbox.Location;

import java.util.LinkedList;

/* 轨迹回放按钮点击：action=0 播放/暂停，其余为重置。 */
public final class PlaybackClickListener implements View.OnClickListener {
    /**
     * Action 0 is play/pause. Every other value is handled as reset, because the switch uses
     * default rather than case 1.
     */
    public final int action;
    public final TrackPlaybackFragment fragment;

    public PlaybackClickListener(TrackPlaybackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                TrackPlaybackFragment fragment = this.fragment;
                // When routeDirty is set, the drawn points are cleared and the empty options are
                // pushed to the existing polyline before playback continues.
                if (fragment.routeDirty) {
                    fragment.routeDirty = false;
                    fragment.getRouteOptions().getPoints().clear();
                    Polyline route = fragment.route;
                    if (route != null) {
                        route.setOptions(fragment.getRouteOptions());
                    }
                }
                TrackPlayer player = fragment.player;
                if (player != null) {
                    PlayState state = player.state;
                    // A click while MOVING only switches to PAUSE and reports false. The playback
                    // thread is not woken.
                    if (state == PlayState.MOVING) {
                        player.state = PlayState.PAUSE;
                        PlaybackListener listener = player.listener;
                        if (listener != null) {
                            listener.onPlayingChanged(false);
                        }
                    } else {
                        if (state == PlayState.PAUSE || state == PlayState.RESET) {
                            // 从暂停/重置处继续，唤醒播放线程
                            player.state = PlayState.MOVING;
                            // notify() must be called while holding player.lock, or Java throws
                            // IllegalMonitorStateException.
                            synchronized (player.lock) {
                                player.lock.notify();
                            }
                        } else if (state == PlayState.READY || state == PlayState.FINISH) {
                            // 从头开始新的播放线程
                            player.index = 0;
                            player.running = true;
                            player.state = PlayState.READY;
                            // A new thread is started from index 0 in the READY state. The
                            // previous task reference is replaced, not joined.
                            player.task = new DispatchRunnable(player, 6);
                            new Thread(player.task).start();
                        } else if (state == PlayState.SEEKBAR) {
                            // After a seek with no task yet, start a thread as for READY.
                            // Otherwise wake the existing one.
                            if (player.task == null) {
                                player.index = 0;
                                player.running = true;
                                player.state = PlayState.READY;
                                player.task = new DispatchRunnable(player, 6);
                                new Thread(player.task).start();
                            } else {
                                player.state = PlayState.MOVING;
                                synchronized (player.lock) {
                                    player.lock.notify();
                                }
                            }
                        }
                        // Every state other than MOVING reports true, including a state matched by
                        // none of the branches above.
                        PlaybackListener listener = player.listener;
                        if (listener != null) {
                            listener.onPlayingChanged(true);
                        }
                    }
                }
                // Cleared on every play/pause click whatever the player state. Reset sets it back
                // to true.
                fragment.isPlaying = false;
                return;
            }
            default: {
                TrackPlaybackFragment fragment = this.fragment;
                // With no locations there is nothing to go back to.
                if (fragment.locations == null || fragment.locations.isEmpty()) {
                    return;
                }
                fragment.isPlaying = true;
                fragment.getBinding().progressBar.setProgress(0);
                fragment.showLocation((Location) fragment.locations.get(0));
                TrackPlayer player = fragment.player;
                if (player != null) {
                    PlayState state = player.state;
                    // Only a moving or paused player becomes RESET. READY, FINISH and SEEKBAR keep
                    // their state, but index still returns to 0.
                    if (state == PlayState.PAUSE || state == PlayState.MOVING) {
                        player.state = PlayState.RESET;
                    }
                    player.index = 0;
                    if (player.marker != null) {
                        // 把标记放回起点，并朝向第二个点
                        LinkedList points = player.points;
                        // The heading needs two points. With fewer than two, get(1) on the
                        // LinkedList throws IndexOutOfBoundsException.
                        LatLng start = (LatLng) points.get(0);
                        player.marker.setRotateAngle((float) TrackPlayer.rotationAngle(start, (LatLng) points.get(1)));
                        player.marker.setPosition(start);
                        player.map.animateCamera(CameraUpdateFactory.newLatLng(start));
                    }
                    PlaybackListener listener = player.listener;
                    if (listener != null) {
                        listener.onPlayingChanged(false);
                    }
                }
                // The polyline is removed and nulled, so a later dirty-route play click has
                // nothing to update.
                Polyline route = fragment.route;
                if (route != null) {
                    route.remove();
                }
                fragment.route = null;
                return;
            }
        }
    }
}
