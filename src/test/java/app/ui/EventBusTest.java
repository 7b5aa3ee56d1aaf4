/*
 * Subscribes two lists to two keys of the app's event bus under different owner classes, then
 * dispatches events. Each event should reach only the list for its key, and removing one owner
 * should leave the other subscribed. Deliveries are read only after the main looper is idled.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The bus delivers an event to the subscribers of its key on the main thread, until their owner unsubscribes. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void deliversByKeyUntilUnsubscribed() {
        EventBus bus = Analytics.eventBus();
        List<Object> home = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        // The class argument is an owner key for unsubscribeAll, not a filter on the event's type:
        // the Integer owner receives a String.
        bus.subscribe("openReal", (Consumer<Object>) home::add, String.class);
        bus.subscribe("closeReal", (Consumer<Object>) other::add, Integer.class);

        bus.dispatch("openReal", "ch1");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ch1"), home);
        assertEquals(List.of(), other);

        bus.unsubscribeAll(String.class);
        bus.dispatch("openReal", "ch2");
        bus.dispatch("closeReal", "bye");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ch1"), home);
        assertEquals(List.of("bye"), other);
    }
}
