@file:JvmName("DailyStats")

package app.monitor

import java.text.SimpleDateFormat
import java.util.Locale

/** Today's location reports, photos, live videos and talks; videoDuration and talkDuration in ms. */
@JvmField
var locationCount = 0
@JvmField
var photoCount = 0
@JvmField
var videoCount = 0
@JvmField
var videoDuration = 0L
@JvmField
var talkCount = 0
@JvmField
var talkDuration = 0L

/**
 * Reads today's counts from the key-value store. On the first call of a new day the stored counts
 * are set back to 0 and the day is stored.
 */
fun loadDailyStats() {
    val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(System.currentTimeMillis())
    if (DeviceUtils.getString("statsDay") != today) {
        DeviceUtils.put(0, "locationTimes")
        DeviceUtils.put(0, "photoNum")
        DeviceUtils.put(0, "videoTimes")
        DeviceUtils.put(0L, "videoLong")
        DeviceUtils.put(today, "statsDay")
        talkCount = 0
        talkDuration = 0L
    }
    locationCount = DeviceUtils.getInt(0, "locationTimes")
    photoCount = DeviceUtils.getInt(0, "photoNum")
    videoCount = DeviceUtils.getInt(0, "videoTimes")
    videoDuration = DeviceUtils.getLong("videoLong")
}
