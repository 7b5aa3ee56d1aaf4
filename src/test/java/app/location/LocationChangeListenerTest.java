/*
 * Feeds a LocationChangeListener an error fix, a null and a good fix, and collects what it posts
 * to the app's event bus under LocationEvents.CHANGED. Only the good fix should arrive, wrapped in
 * a LocationEvent whose showToast is false.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.Analytics;

/** A fix reaches the bus as a LocationEvent without toast; a failed fix does not. */
@RunWith(RobolectricTestRunner.class)
public class LocationChangeListenerTest {

    @Test
    public void postsOnlyGoodFixes() {
        List<Object> events = new ArrayList<>();
        // The test class is passed as the owner, so unsubscribeAll at the end removes exactly this
        // subscription.
        Analytics.eventBus().subscribe(LocationEvents.CHANGED, (Consumer<Object>) events::add, LocationChangeListenerTest.class);
        AMapLocation bad = new AMapLocation("gps");
        // A nonzero error code marks this fix as failed.
        bad.setErrorCode(12);
        AMapLocation good = new AMapLocation("gps");
        good.setLatitude(22.54);

        LocationChangeListener listener = new LocationChangeListener();
        listener.onLocationChanged(bad);
        listener.onLocationChanged(null);
        listener.onLocationChanged(good);
        // Delivery runs on the main thread, so the looper is idled before the list is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, events.size());
        LocationEvent event = (LocationEvent) events.get(0);
        assertEquals(good, event.location);
        assertFalse(event.showToast);
        Analytics.eventBus().unsubscribeAll(LocationChangeListenerTest.class);
    }
}
