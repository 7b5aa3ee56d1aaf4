/*
 * Works on a TrackPlaybackFragment's shared fields. Kind 0 runs only when locations holds at least
 * one entry. It clears the map and rebuilds points from locations in list order, widening a bounds
 * builder as it goes. It hands the points to the TrackPlayer under the player's lock, sets the
 * seek bar range, fits the camera to the bounds, adds start and end markers and a dotted textured
 * polyline, and shows the first location. The map must be non-null for the camera and the markers,
 * or checkNotNull throws. Any other kind sets the play button icon back to ic_play.
 */
package app.bridge;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.tellevan.terminal.R;
import com.tellevan.terminal.objectbox.Location;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.player.PlaybackListener;
import app.player.PlayState;
import app.player.TrackPlayer;
import app.monitor.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kind 0 draws the recorded track on the map and resets the player; other kinds reset the play button.
 */
public final class RouteDrawer implements Runnable {
    /**
     * 0 draws the route; any other value only resets the play button icon.
     */
    public final int kind;
    public final TrackPlaybackFragment owner;

    public RouteDrawer(TrackPlaybackFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Nothing is drawn while locations is null or empty.
                if (this.owner.locations != null && !this.owner.locations.isEmpty()) {
                    AMap aMap = this.owner.map;
                    if (aMap != null) {
                        // Clearing the map removes the old markers and polyline before the new
                        // ones are added.
                        aMap.clear();
                    }
                    // points is emptied first so a second run does not append to the previous
                    // track.
                    this.owner.points.clear();
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    List locations = this.owner.locations;
                    Intrinsics.checkNotNull(locations);
                    Iterator iterator = locations.iterator();
                    while (true) {
                        /* Not compiled: a walk through a copy of kotlin's reversed-list iterator; locations is asReversed's list, walked forwards below.
                        ReversedIterator reversedIterator = (ReversedIterator) iterator;
                        // Walks the iterator's delegate backwards. The order it yields is the
                        // order used for points, the player, the seek bar and the markers.
                        if (!reversedIterator.delegate.hasPrevious()) {
                            break;
                        }
                        Location location = (Location) reversedIterator.delegate.previous();
                        */
                        // Newest first: the order used for points, the player, the seek bar and the
                        // markers.
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Location location = (Location) iterator.next();
                        LatLng latLng = new LatLng(location.getGlat(), location.getGlng());
                        this.owner.points.add(latLng);
                        // include widens the bounds to cover each point, so the camera below can
                        // fit the whole track.
                        builder.include(latLng);
                    }
                    TrackPlayer player = this.owner.player;
                    if (player != null) {
                        ArrayList points = this.owner.points;
                        Intrinsics.checkNotNullParameter(points, "points");
                        // Holding player.lock makes the list swap, the state change and the
                        // lastIndex update one step for any other code that takes this lock.
                        synchronized (player.lock) {
                            // With fewer than two points the player's list and state stay as they
                            // were, and only lastIndex is recomputed from its old list.
                            if (points.size() >= 2) {
                                PlayState state = player.state;
                                // Only a track in MOVING or PAUSE is marked FINISH, and every
                                // state then becomes READY once the new points are loaded.
                                if (state == PlayState.MOVING || state == PlayState.PAUSE) {
                                    player.state = PlayState.FINISH;
                                }
                                PlaybackListener listener = player.listener;
                                if (listener != null) {
                                    listener.setActive(false);
                                }
                                // The player keeps its own list, which is refilled with addAll
                                // from the fragment's points.
                                player.points.clear();
                                player.points.addAll(points);
                                Object first = player.points.get(0);
                                Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                                player.moveTo((LatLng) first);
                                player.state = PlayState.READY;
                            }
                            // lastIndex is the last valid index; five points give 4.
                            player.lastIndex = player.points.size() - 1;
                        }
                    }
                    this.owner.getBinding().progressBar.setProgress(0);
                    // The maximum is size minus one, so five points give progress 0 to 4, one step
                    // per point.
                    this.owner.getBinding().progressBar.setMax(this.owner.points.size() - 1);
                    AMap map = this.owner.map;
                    Intrinsics.checkNotNull(map);
                    // The camera fits the bounds of all points with 200 padding on each side.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                    // points has at least one entry here because locations was non-empty; with one
                    // location, start and end are the same point.
                    LatLng start = (LatLng) CollectionsKt.first(this.owner.points);
                    LatLng end = (LatLng) CollectionsKt.last(this.owner.points);
                    AMap startMap = this.owner.map;
                    Intrinsics.checkNotNull(startMap);
                    Intrinsics.checkNotNullParameter(start, "latLng");
                    startMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_start)));
                    AMap endMap = this.owner.map;
                    Intrinsics.checkNotNull(endMap);
                    Intrinsics.checkNotNullParameter(end, "latLng");
                    endMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_end)));
                    List locationList = this.owner.locations;
                    Intrinsics.checkNotNull(locationList);
                    // Logs both sizes; they match because each location adds exactly one point.
                    DeviceUtils.logError("---------------------" + locationList.size() + "--" + this.owner.points.size() + "----");
                    PolylineOptions polylineOptions = new PolylineOptions();
                    // The polyline takes the fragment's points list as its path.
                    polylineOptions.setPoints(this.owner.points);
                    polylineOptions.width(this.owner.routeWidth);
                    polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_texture));
                    // The line is drawn dotted with the ic_route_texture bitmap.
                    polylineOptions.setDottedLine(true);
                    AMap routeMap = this.owner.map;
                    if (routeMap != null) {
                        routeMap.addPolyline(polylineOptions);
                    }
                    List shownLocations = this.owner.locations;
                    Intrinsics.checkNotNull(shownLocations);
                    // Shows locations.get(0), the location the start marker was placed on.
                    this.owner.showLocation((Location) shownLocations.get(0));
                    return;
                }
                return;
            default:
                // Sets the play button's image back to the play icon.
                this.owner.getBinding().playButton.setImageResource(R.drawable.ic_play);
                return;
        }
    }
}
