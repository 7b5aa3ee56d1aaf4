/*
 * Checks two screens under Robolectric: the sensor screen shows its title and one text row for
 * each sensor the shadow SensorManager reports, and the logout screen shows its title. The sensors
 * are registered on the shadow before the activity is built, so setup fills the list from them.
 */
package com.tellevan.terminal.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.ui.LogoutActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** SensorAct lists the device's sensors; LogoutActivity shows its title and text. */
@RunWith(RobolectricTestRunner.class)
public class SensorActTest {

    @Test
    public void listsTheSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Sensor.TYPE_LIGHT is 5 and TYPE_STEP_COUNTER is 19. The expected rows below show each
        // type number after its label, with the step counter under the generic label.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));

        SensorAct activity = Robolectric.buildActivity(SensorAct.class).setup().get();
        assertEquals("传感器列表", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without a measure and layout pass, the RecyclerView binds no children and the loop below
        // would find none. A 480 by 800 area leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The rows go into a set, so the check ignores their order.
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(Set.of("光线传感器(Light sensor)    5", "其他传感器    19"), rows);
    }

    @Test
    public void logoutPageShowsItsTitle() {
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        assertEquals("注销账号", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
