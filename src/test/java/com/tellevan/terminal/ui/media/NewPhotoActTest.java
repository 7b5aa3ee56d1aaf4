/*
 * Drives NewPhotoAct under Robolectric with the GPS provider switched on, and checks what a
 * shutter tap leaves in the photo box of PhotoDatabase. gps() clears the box and enables GPS
 * before each test, fix() plants a last known location, and shoot() taps the shutter and waits
 * until exactly one Photo row exists. The tests then check the stored place, the direction taken
 * from orientation readings with the upload to a StubMain server, and the retry when the shutter
 * fires before any fix is known. The photo box, AppConfig and DailyStats are static and outlive a
 * single test, so counts are read relative to each test's start.
 */
package com.tellevan.terminal.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import app.db.PhotoDatabase;
import app.monitor.AppConfig;
import app.monitor.DailyStats;

import com.tellevan.terminal.objectbox.Photo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import stubserver.StubMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The shutter saves a JPEG and a Photo row, which then gets the place of the current fix. */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoActTest {
    private LocationManager locationManager;

    @Before
    public void gps() {
        Context context = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Rows left by an earlier test would break the exact counts the tests assert.
        PhotoDatabase.getPhotoBox().removeAll();
    }

    /**
     * Plants a known GPS fix as the provider's last known location; its values (31.2304, 121.4737,
     * altitude 15, speed 10) are what shutterStoresPhotoWithPlace compares the row against.
     */
    private void fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAltitude(15);
        fix.setSpeed(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Clears the box so the size check means one row per shot, then polls up to 100 times at 20 ms
     * (about 2 s), draining the main looper each time, until a row appears; the last idle runs
     * work queued after the insert.
     */
    private Photo shoot(NewPhotoAct activity) throws Exception {
        PhotoDatabase.getPhotoBox().removeAll();
        activity.getBinding().takePhotoButton.performClick();
        for (int i = 0; i < 100 && PhotoDatabase.getPhotoBox().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        List<Photo> photos = PhotoDatabase.getPhotoBox().getAll();
        assertEquals(1, photos.size());
        return photos.get(0);
    }

    @Test
    public void shutterStoresPhotoWithPlace() throws Exception {
        fix();
        NewPhotoAct activity = Robolectric.buildActivity(NewPhotoAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        // photoCount is static and survives earlier tests, so the check is an increase of one from
        // this reading, not an absolute value.
        int before = DailyStats.photoCount;
        // The row is loaded again by id, since its place is filled in after shoot() first sees it.
        Photo photo = PhotoDatabase.getPhotoBox().get(shoot(activity).getId());
        assertTrue(new File(photo.getPath()).length() > 0);
        assertEquals(before + 1, DailyStats.photoCount);
        // The raw map fix and the GPS coordinates converted from it; height and speed of the fix.
        assertEquals(31.2304, photo.getGlat(), 1e-9);
        assertEquals(121.4737, photo.getGlng(), 1e-9);
        // The converted latitude must lie within 0.01 of the raw 31.2304 yet differ from it, so
        // storing the raw value unconverted fails.
        assertEquals(31.2304, photo.getLat(), 0.01);
        assertFalse(photo.getLat() == 31.2304);
        assertEquals(15, photo.getHeight());
        assertEquals(10, photo.getSpeed());
        assertFalse(photo.getAddress().isEmpty());
    }

    @Test
    public void eachPhotoGetsTheDirectionOfItsOwnShot() throws Exception {
        // The web port is read back from the started server and handed to AppConfig, so the
        // activity uploads to it.
        StubMain stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub").toFile());
        try {
            AppConfig.serverHost = "127.0.0.1";
            AppConfig.serverPort = stubs.web.port();
            AppConfig.carId = "1001";
            fix();
            SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            // The orientation sensor is registered before the activity is built, so it exists when
            // the activity sets itself up.
            Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
            shadowOf(sensors).addSensor(orientation);
            NewPhotoAct activity = Robolectric.buildActivity(NewPhotoAct.class).setup().get();
            ShadowLooper.idleMainLooper();
            // Two shots with different directions check that the second photo gets 200 and not the
            // 30 left from the first.
            for (float direction : new float[]{30f, 200f}) {
                long id = shoot(activity).getId();
                // The first five readings are skipped.
                for (int i = 0; i < 6; i++) {
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{direction, 0f, 0f}).setTimestamp(i + 1).build());
                }
                ShadowLooper.idleMainLooper();
                // The float direction is cut to an int, so 30f must be stored as 30.
                assertEquals((int) direction, PhotoDatabase.getPhotoBox().get(id).getOrienta());
                // The next tap sends this photo; the server's reply ends the wait for the next shot.
                activity.getBinding().takePhotoButton.performClick();
                // Three seconds of main-looper time let delayed work for the upload run before
                // polling.
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                // Polls up to 200 times at 20 ms, about 4 s, before the next iteration shoots
                // again.
                for (int i = 0; i < 200 && activity.locating; i++) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                }
            }
            // The server keeps uploads in arrival order, and drct arrives as text.
            assertEquals("30", stubs.web.photos.get(0).get("drct"));
            assertEquals("200", stubs.web.photos.get(1).get("drct"));
        } finally {
            // In finally, so a failing assertion still shuts the server down.
            stubs.stop();
        }
    }

    @Test
    public void shutterWhileFixPendingSaysSoAndRetries() throws Exception {
        // No fix() here, so the shutter fires while the location is unknown.
        NewPhotoAct activity = Robolectric.buildActivity(NewPhotoAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        Photo photo = shoot(activity);
        // Without a fix the row is still stored, with glat 0, and the activity keeps locating.
        assertEquals(0, photo.getGlat(), 0);
        assertTrue(activity.locating);

        // A second tap while locating shows the waiting message instead of storing another row, as
        // the count of 1 confirms.
        activity.getBinding().takePhotoButton.performClick();
        assertEquals("上传照片中，请稍候...", activity.loadingDialog.binding.message.getText().toString());
        assertEquals(1, PhotoDatabase.getPhotoBox().count());
        fix();
        // Once a fix is planted, three seconds of looper time let the pending retry give the
        // earlier row its place.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(31.2304, PhotoDatabase.getPhotoBox().get(photo.getId()).getGlat(), 1e-9);
    }
}
