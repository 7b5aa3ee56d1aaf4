/*
 * Starts the app the way the launcher would and checks where it goes. With an account stored from
 * an earlier login, it logs in against the stub web server, opens Home, starts LocationService and
 * finishes the splash. With nothing stored, it opens Login. Each test gets its own stub servers in
 * a temporary folder, and terminal.fixedHost points HTTP calls at them. launch finds the launcher
 * activity through the package manager, and nextStarted polls for the activity it starts next.
 */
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
import com.tellevan.terminal.ui.login.LoginActivity;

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

/** The app starts from its launcher, logs in again with the stored account and opens Home; a first start opens Login. */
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
        DeviceUtils.put(true, "isAuto");
        // The values must be stored before launch so they are in place when the launcher starts.
        Activity splash = launch();
        Intent home = nextStarted();
        assertNotNull("Home opens", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Car id 1001 is what the stub returns for this phone, so seeing it shows the login reply
        // was applied.
        assertEquals("1001", AppConfig.carId);
        // The first service the app started must be LocationService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void firstStartWithNothingStoredOpensLogin() throws Exception {
        Activity splash = launch();
        Intent login = nextStarted();
        assertNotNull("Login opens", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    /** Starts the manifest's launcher activity with GPS on. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity is declared as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static Intent nextStarted() throws Exception {
        Intent next = null;
        // Up to 100 rounds of 100 ms of looper time, each with a 20 ms real sleep so that login on
        // other threads can finish. Returns null if nothing starts.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }
}
