/*
 * Runs the app inside Robolectric against stub servers and walks it from login to each page of
 * Home's bottom navigation, capturing every step. Setup grants permissions and gives the GPS
 * provider an enabled state and a current last-known fix. The login form is filled and submitted,
 * then Splash is started and its Home intent captured, and that intent builds HomeActivity, whose
 * menu items are selected in turn. idle advances the main looper and gives background threads real
 * time, waitFor takes started activities until a named one appears, and show prints a screen's
 * visible texts and draws it to a PNG.
 */
package com.tellevan.terminal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellevan.terminal.ui.login.LoginActivity;
import com.tellevan.terminal.ui.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubMain;

/**
 * The README's start command (not one of the tests: `mvn test -Dtest=ShowScreens`): starts the stub servers,
 * then the app as Android starts it (the Application, then the launcher activity), logs in through the
 * login form, and shows Home's five pages. It prints each screen's visible texts and writes a PNG of each
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class ShowScreens {
    /**
     * The run's mkdirs creates this folder before any screen is written.
     */
    private final File out = new File("target/screens");

    @Test
    public void show() throws Exception {
        out.mkdirs();
        // Unlike the tests' temporary folders, this store path stays under target between runs.
        StubMain stubs = StubMain.start(0, 0, 0, new File("target/stub-store"));
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + stubs.web.port());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // GPS is enabled and given a fix stamped with the current time, so the app's location code
        // finds a recent position.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The first login goes through the login form; Splash then logs in again with the stored account.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(600);
        type(login, R.id.et_ip, "127.0.0.1");
        type(login, R.id.et_port, String.valueOf(stubs.web.port()));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.iv_agree).performClick();
        show("1-login", login);
        login.findViewById(R.id.btn_login).performClick();
        // If Home isn't started within waitFor's limit, the login screen is captured again to show
        // what it displays instead.
        if (waitFor(app, "HomeActivity") == null) {
            show("1-login-after", login);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1500);
        show("2-splash", splash);
        // The captured intent is the one HomeActivity is built with below, so the activity
        // receives whatever extras Splash put in it.
        Intent home = waitFor(app, "HomeActivity");
        if (home == null) {
            System.out.println("Home did not open");
            stubs.stop();
            return;
        }
        Activity homeActivity = Robolectric.buildActivity(com.tellevan.terminal.ui.main.HomeActivity.class, home).setup().get();
        idle(1000);
        BottomNavigationView nav = findFirst(homeActivity.getWindow().getDecorView(), BottomNavigationView.class);
        // Selecting each item by its id switches the page; the idle lets each page load before it
        // is captured, and captures are numbered from 1.
        for (int i = 0; i < nav.getMenu().size(); i++) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            idle(800);
            show("3-home-" + (i + 1), homeActivity);
        }
        stubs.stop();
    }

    private static Intent waitFor(Application app, String activity) {
        // Up to 100 rounds of idle(100), about 10 s of looper time. Each round takes the next
        // started activity, so intents for other activities are consumed and dropped. Matching is
        // by class-name suffix, and null means none was started.
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().endsWith(activity)) {
                return started;
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // The looper clock moves first so delayed messages fire. The real sleep, capped at 200 ms,
        // lets background threads such as network calls progress, and the second idle runs what
        // they posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(Math.min(millis, 200));
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + texts);
        // A view not laid out yet has width or height 0, which Bitmap.createBitmap rejects, so
        // each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that isn't shown, or has no visible area on screen, is skipped together with its
        // whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T> T findFirst(View view, Class<T> type) {
        // Depth-first, parent before children; it returns the first match, or null when the tree
        // has none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
