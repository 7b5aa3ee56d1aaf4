/*
 * Checks the QR scanner against codes made with zxing. show encodes text into a PNG and names the
 * file in the camera.stub.frame property; after a frames wait, the scanner either finishes with
 * the address or keeps scanning. The first test follows the whole path: the login form's scan
 * button starts ScanQrActivity2, and its result comes back into the form's address fields. The
 * other tests cover a non-address code together with the torch, the length rules for text fed
 * straight to handleAnalyzeResult, and a refused camera permission.
 */
package com.tellevan.terminal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tellevan.terminal.ui.login.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import scan.ScanResult;

/** A QR code of "ip:port" shown to the scanner's camera fills the login form. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrJobTest {
    /**
     * The camera plus the two media read permissions are granted for the login path; the other
     * tests grant the camera alone or nothing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /** Points the stand-in camera at a QR code of text, made with zxing. */
    private static void show(String text) throws Exception {
        // The code is drawn at 240 by 240, the same size as the image below, so each matrix cell
        // maps to one pixel.
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // A set bit becomes a black pixel and a clear bit a white one.
                image.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        // Calling show again with new text repoints the property at a new file, so later frames
        // show the new code; anotherCodeShowsTheHintAndScanningGoesOnWithTheTorch relies on this.
        System.setProperty("camera.stub.frame", file.getPath());
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void frames() {
        // Each test allows the scanner 300 ms of main-looper time to read a frame and decide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void scansTheServerIntoTheLoginForm() throws Exception {
        grant(PERMISSIONS);
        show("127.0.0.1:9999");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().btnScan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan button starts the scanner for a result. The intent is kept both to build the
        // scanner and to route its answer back to login.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ScanQrActivity2.class.getName(), request.intent.getComponent().getClassName());

        ScanQrActivity2 scanner = Robolectric.buildActivity(ScanQrActivity2.class, request.intent).setup().get();
        frames();
        assertTrue(scanner.isFinishing());
        ShadowActivity shadow = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is delivered by hand because the two activities are built separately.
        shadowOf(login).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("127.0.0.1", login.getBinding().etIp.getText().toString());
        assertEquals("9999", login.getBinding().etPort.getText().toString());
    }

    @Test
    public void anotherCodeShowsTheHintAndScanningGoesOnWithTheTorch() throws Exception {
        grant(Manifest.permission.CAMERA);
        show("hello");
        ScanQrActivity2 scanner = Robolectric.buildActivity(ScanQrActivity2.class).setup().get();
        frames();
        // "hello" is no address, so the scanner stays open and shows its hint.
        assertFalse(scanner.isFinishing());
        assertEquals(View.VISIBLE, scanner.toastView.getVisibility());
        // The scan button switches the torch on and marks itself selected; scanning goes on, and
        // the valid code shown next closes the scanner.
        scanner.scanButton.performClick();
        assertTrue(scanner.scanManager.isTorchOn());
        assertTrue(scanner.scanButton.isSelected());
        show("127.0.0.1:9999");
        frames();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void textOfFewerThanTwoPartsOrALongPortIsRefused() {
        grant(Manifest.permission.CAMERA);
        ScanQrActivity2 scanner = Robolectric.buildActivity(ScanQrActivity2.class).setup().get();
        for (String text : new String[]{"127.0.0.1", "127.0.0.1:1234567"}) {
            // The Result carries only the text and the format, with no raw bytes or points, and
            // handleAnalyzeResult needs nothing more.
            scanner.handleAnalyzeResult(new ScanResult(new Result(text, null, null, BarcodeFormat.QR_CODE)));
            assertFalse(scanner.isFinishing());
            // After a refusal, analyzing stays true, so the next frame is still read.
            assertTrue(scanner.scanManager.analyzing);
        }
        // A six-digit port is accepted where a seven-digit one was refused, and the port reaches
        // the result as text.
        scanner.handleAnalyzeResult(new ScanResult(new Result("10.0.0.2:123456", null, null, BarcodeFormat.QR_CODE)));
        assertEquals("123456", shadowOf(scanner).getResultIntent().getStringExtra("PORT"));
    }

    @Test
    public void refusedCameraClosesTheScanner() {
        ScanQrActivity2 scanner = Robolectric.buildActivity(ScanQrActivity2.class).setup().get();
        assertFalse(scanner.isFinishing());
        // No permission is granted in this test, and a denied camera answer finishes the scanner.
        scanner.onRequestPermissionsResult(0x86, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(scanner.isFinishing());
    }
}
