/*
 * Runs as a start-only foreground service that takes a single AMap location fix at a fixed
 * interval. onCreate creates the notification channel, takes a partial wake lock with a 10-minute
 * timeout and a high-performance Wi-Fi lock, and builds the location client with its listener.
 * Each onStartCommand posts the foreground notification and replaces the Rx timer, whose every
 * tick asks the client for one more fix. Fixes go to LocationChangeListener, not to this class.
 * onDestroy stops the timer, destroys the client and releases whichever lock is still held.
 */
package com.tellevan.terminal.servces

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

import app.location.LocationChangeListener
import app.monitor.DeviceUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit
import com.tellevan.terminal.R

class LocationService : Service(){

    /**
     * The lock is acquired with a 10-minute timeout, so it may already have lapsed by onDestroy;
     * that is why onDestroy checks isHeld before releasing.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * This timer is replaced on each onStartCommand, and the old one is disposed first, so
     * repeated starts never leave two timers running.
     */
    private var locationTask: Disposable? = null

    private var locationClient: AMapLocationClient? = null
    /**
     * The option is set in onCreate, which Android always runs before onStartCommand.
     */
    private lateinit var locationOption: AMapLocationClientOption

    private val locationListener = LocationChangeListener()

    /**
     * Returning null refuses binding; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("WakelockTimeout")
    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts a notification on LOCATION_CHANNEL.
        val channel = NotificationChannel(LOCATION_CHANNEL, "后台定位", NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
        wakeLock = (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationService::lock")
        wakeLock?.acquire(10*60*1000L /*10 minutes*/)
       val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager;
       wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "heart");
        wifiLock?.acquire()


        locationOption = AMapLocationClientOption().apply {
            // With one-shot mode each startLocation yields a single fix, so reporting keeps going
            // only because the timer calls it again. Turning off the cache makes each tick a fresh
            // fix.
            isOnceLocation = true
            isNeedAddress = true
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isLocationCacheEnable = false
        }
        locationClient = AMapLocationClient(this).apply {
            setLocationOption(locationOption)
            setLocationListener(locationListener)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped before the client is destroyed, so no later tick reaches a
        // destroyed client.
        locationTask?.dispose()
        locationTask=null
        locationClient?.onDestroy()
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int{
        // The interval is in seconds and defaults to 20 when the extra is absent or the intent is
        // null. For example, an extra of 30 gives ticks at 0 s, 30 s, 60 s and so on.
        var interval:Int = intent?.getIntExtra("interval", 20) ?: 20
        val notification =
            NotificationCompat.Builder(this, LOCATION_CHANNEL).setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("正在后台定位").setContentText("视频巡逻中…")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        // This must follow promptly on startForegroundService, which HomeActivity uses. The fixed
        // id makes every start update the same notification.
        startForeground(1091, notification)
        DeviceUtils.logError("===========开挖hi========$interval")
        // The previous timer is disposed so that a new interval from a second start takes effect
        // instead of running alongside the old one.
        locationTask?.dispose()
        locationTask = null
        // Requests a single location fix every `interval` seconds on the main thread
        locationTask = Flowable.interval(0, interval.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { locationClient?.startLocation() }
        // If the system kills the service, START_STICKY restarts it with a null intent, which
        // falls back to the 20-second default.
        return START_STICKY
    }

    companion object {
        private const val LOCATION_CHANNEL = "location_channel"
    }
}
