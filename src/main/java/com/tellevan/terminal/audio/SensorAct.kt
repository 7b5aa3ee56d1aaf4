/*
 * Lists every sensor the device reports (Sensor.TYPE_ALL) in a vertical RecyclerView with a titled
 * toolbar. initView attaches the layout manager and the adapter to the view, and initData fills
 * that same adapter's sensors list from SensorManager.
 */
package com.tellevan.terminal.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellevan.terminal.base.BaseBarAct
import com.tellevan.terminal.widget.ToolBar
import com.tellevan.terminal.databinding.ActSensorBinding
import app.sensor.ui.SensorAdapter

class SensorAct:BaseBarAct<ActSensorBinding>(ActSensorBinding::inflate) {
    /**
     * Lazy, so initView and initData share one adapter instance.
     */
    private val adapter by lazy { SensorAdapter(); }
    override fun initData() {
        val sensorManager =  getSystemService(Context.SENSOR_SERVICE) as SensorManager;
        val list = sensorManager.getSensorList(Sensor.TYPE_ALL);
        val sensorAdapter = adapter;
        // A null list leaves the adapter's existing contents untouched.
        if (list == null) return;
        // Clearing before adding replaces the list, so calling initData again does not duplicate
        // entries.
        sensorAdapter.sensors.clear();
        sensorAdapter.sensors.addAll(list);
        sensorAdapter.notifyDataSetChanged();
    }

    override fun initEvent() {
    }

    override fun initToolbar(toolbar: ToolBar) {
        super.initToolbar(toolbar)
        toolbar.setTitle("传感器列表");
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager=LinearLayoutManager(this);
        binding.recyclerView.adapter=adapter;
    }
}
