package com.tellevan.terminal.servces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.camera.analysis.CoordinateConverter;
import app.db.PhotoDatabase;
import app.monitor.AppConfig;
import app.monitor.DailyStats;

import com.tellevan.terminal.ui.main.HomeActivity;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.PlatformServer;
import stubserver.StubMain;

/** Each tick of the location service reports the fix to the platform as a 0x0200 frame. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private StubMain stubs;
    private PlatformServer platform;

    @Before
    public void start() throws Exception {
        stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stubs").toFile());
        platform = stubs.platform;
        AppConfig.serverHost = "127.0.0.1";
        AppConfig.serverPort = stubs.web.port();
        AppConfig.backupHost = "127.0.0.1";
        AppConfig.backupPort = platform.port();
        AppConfig.sessionKey = "13800138000";
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAltitude(15);
        fix.setSpeed(10);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void stop() throws Exception {
        stubs.stop();
    }

    @Test
    public void tickReportsFix() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        int before = DailyStats.locationCount;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationService.class).putExtra("interval", 20);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
        PlatformServer.Frame frame = null;
        for (int i = 0; i < 200 && frame == null; i++) {
            ShadowLooper.idleMainLooper();
            frame = platform.received.poll(20, TimeUnit.MILLISECONDS);
        }
        System.out.println(frame);
        assertEquals(0x0200, frame.id);
        double[] gps = CoordinateConverter.convert(121.4737, 31.2304);
        assertTrue(frame.text, frame.text.contains(String.format(" lat=%.6f lng=%.6f alt=15m", Math.floor(gps[1] * 1e6) / 1e6, Math.floor(gps[0] * 1e6) / 1e6)));
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, DailyStats.locationCount);
        assertEquals(1, PhotoDatabase.getLocationBox().count());
        service.destroy();
    }
}
