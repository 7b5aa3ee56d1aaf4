/*
 * Runs PoiSearchViewModel's nearby search at a fixed point with a keyword and a radius, then reads
 * the results and toast LiveData after the main looper has run. Results and errors reach the model
 * through its listener, which the last test calls directly with error codes.
 */
package app.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItemV2;
import com.tellevan.terminal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The nearby search: the category as keyword, the radius, and AMap's error codes as messages. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchViewModelTest {
    /**
     * Builds a new model each time, sets the point, city and keyword, and idles the main looper so
     * values the search posts reach the LiveData before they are read.
     */
    private PoiSearchViewModel searchAt(String keyword, int radius) {
        PoiSearchViewModel model = new PoiSearchViewModel();
        model.location = new LatLng(39.9087, 116.3975);
        model.city = "北京市";
        model.keyword = keyword;
        model.searchNearby(radius);
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    @Test
    public void findsTheCategoryWithinTheRadius() {
        List<PoiItemV2> wide = (List<PoiItemV2>) searchAt("美食", 2500).results.getValue();
        assertEquals(2, wide.size());
        assertEquals("天安门东餐厅", wide.get(0).getTitle());
        // The same point with a smaller radius keeps fewer results.
        List<PoiItemV2> near = (List<PoiItemV2>) searchAt("美食", 500).results.getValue();
        assertEquals(1, near.size());
    }

    @Test
    public void noMatchSaysTheResultIsEmpty() {
        PoiSearchViewModel model = searchAt("KTV", 2500);
        assertTrue(((List<?>) model.results.getValue()).isEmpty());
        // An empty result list comes with the empty_result string id rather than a text toast.
        assertEquals(R.string.empty_result, model.getToastLive().getValue().getToastId());
    }

    @Test
    public void errorCodesBecomeMessages() {
        PoiSearchViewModel model = new PoiSearchViewModel();
        // Called with a null result because only the code matters here: 1802 has its own message,
        // while an unlisted code such as 9999 gets the generic failure text followed by the
        // number.
        model.listener.onPoiSearched(null, 1802);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("socket 连接超时 - SocketTimeoutException", model.getToastLive().getValue().getToast());
        model.listener.onPoiSearched(null, 9999);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查询失败：9999", model.getToastLive().getValue().getToast());
    }
}
