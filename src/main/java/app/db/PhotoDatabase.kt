package app.db

import app.monitor.AppUtils
import com.tellevan.terminal.objectbox.Location
import com.tellevan.terminal.objectbox.MyObjectBox
import com.tellevan.terminal.objectbox.Photo
import com.tellevan.terminal.objectbox.SysMsg
import com.tellevan.terminal.objectbox.Video
import com.tellevan.terminal.objectbox.Video_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

/**
 * The app's one ObjectBox store, opened on first use in the app's files folder, and its boxes of
 * system messages, locations, photos and videos.
 */
object PhotoDatabase {
    @JvmStatic
    val boxStore: BoxStore by lazy { MyObjectBox.builder().androidContext(AppUtils.app).build() }

    @JvmStatic
    val sysMsgBox: Box<SysMsg>
        get() = boxStore.boxFor(SysMsg::class.java)

    @JvmStatic
    val locationBox: Box<Location>
        get() = boxStore.boxFor(Location::class.java)

    @JvmStatic
    val photoBox: Box<Photo>
        get() = boxStore.boxFor(Photo::class.java)

    @JvmStatic
    val videoBox: Box<Video>
        get() = boxStore.boxFor(Video::class.java)

    /** The four boxes once more, in the order the login's wipe clears them. */
    @JvmField
    val firstBox = lazy { sysMsgBox }

    @JvmField
    val secondBox = lazy { locationBox }

    @JvmStatic
    fun thirdBox() = photoBox

    @JvmStatic
    fun fourthBox() = videoBox

    /** Time of the last stored location and of the last photo taken, 0 until there is one. */
    @JvmField
    var lastLocationTime = 0L

    @JvmField
    var lastPhotoTime = 0L

    /** Marks the stored videos with this file path as uploaded. */
    @JvmStatic
    fun markVideoUploaded(path: String) {
        val videos = videoBox.query().equal(Video_.path, path, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        for (video in videos) {
            video.markUploaded()
        }
        videoBox.put(videos)
    }
}
