@file:JvmName("TimeFormats")

package app.monitor

import java.text.SimpleDateFormat
import java.util.Locale

/** Date and time as the lists and the uploads show it. */
@JvmField
val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

/** The packed time of the platform frames and of video file names, e.g. 240315083005. */
@JvmField
val shortDateTimeFormat = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())

/** The packed time with the full year, to read a short one back with "20" in front. */
@JvmField
val timestampFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

/** Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss". */
fun Long.formatDateTime(): String = synchronized(dateTimeFormat) { dateTimeFormat.format(this) }

/** Seconds as "mm:ss", e.g. 65 gives "01:05". */
fun Int.formatDuration(): String = String.format(Locale.ROOT, "%02d:%02d", this / 60, this % 60)

/** Seconds in words, e.g. 15 gives "15秒", 60 "1分钟", 90 "1分30秒". */
fun Int.formatDurationChinese(): String = when {
    this < 60 -> "${this}秒"
    this % 60 == 0 -> "${this / 60}分钟"
    else -> "${this / 60}分${this % 60}秒"
}
