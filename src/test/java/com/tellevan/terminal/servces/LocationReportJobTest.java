/*
 * Runs the app from its launcher through automatic login into Home, then starts LocationService
 * with the intent Home sent. It checks what the service's timer produces: position frames at the
 * platform stub, location rows and the daily counters. The public static helpers are shared with
 * other tests. Everything they start goes into one list that closeAll tears down. idle advances
 * the main looper and also sleeps briefly, because the network clients run on real threads.
 */
package com.tellevan.terminal.servces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.tellevan.terminal.ui.main.HomeActivity;
import com.tellevan.terminal.ui.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.audio2.ClientHolder;
import app.home.ui.LocationFragment;
import app.ui.Analytics;
import app.camera.analysis.CoordinateConverter;
import app.db.PhotoDatabase;
import app.frame.MessageFactory;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import app.monitor.TimeFormats;
import stubserver.PlatformServer;
import stubserver.StubMain;

/** LocationService's timer takes fixes that reach the platform as 0x0200 frames, rows and the daily count. */
@RunWith(RobolectricTestRunner.class)
public class LocationReportJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubMain stubs;

    @Before
    public void startStubs() throws Exception {
        stubs = StubMain.start(0, 0, 0, folder.getRoot());
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + stubs.web.port());
    }

    @After
    public void stopStubs() throws Exception {
        closeAll(stubs);
    }

    /** What a test started (activities, services, bus subscriptions) ends with it, so the next test starts clean. */
    private static final List<Object> started = new ArrayList<>();

    public static void closeAll(StubMain stubs) throws Exception {
        for (Object controller : started) {
            // The list holds only activity and service controllers, so anything that is not an
            // activity controller is treated as a service.
            if (controller instanceof ActivityController) ((ActivityController<?>) controller).pause().stop().destroy();
            else ((ServiceController<?>) controller).destroy();
        }
        started.clear();
        // The shared client is released before the stubs stop, so the next test does not reuse it.
        ClientHolder.getInstance().release();
        stubs.stop();
    }

    public static LocationService startService(Intent intent) {
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
        started.add(service);
        return service.get();
    }

    /** Logs in with a stored account through the launcher, sets the fix and opens Home; returns Home. */
    public static HomeActivity home(StubMain stubs, double lat, double lng) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // These values are the account an earlier login would have stored, which the splash screen
        // uses to log in.
        DeviceUtils.put("127.0.0.1", "LOGIN_IP");
        DeviceUtils.put(String.valueOf(stubs.web.port()), "LOGIN_PORT");
        DeviceUtils.put("13800000001", "PHONE");
        DeviceUtils.put("123456", "PWD");
        DeviceUtils.put(true, "isAuto");
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(lat, lng);
        // Screens that other tests left undestroyed still listen on the app's bus.
        Analytics.eventBus().unsubscribeAll(HomeActivity.class);
        Analytics.eventBus().unsubscribeAll(LocationFragment.class);
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        Intent home = null;
        // Polls for the launcher's next activity for up to 100 steps of 100 ms of looper time.
        // Login runs on other threads, so a single idle is not enough.
        for (int i = 0; i < 100 && home == null; i++) {
            idle(100);
            home = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("Home opens", home);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        started.add(controller);
        HomeActivity activity = controller.get();
        idle(1200);
        // Waits up to 50 more steps for the shared client's channel to exist, so the frames that
        // follow have a channel to go out on.
        for (int i = 0; i < 50 && ClientHolder.getInstance().client.channel == null; i++) idle(100);
        return activity;
    }

    public static void fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAltitude(15);
        fix.setSpeed(10f);
        // The fix carries the current time. Its altitude of 15 and speed of 10 m/s reappear in the
        // frame checked below.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The real sleep is capped at 50 ms: the looper's clock jumps the full span, while
        // background threads only need a moment to progress.
        Thread.sleep(Math.min(millis, 50));
    }

    /** The next 0x0200 frame the platform stand-in decodes, waiting up to 10 s while the main looper runs. */
    public static PlatformServer.Frame nextPosition(StubMain stubs) throws Exception {
        // 200 rounds of 50 ms of looper time make up the 10 s. Frames with other ids are taken off
        // the queue and dropped.
        for (int i = 0; i < 200; i++) {
            idle(50);
            PlatformServer.Frame frame = stubs.platform.received.poll(0, TimeUnit.MILLISECONDS);
            if (frame != null && frame.id == 0x0200) return frame;
        }
        return null;
    }

    @Test
    public void serviceTimerReportsEachFixToThePlatform() throws Exception {
        // Set before Home opens, so the start intent Home sends to the service carries interval 1,
        // as checked below.
        AppConfig.locationInterval = 1;
        HomeActivity activity = home(stubs, 31.2304, 121.4737);
        Intent start = null;
        // Drains every service start Home recorded and keeps the last one.
        for (Intent next = shadowOf(activity.getApplication()).getNextStartedService(); next != null;
             next = shadowOf(activity.getApplication()).getNextStartedService()) {
            start = next;
        }
        assertEquals(1, start.getIntExtra("interval", 0));
        long rows = PhotoDatabase.getLocationBox().count();
        int count = DailyStats.locationCount;
        // The first position frame must carry serial 10000, and the test expects the second to
        // carry 0.
        MessageFactory.sequence = 10000;
        String before = TimeFormats.shortDateTimeFormat.format(System.currentTimeMillis());
        LocationService service = startService(start);

        PlatformServer.Frame first = nextPosition(stubs);
        PlatformServer.Frame second = nextPosition(stubs);
        assertNotNull(first);
        assertNotNull("the timer ticks again", second);
        String after = TimeFormats.shortDateTimeFormat.format(System.currentTimeMillis());
        assertEquals("013800000001", first.phone);
        assertTrue(first.text.contains(" serial=10000 ") && second.text.contains(" serial=0 "));
        // Six bytes from offset 22 (two, then four) are printed as 12 hex digits. This equals the
        // formatter's text only if each byte holds two decimal digits of the time, so string order
        // between before and after matches time order.
        String time = String.format("%012x", ((long) u16(first.body, 22) << 32) | u32(first.body, 24));
        assertTrue(time, time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        // The coordinates are converted with the same CoordinateConverter, longitude first. Offset
        // 8 then holds the converted latitude and offset 12 the longitude, both in millionths of a
        // degree and truncated by the cast, so 31.2304 gives about 31230400 before conversion.
        double[] wgs = CoordinateConverter.convert(121.4737, 31.2304);
        assertEquals(0L, u32(first.body, 0));
        assertEquals(0x40002L, u32(first.body, 4));
        assertEquals((long) (wgs[1] * 1e6), u32(first.body, 8));
        assertEquals((long) (wgs[0] * 1e6), u32(first.body, 12));
        assertEquals(15, u16(first.body, 16));
        // 360 matches the fix's 10 m/s as 10 × 3.6 × 10.
        assertEquals(360, u16(first.body, 18));
        // Two ticks gave two frames, so there are two new rows and both counters rose by two.
        assertEquals(rows + 2, PhotoDatabase.getLocationBox().count());
        assertEquals(count + 2, DailyStats.locationCount);
        assertEquals(count + 2, DeviceUtils.getInt(0, "locationTimes"));

        // Stopped, the service lets go of the Wi-Fi lock that it took.
        WifiManager.WifiLock wifiLock = ReflectionHelpers.getField(service, "wifiLock");
        assertTrue(wifiLock.isHeld());
        // onDestroy is called directly here, and closeAll destroys the same controller again
        // afterwards.
        service.onDestroy();
        assertFalse(wifiLock.isHeld());
    }

    static int u16(byte[] b, int at) {
        // Reads a big-endian unsigned 16-bit value: bytes 0x01 0x68 give 360.
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }

    static long u32(byte[] b, int at) {
        // Two such values, high half first, form an unsigned 32-bit value kept in a long so it
        // cannot turn negative.
        return ((long) u16(b, at) << 16) | u16(b, at + 2);
    }
}
