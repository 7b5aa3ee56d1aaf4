/*
 * Waits past the first few sensor events, then hands the first component of a reading to a photo
 * handler and unregisters itself once a real reading is delivered.
 */
package app.monitor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.camera2.NewPhotoActHandler;

import kotlin.jvm.internal.Ref;

public final class SensorValueListener implements SensorEventListener {
    /**
     * Count shared with the caller; starting from 0, events one to five are ignored and the sixth
     * is the first reported.
     */
    public final Ref.IntRef eventCount;

    public final SensorManager sensorManager;

    public final NewPhotoActHandler callback;

    public SensorValueListener(Ref.IntRef eventCount, SensorManager sensorManager, NewPhotoActHandler callback) {
        this.eventCount = eventCount;
        this.sensorManager = sensorManager;
        this.callback = callback;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Ref.IntRef eventCount = this.eventCount;
        // The first readings are skipped before a value is reported.
        int counter = ++eventCount.element;
        if (counter > 5) {
            Float numericValue;
            numericValue = event != null && event.values != null
                    ? event.values[0] : null;
            if (numericValue != null) {
                // Unregistering before the callback means the handler gets one real reading per
                // registration.
                sensorManager.unregisterListener(this);
                callback.onSensorValue(numericValue);
            } else {
                // A null event or value array reports 0 but keeps the listener registered, so
                // later events report again.
                callback.onSensorValue(0.0F);
            }
        }
    }
}
