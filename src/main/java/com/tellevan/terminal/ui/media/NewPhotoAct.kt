/*
 * Runs the photo screen. It binds the camera in a lifecycle coroutine, attaches the shutter and
 * back buttons and the view model's toast and upload-done streams to helper listeners, and
 * releases the location client and loading dialog on destroy. requestLocation first checks GPS:
 * when the provider is off it opens the system location settings and checks again on return. When
 * GPS is on it delivers one orientation value to NewPhotoActHandler, either 0 at once or through a
 * registered sensor listener. The @JvmField properties are plain public fields, so code outside
 * this class can read and write the screen's state.
 */
package com.tellevan.terminal.ui.media

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.camera.core.ImageCapture
import app.camera2.bindCamera
import app.camera2.NewPhotoActHandler
import app.ui.click.ActionClickListener
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.tellevan.terminal.base.BaseActivity
import com.tellevan.terminal.objectbox.Photo
import app.bridge.PhotoViewModel
import com.tellevan.terminal.databinding.ActPhotoBinding
import app.ui.dialog.ToastDialog
import app.ui.Analytics
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.monitor.AppUtils
import app.monitor.SensorValueListener

class NewPhotoAct : BaseActivity<ActPhotoBinding>(ActPhotoBinding::inflate) {
    // 成员变量
    val viewModel by viewModels<PhotoViewModel>()

    @JvmField
    var imageCapture: ImageCapture? = null

    @JvmField
    var locating = false

    @JvmField
    var photo: Photo? = null

    @JvmField
    var loadingDialog: ToastDialog? = null

    /**
     * Checks both the dialog and its showing state, so onDestroy can call this even when no dialog
     * was ever created.
     */
    fun dismissDialog() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    @JvmField
    var locationClient: AMapLocationClient? = null

    @JvmField
    var locationOption: AMapLocationClientOption? = null

    @JvmField
    var photoPath: String = ""

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * activity-result API requires. The result is ignored and requestLocation runs again, so if
     * GPS is still off the settings screen reopens.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestLocation()
        }

    fun requestLocation() {
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 检查 GPS 服务是否开启
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGpsEnabled) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
        } else {
            // Throws if AppUtils.app has no context yet, before any sensor work starts.
            val appContext = AppUtils.app
                ?: throw ExceptionInInitializerError("AppContext 没有初始化")
            // One handler per call, shared by the direct 0 path and the sensor listener, so the
            // value reaches the same object either way.
            val handler = NewPhotoActHandler(this, 3)
            val sensorManager =
                appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // 没有方向传感器时直接回调 0
            val orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            // This path delivers the value synchronously inside requestLocation, while the
            // listener path delivers it later from sensor events.
            if (orientation == null) handler.onSensorValue(0f)
            else sensorManager.registerListener(
                SensorValueListener(Ref.IntRef(), sensorManager, handler),
                orientation, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    // 初始化等

    override fun initData() {
        viewModel.toastLive.observe(this) {
            toastHandle(it)
        }
        viewModel.uploadDone.observe(this, NewPhotoActHandler(this, 1))
    }

    override fun initEvent() {
        binding.takePhotoButton.setOnClickListener(ActionClickListener(this, 4))
        Analytics.setClickListener(binding.backButton, NewPhotoActHandler(this, 0))
    }

    override fun initView() {
        // Because it runs in lifecycleScope, the camera-binding coroutine is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { bindCamera() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates before destroying the client, then clears both fields so later
        // null checks see no client.
        locationClient?.run {
            stopLocation()
            onDestroy()
        }
        locationClient = null
        locationOption = null
        dismissDialog()
    }
}
