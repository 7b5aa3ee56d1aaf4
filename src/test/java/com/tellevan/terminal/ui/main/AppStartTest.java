package com.tellevan.terminal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.tellevan.terminal.servces.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.monitor.AppConfig;
import app.monitor.DeviceUtils;
import stubserver.StubMain;

/** Job 1: the app starts from its launcher, logs in again with the stored account and opens Home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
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
        stubs.stop();
    }

    @Test
    public void launcherLogsInWithTheStoredAccountAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The account as an earlier login stored it.
        DeviceUtils.put("127.0.0.1", "LOGIN_IP");
        DeviceUtils.put(String.valueOf(stubs.web.port()), "LOGIN_PORT");
        DeviceUtils.put("13800000001", "PHONE");
        DeviceUtils.put("123456", "PWD");
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            home = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("Home opens", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1001", AppConfig.token);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
