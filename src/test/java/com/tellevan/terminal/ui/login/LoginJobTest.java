/*
 * Exercises LoginActivity's form against the stub web server: the agreement and field checks, the
 * server's refusals, success with the settings it stores, and the wipe of stored data when the
 * account changes. The stubs start once for the class. Each test opens a fresh activity with
 * open() and fills the form with logIn. Because the probe and the reply arrive on other threads,
 * tests wait with await, which spins the main looper until a condition holds. One test feeds a
 * hand-built reply straight to LoginCallback.
 */
package com.tellevan.terminal.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import app.db.PhotoDatabase;
import app.login.GuidePopup;
import app.login.LoginCallback;
import app.login.LoginViewModel;
import app.media.FtpCredentials;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import app.ui.click.AgreementSpan;

import com.google.gson.JsonObject;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActLoinBinding;
import com.tellevan.terminal.objectbox.Location;
import com.tellevan.terminal.ui.AgreementActivity;
import com.tellevan.terminal.ui.main.HomeActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubMain;

/** The login form against the stub gps-web server, and the rules the login rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static StubMain stubs;
    private LoginActivity activity;
    private ActLoinBinding binding;

    @BeforeClass
    public static void startStubs() throws Exception {
        stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stubs").toFile());
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + stubs.web.port());
    }

    @AfterClass
    public static void stopStubs() throws Exception {
        stubs.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding = activity.getBinding();
    }

    /** Types the form and taps log in (the button drops taps 500 ms apart, kept in its tag). */
    private void logIn(String ip, String port, String phone, String pwd) {
        binding.etIp.setText(ip);
        binding.etPort.setText(port);
        binding.etAccount.setText(phone);
        binding.etPwd.setText(pwd);
        // Clearing the tag lets back-to-back calls within one test each count as a tap.
        binding.btnLogin.setTag(null);
        binding.btnLogin.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds: the probe and the reply come on other threads. */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 s of real time. The final assert
        // then fails if the condition still does not hold.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(cond.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private String port() {
        return String.valueOf(stubs.web.port());
    }

    @Test
    public void logsInStoresTheSettingsAndOpensHome() throws Exception {
        open();
        // The agreement box must be ticked first, or login stops at the agree_first toast.
        binding.ivAgree.performClick();
        logIn("127.0.0.1", port(), "13800000001", "123456");
        // A successful login finishes the activity, so waiting on isFinishing waits for the whole
        // round trip.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("127.0.0.1", AppConfig.serverHost);
        assertEquals(stubs.web.port(), AppConfig.serverPort);
        assertEquals("1001", AppConfig.carId);
        assertEquals(stubs.platform.port(), AppConfig.platformPort);
        assertEquals(stubs.ftp.port(), AppConfig.ftpPort);
        assertEquals("terminal", AppConfig.ftpUser);
        assertEquals("ftp123", DeviceUtils.mCache.decodeString("FTP_PWD"));
        assertEquals("13800000001", DeviceUtils.mCache.decodeString("PHONE"));
        assertEquals(port(), DeviceUtils.mCache.decodeString("LOGIN_PORT"));
        assertTrue(DeviceUtils.getBoolean("isAuto"));
        // After login, the lazily created FtpCredentials holds a client.
        assertNotNull(((FtpCredentials) FtpCredentials.lazyInstance.getValue()).client);
        // The login report reaches the stub on another thread, so it is awaited rather than
        // checked once.
        await(() -> stubs.web.reports.stream().anyMatch(r -> "127.0.0.1".equals(r.get("serverIp"))));
    }

    @Test
    public void checksTheAgreementThenEachFieldInOrder() throws Exception {
        open();
        // The checks run in a fixed order: agreement, then ip, port, phone and password. Each call
        // fills one more field and expects the next toast.
        logIn("127.0.0.1", port(), "13800000001", "123456");
        awaitToast(text(R.string.agree_first));
        binding.ivAgree.performClick();
        logIn("", "", "", "");
        awaitToast(text(R.string.empty_ip));
        logIn("127.0.0.1", "", "", "");
        awaitToast(text(R.string.empty_port));
        logIn("127.0.0.1", port(), "", "");
        awaitToast(text(R.string.empty_phone));
        logIn("127.0.0.1", port(), "13800000001", "");
        awaitToast(text(R.string.empty_pwd));
        assertFalse(activity.isFinishing());
        // The port field clamps its input: both 70000 and a 12-digit number become 65535.
        binding.etPort.setText("70000");
        assertEquals("65535", binding.etPort.getText().toString());
        binding.etPort.setText("123456789012");
        assertEquals("65535", binding.etPort.getText().toString());
    }

    @Test
    public void showsTheServersRefusalsAndAnUnreachableServer() throws Exception {
        open();
        binding.ivAgree.performClick();
        // The three refusals come from the same stub accounts ApiTest uses, each shown as a toast
        // on the same screen.
        logIn("127.0.0.1", port(), "13800000001", "wrong");
        awaitToast("密码错误，请确认密码");
        logIn("127.0.0.1", port(), "13900000000", "123456");
        awaitToast("没有找到此车辆");
        logIn("127.0.0.1", port(), "13800000002", "654321");
        awaitToast("该车辆已在其它设备登录");
        int closed;
        // Binding port 0 picks a free port. Closing the socket at once leaves nothing listening
        // there, so the connection fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        logIn("127.0.0.1", String.valueOf(closed), "13800000001", "123456");
        awaitToast(text(R.string.server_unreachable));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wipesTheOldDataOnlyWhenTheAccountChanges() throws Exception {
        // The stored phone 13800000003 matches the first login below, so that login must keep the
        // seeded row and videoTimes.
        DeviceUtils.put("127.0.0.1", "LOGIN_IP");
        DeviceUtils.put(port(), "LOGIN_PORT");
        DeviceUtils.put("13800000003", "PHONE");
        DeviceUtils.put(5, "videoTimes");
        // This seeded row, the count of 3 and videoTimes of 5 are what a change of account must
        // wipe.
        PhotoDatabase.getLocationBox().put(new Location(0L, 1714557600000L, 22.54, 113.93, 22.537, 113.929, "深圳"));
        DailyStats.locationCount = 3;
        open();
        binding.ivAgree.performClick();
        logIn("127.0.0.1", port(), "13800000003", "111111");
        await(activity::isFinishing);
        assertEquals(1, PhotoDatabase.getLocationBox().count());
        assertEquals(5, DeviceUtils.getInt(0, "videoTimes"));

        // The second screen's agreement box is not ticked again, so the test relies on the
        // acceptance from the first screen staying in effect.
        open();
        // With a different phone, the rows, the daily count and videoTimes are cleared, and the
        // new phone is stored.
        logIn("127.0.0.1", port(), "13800000001", "123456");
        await(activity::isFinishing);
        assertEquals(0, PhotoDatabase.getLocationBox().count());
        assertEquals(0, DailyStats.locationCount);
        assertNull(DeviceUtils.mCache.decodeString("videoTimes"));
        assertEquals("13800000001", DeviceUtils.mCache.decodeString("PHONE"));
    }

    @Test
    public void withoutAPlatformAddressItProbesPort7000() throws Exception {
        // The ftp field is Base64 of this JSON, as the login reply carries it. join is empty, so
        // the callback has no platform address and must probe for one.
        String ftp = Base64.getEncoder().encodeToString("{\"ip\":\"127.0.0.1\",\"port\":\"2121\",\"user\":\"u\",\"pwd\":\"p\"}".getBytes(StandardCharsets.UTF_8));
        JsonObject entity = new JsonObject();
        entity.addProperty("carId", "1001");
        entity.addProperty("ftp", ftp);
        entity.addProperty("join", "");
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", 1);
        envelope.addProperty("result", entity.toString());
        String reply = envelope.toString();
        LoginViewModel vm = new LoginViewModel();
        // The callback is called directly with the reply text, skipping HTTP. Its result reaches
        // the view model's LiveData after the looper idles.
        new LoginCallback(vm, "127.0.0.1", "9999", "13800000001", "123456").success(reply);
        idle();
        // With nothing listening on port 7000, the probe fails and this toast is set.
        assertEquals("没有获得接入信息，请确认登录信息", vm.getToastLive().getValue().getToast());
        try (ServerSocket platform = new ServerSocket(7000, 1, InetAddress.getByName("127.0.0.1"))) {
            new LoginCallback(vm, "127.0.0.1", "9999", "13800000001", "123456").success(reply);
        }
        idle();
        assertEquals(Boolean.TRUE, vm.loginSuccess.getValue());
        assertEquals("127.0.0.1", AppConfig.platformHost);
        assertEquals(7000, AppConfig.platformPort);
    }

    @Test
    public void agreementLinksShowPasswordAndGuide() throws Exception {
        open();
        Spanned sentence = (Spanned) binding.tvAgreement.getText();
        AgreementSpan[] links = sentence.getSpans(0, sentence.length(), AgreementSpan.class);
        // The sentence holds two links, and index 1 opens the privacy page.
        assertEquals(2, links.length);
        links[1].onClick(binding.tvAgreement);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(text(R.string.app_recept_privacy), page.getStringExtra("Title"));
        assertEquals(AppConfig.privacyUrl, page.getStringExtra("URL"));
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, page).setup().get();
        // The WebView's shadow records the URL the page loaded, which must be the address that was
        // passed in.
        String loaded = shadowOf(agreement.getBinding().webView).getLastLoadedUrl();
        assertEquals(AppConfig.privacyUrl, loaded);
        // The address resolves to the page the app ships, headed by the link's title.
        String asset = "file:///android_asset/";
        assertTrue(loaded.startsWith(asset));
        String html = new String(agreement.getAssets().open(loaded.substring(asset.length())).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("<h1>隐私政策</h1>"));

        binding.cbShowPwd.performClick();
        // Ticking the show-password box switches the field to a transformation that shows the
        // text.
        assertTrue(binding.etPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // The guide popup appears after a delay, and 600 ms of looper time is enough for it to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        GuidePopup guide = (GuidePopup) activity.guidePopup.getValue();
        assertTrue(guide.isShowing());
        // While the guide is showing, onKeyDown returns false for the back key.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Jumping straight to page 9 without animation shows the dismiss button. Tapping it closes
        // the guide and returns the pager to page 0.
        guide.binding.viewPager.setCurrentItem(9, false);
        assertEquals(android.view.View.VISIBLE, guide.binding.btnKnow.getVisibility());
        guide.binding.btnKnow.performClick();
        assertFalse(guide.isShowing());
        assertEquals(0, guide.binding.viewPager.getCurrentItem());
    }
}
