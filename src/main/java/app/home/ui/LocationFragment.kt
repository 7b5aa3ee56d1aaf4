/*
 * Shows daily capture statistics and runs a one-shot AMap location fix that the photo and video
 * buttons require. initView builds the dialogs and loads the newest stored location and photo
 * times, and onResume refreshes the counters and the time line. When GPS is off, startLocation
 * opens the location settings and launcher retries on return. Otherwise it reuses one
 * AMapLocationClient. The first successful fix is stored in location. fixOffered decides what
 * confirming the ConfirmDialog does. onDestroy releases the client and drops the event-bus
 * subscriptions made in initData.
 */
package app.home.ui

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.tellevan.terminal.R
import com.tellevan.terminal.base.BaseFragment
import com.tellevan.terminal.ui.media.NewPhotoAct
import com.tellevan.terminal.objectbox.Location_
import com.tellevan.terminal.objectbox.Photo_
import app.db.PhotoDatabase.locationBox
import app.db.PhotoDatabase.lastLocationTime
import app.db.PhotoDatabase.lastPhotoTime
import app.db.PhotoDatabase.photoBox
import com.tellevan.terminal.databinding.FragmentMianBinding
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.MediaChoiceDialog
import app.ui.Analytics
import app.monitor.AppUtils
import app.monitor.formatDateTime
import app.monitor.loadDailyStats
import app.monitor.locationCount
import app.monitor.photoCount
import app.monitor.talkCount
import app.monitor.talkDuration
import app.monitor.videoCount
import app.monitor.videoDuration

class LocationFragment: BaseFragment<FragmentMianBinding>(MainFragmentBindingInflater.INSTANCE){

    @JvmField
    var confirmDialog : ConfirmDialog? = null

    @JvmField
    var mediaChoiceDialog : MediaChoiceDialog? = null

    /**
     * Set in onPause and cleared at the end of onResume; a first fix arriving while paused also
     * shows a toast.
     */
    @JvmField
    var paused = false

    /**
     * Created once in showToast and reused, so a new message replaces the text of the same toast.
     */
    var toast: Toast? = null

    /**
     * Null until the first fix with errorCode 0; later fixes leave it unchanged.
     */
    @JvmField
    var location: AMapLocation? = null

    // True while the dialog offers a fix for reporting; false while it asks to locate.
    var fixOffered = false

    /**
     * Created on the first startLocation with GPS enabled, reused afterwards, and released in
     * onDestroy.
     */
    var locationClient: AMapLocationClient? = null

    var locationOption: AMapLocationClientOption? = null

    /**
     * Runs when the settings screen returns: locates if GPS is now on, otherwise shows the locate
     * prompt again.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startLocation()
        } else {
            showLocatePrompt()
        }
    }


    override fun initData() {
        // All three subscriptions are keyed by LocationFragment's class, so onDestroy drops them
        // with one unsubscribeAll.
        Analytics.eventBus().subscribe("videoTime", HomeCallback(this, 4), LocationFragment::class.java)

        Analytics.eventBus().subscribe("openAudio", HomeCallback(this, 5), LocationFragment::class.java)

        Analytics.eventBus().subscribe("closeAudio", HomeCallback(this, 6), LocationFragment::class.java)
    }

    override fun initEvent() {

        // Photo capture needs a stored fix; without one the user is asked to locate first.
        Analytics.setClickListener(binding.photoButton){
            if (location != null) {
                startActivity(Intent(requireContext(), NewPhotoAct::class.java))
            } else {
                showLocatePrompt()
            }
        }

        Analytics.setClickListener(binding.videoButton){
            if (location != null) {
                mediaChoiceDialog?.show()
            } else {
                showLocatePrompt()
            }
        }


        // Unlike videoButton, this opens the media dialog without checking for a fix.
        binding.talkButton.setOnClickListener{
            mediaChoiceDialog?.show()
        }

        binding.locateButton.setOnClickListener {
            startLocation()
        }

    }

    override fun initView() {
        // fixOffered is read when the button is pressed, so the same dialog either hands the fix
        // to HomeClickHandler or starts locating.
        confirmDialog = ConfirmDialog(requireContext()) { if (fixOffered) HomeClickHandler(this, 0).apply(it) else startLocation() }

        mediaChoiceDialog = MediaChoiceDialog(requireContext(), R.style.ThemedDialog)

        // Times of the newest stored location and photo
        val builder = locationBox.query()
        builder.orderDesc(Location_.time)
        val query = builder.build()
        val location = query.findFirst()
        // 0L when the box is empty, which updateTimeText treats as no time to show.
        lastLocationTime = location?.time ?: 0L

        val photoBuilder = photoBox.query()
        photoBuilder.orderDesc(Photo_.time)
        val photoQuery = photoBuilder.build()
        val photo = photoQuery.findFirst()
        lastPhotoTime = photo?.time ?: 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog is dismissed and its field cleared only while it is showing.
        confirmDialog?.run {
            if (isShowing) {
                dismiss()
                confirmDialog = null
            }
        }
        mediaChoiceDialog?.run {
            if (isShowing) {
                dismiss()
                mediaChoiceDialog = null
            }
        }
        // Both fields are cleared afterwards, so a later startLocation would build a new client
        // and option.
        locationClient?.apply {
            stopLocation()
            onDestroy()
        }
        locationClient = null
        locationOption = null
        Analytics.eventBus().unsubscribeAll(LocationFragment::class.java)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        loadDailyStats()
        binding.locationCountText.text = locationCount.toString()
        binding.photoCountText.text = photoCount.toString()
        binding.videoCountText.text = getString(R.string.format_every_day_video, videoCount)
        // Durations are in milliseconds and integer division truncates, e.g. 179999 ms gives 179 s
        // and then 2 minutes.
        binding.videoMinutesText.text = (videoDuration / 1000 / 60).toString()
        binding.talkCountText.text = getString(R.string.format_every_day_audio, talkCount)
        binding.talkMinutesText.text = (talkDuration / 1000 / 60).toString()
        updateTimeText()
        paused = false
    }

    fun startLocation() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGpsEnabled) {
            val intentGPS = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            launcher.launch(intentGPS)
        } else {
            val locationListener = AMapLocationListener { locationResult ->
                if (locationResult == null) return@AMapLocationListener
                // Only errorCode 0 counts as a fix; failed results are dropped silently.
                if (locationResult.errorCode == 0) {
                    if (location == null) {
                        location = locationResult
                        if (paused) {
                            showToast("定位结果更新")
                        }
                        updateTimeText()
                    }
                    // Each fix of "locate now" is kept and offered for reporting in the confirm dialog.
                    fixOffered = true
                    HomeLocationListener(this).onLocationChanged(locationResult)
                }
            }
            var option = locationOption
            if (option == null) {
                // One-shot and cached, built once and shared by every later request through
                // locationOption.
                option = AMapLocationClientOption().apply {
                    isOnceLocation = true
                    isLocationCacheEnable = true
                }
                locationOption = option
            }
            var client = locationClient
            if (client == null) {
                // The client is built from AppUtils.app; a null context throws
                // ExceptionInInitializerError.
                val context = AppUtils.app ?: throw ExceptionInInitializerError("AppContext 没有初始化")
                client = AMapLocationClient(context).apply{
                    // The listener is attached only when the client is created, so later calls
                    // keep using this first listener.
                    setLocationListener(locationListener)
                    setLocationOption(locationOption)
                }
                locationClient = client
            }
            // Stopping first cancels any running request, so each press begins a fresh one-shot
            // fix.
            client.stopLocation()
            client.startLocation()
        }
    }



    /** Asks to locate: confirming takes a fix rather than reporting one. */
    fun showLocatePrompt() {
        fixOffered = false
        confirmDialog?.let {
            it.show()
            it.binding.messageText.setText(R.string.not_located)
        }
    }

    /**
     * Joins whichever of the two times is non-zero; with both zero the text is cleared.
     */
    fun updateTimeText(){
        var text = ""
        if (lastLocationTime > 0L) {
            text += "最后定位时间：${lastLocationTime.formatDateTime()}"
        }
        if (lastPhotoTime > 0L) {
            text += "   最后拍照时间：${lastPhotoTime.formatDateTime()}"
        }
        binding.lastTimeText.text = text
    }

    fun showToast(text: String) {
        // The toast is centred once on creation and keeps that gravity for later messages.
        if (toast == null) {
            toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.CENTER, 0, 0)
        }
        toast?.setText(text)
        toast?.show()
    }
}
