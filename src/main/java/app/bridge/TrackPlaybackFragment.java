package app.bridge;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tellevan.terminal.R;
import com.tellevan.terminal.base.BaseFragment;
import com.tellevan.terminal.objectbox.Location;

import java.util.ArrayList;

import com.tellevan.terminal.databinding.FragmentLocaMapBinding;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import app.db.PhotoDatabase;
import app.monitor.TimeFormats;
import app.player.PlaybackListener;
import app.player.PlayState;
import app.player.TrackPlayer;

/**
 * Track playback page with a map, play/reset buttons, a seek bar, and the time and address of the
 * shown location.
 */
public final class TrackPlaybackFragment extends BaseFragment<FragmentLocaMapBinding> {

    public final float routeWidth = 20f;
    public final String routeColor = "#6C736B";
    public TrackPlayer player;
    public final ArrayList points = new ArrayList<>();
    /**
     * The polyline options are built on first use and the same instance is reused after that.
     */
    public final Lazy routeOptions = LazyKt.lazy(new ProviderFactory(this, 1));
    public boolean isPlaying;
    public List locations;
    public Polyline route;
    public boolean routeDirty;
    public AMap map;
    /** Posted on each resume; taken back when the view goes, so it never runs without the map. */
    public final RouteDrawer routeDrawer = new RouteDrawer(this, 0);

    public TrackPlaybackFragment() {
        super(MapBindingInflater.INSTANCE);
    }

    @Override
    public final void initView(final Bundle savedInstanceState) {
        // Privacy consent is reported to the map SDK before the MapView is created and used.
        MapsInitializer.updatePrivacyShow(requireContext(), true, true);
        MapsInitializer.updatePrivacyAgree(requireContext(), true);
        getBinding().mapView.onCreate(savedInstanceState);
        AMap map = getBinding().mapView.getMap();
        this.map = map;
        // The player is created only when getMap returns a map.
        if (map != null) {
            final UiSettings ui = map.getUiSettings();
            ui.setZoomControlsEnabled(false);
            ui.setRotateGesturesEnabled(false);
            ui.setTiltGesturesEnabled(false);
            ui.setMyLocationButtonEnabled(false);
            ui.setScaleControlsEnabled(true);
            map.setOnMarkerClickListener(new NoOpMarkerClickListener());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_car);
            player = new TrackPlayer(map, icon);
        }
    }

    public final PolylineOptions getRouteOptions() {
        return (PolylineOptions) routeOptions.getValue();
    }

    @Override
    public final void initData() {}

    @Override
    public final void initView() {}

    public final void showLocation(Location location) {
        getBinding().timeText.setText(TimeFormats.formatDateTime(location.getTime()));
        getBinding().addressText.setText(location.getAddress());
    }

    @Override
    public final void initEvent() {
        getBinding().playButton.setOnClickListener(new PlaybackClickListener(this, 0));
        getBinding().resetButton.setOnClickListener(new PlaybackClickListener(this, 1));
        getBinding().progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        TrackPlayer player = this.player;
        if (player != null) {
            player.listener = new PlaybackListener(this);
        }
    }

    @Override
    public final void onDestroyView() {
        TrackPlayer player = this.player;
        if (player != null) {
            // 结束播放线程并清空轨迹点
            player.state = PlayState.FINISH;
            player.running = false;
            player.task = null;
            synchronized (player.lock) {
                player.points.clear();
                player.lock.notifyAll();
            }
            // Steps already posted to the views are dropped with them.
            if (player.listener != null) {
                player.listener.handler.removeCallbacksAndMessages(null);
            }
        }
        this.player = null;
        getBinding().container.removeCallbacks(routeDrawer);
        AMap map = this.map;
        if (map != null) {
            map.clear();
        }
        this.map = null;
        getBinding().mapView.onDestroy();
        points.clear();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
        // Locations are reloaded from the repository on every resume.
        locations = CollectionsKt.asReversed(PhotoDatabase.getLocationBox().getAll());
        Polyline route = this.route;
        if (route != null) {
            route.remove();
        }
        this.route = null;
        getBinding().container.postDelayed(routeDrawer, 300L);
    }
}
