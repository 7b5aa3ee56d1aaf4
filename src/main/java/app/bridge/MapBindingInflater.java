package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.amap.api.maps.MapView;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentLocaMapBinding;
import app.functional.ViewCreator;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* 加载 fragment_loca_map 的 ViewBinding。 */
public final class MapBindingInflater extends FunctionReferenceImpl implements ViewCreator {
    /**
     * Shared instance passed to the base fragment as its binding factory.
     */
    public static final MapBindingInflater INSTANCE;

    static {
        INSTANCE = new MapBindingInflater(3, FragmentLocaMapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/tellevan/terminal/databinding/FragmentLocaMapBinding;", 0);
    }

    @Override
    public final Object createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Always false. The view is returned unattached, and viewGroup only supplies layout
        // params.
        boolean attachToParent = false;
        View view = layoutInflater.inflate(R.layout.fragment_loca_map, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id holds the ID being looked up, so the exception names the first child that is
        // missing.
        int id = R.id.iv_play;
        ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play);
        if (playButton != null) {
            id = R.id.iv_reset;
            ImageView resetButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_reset);
            if (resetButton != null) {
                id = R.id.seek_bar;
                AppCompatSeekBar progressBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar);
                if (progressBar != null) {
                    id = R.id.ll_progress;
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_progress);
                    if (container != null) {
                        id = R.id.map_view;
                        MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.map_view);
                        if (mapView != null) {
                            id = R.id.tv_map_address;
                            TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_map_address);
                            if (addressText != null) {
                                id = R.id.tv_map_time;
                                TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_map_time);
                                if (timeText != null) {
                                    // The layout's root view must stay a RelativeLayout for this
                                    // cast to succeed.
                                    return new FragmentLocaMapBinding((RelativeLayout) view, playButton, resetButton, progressBar, container, mapView, addressText, timeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A missing child aborts with NullPointerException instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MapBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
