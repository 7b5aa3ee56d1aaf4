package app.monitor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import C2.m_2;
import app.camera2.NewPhotoActHandler;

public final class SensorValueListener implements SensorEventListener {
    public final m_2 holder;

    public final SensorManager sensorManager;

    public final NewPhotoActHandler callback;

    public SensorValueListener(m_2 holder, SensorManager sensorManager, NewPhotoActHandler callback) {
        this.holder = holder;
        this.sensorManager = sensorManager;
        this.callback = callback;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        m_2 holder = this.holder;
        // The first readings are skipped before a value is reported.
        int counter = ++holder.a;
        // The counter is incremented before the check, so events one to five are ignored and the
        // sixth is the first one reported.
        if (counter > 5) {
            Float numericValue;
            // values[0] boxes to a non-null Float whenever event and values exist. Only a missing
            // event or array leads to 0.
            numericValue = event != null && event.values != null
                    ? event.values[0] : null;
            if (numericValue != null) {
                sensorManager.unregisterListener(this);
                callback.onSensorValue(numericValue);
            } else {
                // The listener stays registered on this path, so zero may be reported again on
                // later events.
                callback.onSensorValue(0.0F);
            }
        }
    }
}
