// Stand-in for ZXingLite's AmbientLightManager (not served): while enabled, the light sensor shows
// the flashlight button in the dark (45 lux or less) and hides it in bright light (100 lux or more)
// unless the torch is on.
package feedback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import scan.ScanManager;

public final class LightSensor implements SensorEventListener {
    public boolean enabled = true;
    public final SensorManager sensorManager;
    public final Sensor sensor;
    private final ScanManager manager;

    public LightSensor(Context context, ScanManager manager) {
        this.manager = manager;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    public void register() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        View button = manager.flashlightView;
        if (!enabled || button == null) {
            return;
        }
        float lux = event.values[0];
        if (lux <= 45f) {
            button.setVisibility(View.VISIBLE);
        } else if (lux >= 100f && !manager.isTorchOn()) {
            button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
