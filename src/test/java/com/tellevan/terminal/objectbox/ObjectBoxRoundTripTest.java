/*
 * Writes one instance of each ObjectBox entity into a fresh store and reads it back by the id that
 * put returned. Every test gets its own store in a new temporary directory, opened before the test
 * and closed and deleted after it, so the single-row count in roundTrip holds.
 */
package com.tellevan.terminal.objectbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each entity is written through its cursor and read back equal (ObjectBox's native library: x86_64 only). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectBoxRoundTripTest {
    private BoxStore store;

    @Before
    public void open() throws Exception {
        store = MyObjectBox.builder().directory(Files.createTempDirectory("objectbox").toFile()).build();
    }

    @After
    public void close() {
        store.close();
        store.deleteAllFiles();
    }

    private <T> void roundTrip(Class<T> type, T entity, long id) {
        Box<T> box = store.boxFor(type);
        // Entities are built with id 0, so a non-zero id shows that put assigned a new one.
        // Equality with the row read back relies on the entity's equals.
        assertNotEquals(0L, id);
        assertEquals(entity, box.get(id));
        // A count of 1 shows the put added exactly one row to a box that was empty.
        assertEquals(1, box.count());
    }

    @Test
    public void location() {
        Location location = new Location(0L, 1714557600000L, 22.54, 113.93, 22.537, 113.929, "深圳市南山区");
        roundTrip(Location.class, location, store.boxFor(Location.class).put(location));
    }

    @Test
    public void photo() {
        Photo photo = new Photo(0L, 1714557600000L, "/sdcard/p.jpg", 12, 60, 90, true, 22.54, 113.93, 22.537, 113.929, "深圳");
        roundTrip(Photo.class, photo, store.boxFor(Photo.class).put(photo));
    }

    @Test
    public void sysMsg() {
        SysMsg msg = new SysMsg(0L, "m2", "2024-05-07 14:30:00", "运输通知", "明日装货", "调度中心", "[{\"id\":\"f1\"}]", Boolean.FALSE, "");
        roundTrip(SysMsg.class, msg, store.boxFor(SysMsg.class).put(msg));
    }

    @Test
    public void video() {
        Video video = new Video(0L, 1714557600000L, "1_a_b_FTP_0000000000000000.mp4", "/sdcard/v.mp4", 42, false, "深圳");
        roundTrip(Video.class, video, store.boxFor(Video.class).put(video));
    }
}
