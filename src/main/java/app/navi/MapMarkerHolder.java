/*
 * Keeps an AMap together with two empty lists meant for markers and overlays, plus a fixed table
 * of drawable resource ids for map icons, so all of these share one owner.
 */
package app.navi;

import com.amap.api.maps.AMap;
import com.tellevan.terminal.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MapMarkerHolder {
    public final AMap aMap;
    public final ArrayList markers = new ArrayList<>();
    public final ArrayList overlays = new ArrayList<>();
    /**
     * The order of this table is its contract: index 0 is the start icon, 1 the selected-area
     * icon, 2 through 8 the coloured pins, and 9 the selected audio-position icon.
     */
    public final int[] iconResIds = new int[] {
        R.drawable.search_start,
        R.drawable.selected_area,
        R.drawable.search_pin_red,
        R.drawable.search_pin_blue,
        R.drawable.search_pin_orange,
        R.drawable.search_pin_black,
        R.drawable.search_pin_yellow,
        R.drawable.search_pin_gray,
        R.drawable.search_pin_green,
        R.drawable.audio_position_selected,
    };

    public MapMarkerHolder(AMap aMap) {
        // A null map is rejected with an exception before being stored, so aMap is never null
        // after construction.
        Intrinsics.checkNotNullParameter(aMap, "aMap");
        this.aMap = aMap;
    }

}
