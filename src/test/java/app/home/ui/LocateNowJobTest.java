/*
 * Drives the location page of a HomeActivity running against stub servers through three paths: a
 * photo tap with no fix, a locate tap that is refused and then one that is confirmed, and a locate
 * tap with GPS switched off. Each step clicks a button, idles, and then checks the page's one
 * confirm dialog, the frames the stub platform received, the latest toast and the page's count
 * text. u32 reads the numeric fields of a received frame.
 */
package app.home.ui;

import static com.tellevan.terminal.servces.LocationReportJobTest.closeAll;
import static com.tellevan.terminal.servces.LocationReportJobTest.fix;
import static com.tellevan.terminal.servces.LocationReportJobTest.home;
import static com.tellevan.terminal.servces.LocationReportJobTest.idle;
import static com.tellevan.terminal.servces.LocationReportJobTest.nextPosition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.tellevan.terminal.databinding.FragmentMianBinding;
import com.tellevan.terminal.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.camera.analysis.CoordinateConverter;
import app.monitor.DailyStats;
import app.ui.dialog.ConfirmDialog;
import stubserver.PlatformServer;
import stubserver.StubMain;

/** "Locate now" on the location page takes one fix, shows it with its address and reports it on confirm; without a fix the page asks to locate first. */
@RunWith(RobolectricTestRunner.class)
public class LocateNowJobTest {
    /**
     * A fresh folder for each test gives the stub servers their own storage root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubMain stubs;

    @Before
    public void startStubs() throws Exception {
        stubs = StubMain.start(0, 0, 0, folder.getRoot());
        // The system property points the app's host at this test's stub web server, using the port
        // the server actually reports.
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + stubs.web.port());
    }

    @After
    public void stopStubs() throws Exception {
        closeAll(stubs);
    }

    @Test
    public void locateNowConfirmedReportsTheNewPlace() throws Exception {
        HomeActivity activity = home(stubs, 31.2304, 121.4737);
        LocationFragment page = activity.firstPageLazy.getValue();
        FragmentMianBinding binding = page.getBinding();
        // Frames sent while the home screen was starting are dropped, so later polls see only what
        // this test's clicks send.
        stubs.platform.received.clear();

        // A photo before any fix: the prompt asks to locate, and confirming it offers the new fix.
        fix(31.2310, 121.4760);
        binding.photoButton.performClick();
        // The page keeps a single dialog instance, so this same reference is checked again after
        // each later click.
        ConfirmDialog dialog = page.confirmDialog;
        assertTrue(dialog.isShowing());
        assertEquals("尚未定位，是否立即定位？", dialog.binding.messageText.getText().toString());
        dialog.binding.rightText.performClick();
        idle(200);
        assertTrue(dialog.isShowing());
        assertEquals("是否提交当前定位信息:\n上海市黄浦区西藏中路20号", dialog.binding.messageText.getText().toString());
        // Refused: the dialog closes and nothing is sent.
        dialog.binding.leftText.performClick();
        idle(500);
        assertFalse(dialog.isShowing());
        // poll returns null when the stub received no frame; that is how "nothing sent" is
        // checked.
        assertNull(stubs.platform.received.poll());

        // Moved and confirmed: a frame with the new place arrives and the page counts it.
        fix(-33.8688, -151.2093);
        // Read before the click, so the expected text is one more than whatever earlier tests left
        // in this static counter.
        int count = DailyStats.locationCount;
        binding.locateButton.performClick();
        idle(200);
        assertTrue(dialog.isShowing());
        dialog.binding.rightText.performClick();
        PlatformServer.Frame frame = nextPosition(stubs);
        assertNotNull(frame);
        // The converter takes longitude first; its index 1 is expected at offset 8 of the body and
        // index 0 at offset 12.
        double[] wgs = CoordinateConverter.convert(-151.2093, -33.8688);
        assertEquals(0x4000eL, u32(frame.body, 4));
        // The frame holds magnitudes in millionths of a degree, truncated by the long cast;
        // Math.abs makes the expected value positive for this fix's negative coordinates.
        assertEquals((long) Math.abs(wgs[1] * 1e6), u32(frame.body, 8));
        assertEquals((long) Math.abs(wgs[0] * 1e6), u32(frame.body, 12));
        assertEquals("位置上报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(count + 1), binding.locationCountText.getText().toString());

        // With GPS off, "locate now" opens the location settings. Back with GPS still off, the prompt asks
        // again; confirming opens the settings again and reports nothing.
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        binding.locateButton.performClick();
        // The settings screen is started for a result, which lets the test hand back
        // RESULT_CANCELED and drive the page's return path.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle(200);
        assertTrue(dialog.isShowing());
        assertEquals("尚未定位，是否立即定位？", dialog.binding.messageText.getText().toString());
        dialog.binding.rightText.performClick();
        idle(500);
        // Only this second settings launch is left to find, since the first was taken by the
        // earlier lookup.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(stubs.platform.received.poll());
    }

    static long u32(byte[] b, int at) {
        // Reads four bytes big-endian as an unsigned value: bytes 00 04 00 0E give 0x4000E. The
        // high half is cast to long before the shift by 16, so a first byte of 0x80 or more cannot
        // turn the result negative.
        return ((long) ((b[at] & 0xff) << 8 | (b[at + 1] & 0xff)) << 16) | ((b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff));
    }
}
