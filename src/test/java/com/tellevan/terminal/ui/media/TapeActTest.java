/*
 * Drives TapeAct under Robolectric through recording, stopping and uploading a clip to an FtpStub
 * server. start() points AppConfig and the shared FtpCredentials at that server, registers camera
 * 0 and clears the video box; stop() shuts the server after each test. open() brings up the
 * preview surface, record() starts a clip and supplies its file and duration, and upload() taps
 * again and polls until the state is Finish or a failure toast shows. The tests check the
 * RecordState transitions, the Video row's name, duration and upload flag, and the bytes that
 * reach the server.
 */
package com.tellevan.terminal.ui.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import app.db.PhotoDatabase;
import app.media.FtpCredentials;
import app.monitor.AppConfig;

import com.tellevan.terminal.objectbox.Video;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import media.RecordState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import stubserver.FtpStub;

/** Record, stop (by hand or at 60 s), and upload the clip by FTP. */
@RunWith(RobolectricTestRunner.class)
public class TapeActTest {
    /**
     * Any bytes will do: the duration comes from the metadata shadow, and the test compares the
     * uploaded file with these bytes.
     */
    private static final byte[] CLIP = "not really an mp4".getBytes();
    private FtpStub ftp;
    private File store;

    @Before
    public void start() throws Exception {
        store = Files.createTempDirectory("ftp").toFile();
        // The server's user and password match those set on the credentials below, so the login
        // succeeds.
        ftp = new FtpStub(0, "gpsVideo", "secret", store);
        AppConfig.ftpHost = "127.0.0.1";
        AppConfig.ftpPort = ftp.port();
        AppConfig.carId = "car7";
        // lazyInstance is shared, so the user and password set here hold for every TapeAct built
        // in the test.
        FtpCredentials credentials = (FtpCredentials) FtpCredentials.lazyInstance.getValue();
        credentials.user = "gpsVideo";
        credentials.password = "secret";
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        PhotoDatabase.getVideoBox().removeAll();
    }

    @After
    public void stop() {
        ftp.stop();
    }

    /** Opens the recorder with its preview surface up. */
    private static TapeAct open() {
        TapeAct activity = Robolectric.buildActivity(TapeAct.class).setup().get();
        // Calls surfaceCreated on each callback of the fake holder by hand, so the activity sees
        // its preview surface as ready before recording.
        for (SurfaceHolder.Callback callback : shadowOf(activity.getBinding().surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.surfaceHolder);
        }
        return activity;
    }

    /** Opens the recorder and starts recording a clip of the given length. */
    private TapeAct record(int millis) throws Exception {
        TapeAct activity = open();
        activity.getBinding().recordButton.performClick();
        assertEquals(RecordState.Recording, activity.state);
        assertEquals("开始录像", ShadowToast.getTextOfLatestToast());
        // The test writes the clip's bytes into the output file itself and gives the metadata
        // shadow its duration, so saving and uploading have a file to read.
        Files.write(activity.outputFile.toPath(), CLIP);
        ShadowMediaMetadataRetriever.addMetadata(activity.outputFile.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return activity;
    }

    private void upload(TapeAct activity) throws Exception {
        activity.getBinding().recordButton.performClick();
        // Polls up to 200 times at 20 ms, about 4 s, draining the main looper, and stops early at
        // Finish or once the connection failure toast appears.
        for (int i = 0; i < 200 && activity.state != RecordState.Finish && !"ftp连接失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void recordsStopsAndUploads() throws Exception {
        TapeAct activity = record(5000);
        // Three seconds of looper time advance the timer text to 00:03, independent of the 5000 ms
        // in the metadata.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:03", activity.getBinding().timeText.getText().toString());
        activity.getBinding().recordButton.performClick();
        assertEquals(RecordState.Upload, activity.state);
        assertEquals("结束录像", ShadowToast.getTextOfLatestToast());
        List<Video> videos = PhotoDatabase.getVideoBox().getAll();
        assertEquals(1, videos.size());
        // The name must be 1_, two 12-digit fields, FTP, sixteen zeros and .mp4; the actual name
        // is the failure message.
        assertTrue(videos.get(0).getName(), videos.get(0).getName().matches("1_\\d{12}_\\d{12}_FTP_0{16}\\.mp4"));
        // The duration comes from the metadata, 5000 ms stored as 5, not from the 3 s of looper
        // time.
        assertEquals(5, videos.get(0).getDuration());

        upload(activity);
        assertEquals(RecordState.Finish, activity.state);
        // The file lands in a folder named by carId, car7, under the video's name, and must match
        // CLIP byte for byte.
        assertArrayEquals(CLIP, Files.readAllBytes(new File(ftp.home, "car7/" + videos.get(0).getName()).toPath()));
        assertTrue(PhotoDatabase.getVideoBox().getAll().get(0).isUpload());
    }

    @Test
    public void stopsAtSixtySeconds() throws Exception {
        TapeAct activity = record(61000);
        // At 59 s the clip is still recording; 2 s more passes the 60 s limit, so the state moves
        // to Upload and one row is stored.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(RecordState.Recording, activity.state);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(RecordState.Upload, activity.state);
        assertEquals(1, PhotoDatabase.getVideoBox().count());
    }

    /** A recorder whose output file cannot be written: prepare throws. */
    @Implements(MediaRecorder.class)
    public static class UnwritableRecorder extends ShadowMediaRecorder {
        /**
         * Makes prepare throw an IOException although the overridden method declares none, by way
         * of sneaky.
         */
        @Implementation
        @Override
        protected void prepare() {
            TapeActTest.<RuntimeException>sneaky(new IOException("cannot write"));
        }
    }

    /**
     * The unchecked cast to T, which the caller sets to RuntimeException, lets a checked exception
     * leave a method that declares none; the IOException itself is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Test
    @Config(shadows = UnwritableRecorder.class)
    public void recorderThatCannotWriteStartsNothing() {
        TapeAct activity = open();
        activity.getBinding().recordButton.performClick();
        // With prepare failing, the tap leaves the state at Finish, keeps no recorder and shows no
        // start toast.
        assertEquals(RecordState.Finish, activity.state);
        assertNull(activity.mediaRecorder);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedUploadKeepsRow() throws Exception {
        TapeAct activity = record(5000);
        // Stops the recording first, so the Video row exists before the port is broken.
        activity.getBinding().recordButton.performClick();
        // Port 1 is not the server's port, so the connection fails and the failure toast ends
        // upload()'s wait.
        AppConfig.ftpPort = 1;
        upload(activity);
        assertEquals("ftp连接失败", ShadowToast.getTextOfLatestToast());
        // After the failure the state stays at Upload and the row is not marked uploaded.
        assertEquals(RecordState.Upload, activity.state);
        assertFalse(PhotoDatabase.getVideoBox().getAll().get(0).isUpload());
    }
}
