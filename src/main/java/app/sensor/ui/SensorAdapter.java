/*
 * Shows Android sensors in a RecyclerView, one text row per sensor. Callers fill the public
 * sensors list. getItemCount reads its size, onCreateViewHolder makes a SensorViewHolder for each
 * row, and onBindViewHolder writes a bilingual type label followed by the numeric type code. The
 * list is read directly on every bind, so after changing it the caller has to notify the adapter
 * for rows to refresh.
 */
package app.sensor.ui;


import android.hardware.Sensor;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SensorAdapter extends RecyclerView.Adapter {
    /**
     * Raw list. Every element must be a Sensor, because onBindViewHolder casts each one it reads.
     */
    public final ArrayList sensors = new ArrayList();

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.sensors.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SensorViewHolder holder = (SensorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.binding.content;
        Sensor sensor = (Sensor) this.sensors.get(position);
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        // Fallback label, kept for any type code the switch does not match.
        String label = "其他传感器";
        // Types from accelerometer through proximity are named; newer types such as 9 and above
        // keep the fallback label.
        switch (sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                label = "加速度传感器(Accelerometer sensor)";
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                label = "磁场传感器(Magnetic field sensor)";
                break;
            case Sensor.TYPE_ORIENTATION:
                label = "方向传感器(Orientation sensor)";
                break;
            case Sensor.TYPE_GYROSCOPE:
                label = "陀螺仪传感器(Gyroscope sensor)";
                break;
            case Sensor.TYPE_LIGHT:
                label = "光线传感器(Light sensor)";
                break;
            case Sensor.TYPE_PRESSURE:
                label = "气压传感器(Pressure sensor)";
                break;
            case Sensor.TYPE_TEMPERATURE:
                label = "温度传感器(Temperature sensor)";
                break;
            case Sensor.TYPE_PROXIMITY:
                label = "距离传感器(Proximity sensor)";
                break;
        }
        // Four spaces separate the label from the raw type code, so a gyroscope row shows the
        // gyroscope label, then four spaces and 4.
        textView.setText(label + "    " + sensor.getType());
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row gets the same single-TextView holder.
        return new SensorViewHolder(parent);
    }
}
