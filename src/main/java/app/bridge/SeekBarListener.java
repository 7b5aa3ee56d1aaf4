/*
 * Maps the seek bar's progress straight to an index into the fragment's locations list.
 */
package app.bridge;

import android.widget.SeekBar;

import com.tellevan.terminal.objectbox.Location;

import app.player.TrackPlayer;

/** Dragging the playback seek bar moves the car to that point and shows its time and address. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TrackPlaybackFragment fragment;

    public SeekBarListener(TrackPlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TrackPlayer player = fragment.player;
        // Moves made by code, a missing player or list, and a progress past the list's end are
        // ignored; progress 5 on a 5-point list is one past the end.
        if (!fromUser || player == null || fragment.locations == null || progress >= fragment.locations.size()) {
            return;
        }
        player.seekTo(progress);
        fragment.showLocation((Location) fragment.locations.get(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
