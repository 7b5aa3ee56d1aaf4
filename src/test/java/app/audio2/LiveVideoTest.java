package app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.SurfaceHolder;

import app.frame.GeoPointStore;
import app.frame.PacketHeader;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.ui.Analytics;

import com.tellevan.terminal.ui.main.OpenChannelParam;
import com.tellevan.terminal.ui.media.RealVideoActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import stubserver.PlatformServer;

/** The platform asks for live video: camera frames reach it as H.264 packets until it closes the channel. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {
    private PlatformServer platform;

    @Before
    public void start() throws Exception {
        platform = new PlatformServer(0);
        AppConfig.backupHost = "127.0.0.1";
        AppConfig.backupPort = platform.port();
        AppConfig.sessionKey = "13800138000";
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The encoder gives the parameter sets first, then a key frame, then delta frames.
        int[] frames = {0};
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 640);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("OMX.google.h264.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar}).build()).build());
        ShadowMediaCodec.addEncoder("OMX.google.h264.encoder", new ShadowMediaCodec.CodecConfig(460800, 3000, (in, out) -> {
            int n = frames[0]++;
            out.put(new byte[]{0, 0, 0, 1, (byte) (n == 0 ? 0x67 : n == 1 ? 0x65 : 0x41)});
            out.put(new byte[n == 1 ? 1500 : 20]);
        }));
    }

    @After
    public void stop() throws Exception {
        ClientHolder.getInstance().release();
        platform.stop();
    }

    @Test
    public void requestedVideoStreamsUntilClosed() throws Exception {
        List<Object> opened = new ArrayList<>();
        List<Object> videoTime = new ArrayList<>();
        Analytics.eventBus().subscribe("openReal", (Consumer<Object>) opened::add, LiveVideoTest.class);
        Analytics.eventBus().subscribe("videoTime", (Consumer<Object>) videoTime::add, LiveVideoTest.class);
        ClientHolder.getInstance().connect();
        PacketHeader header = new PacketHeader();
        header.terminalId = "0002";
        header.phoneNumber = AppConfig.sessionKey;
        while (platform.received.isEmpty()) {
            ClientHolder.getInstance().client.sendBytes(GeoPointStore.encode(header));
            Thread.sleep(50);
        }
        Thread.sleep(100);
        platform.received.clear();

        platform.openLive(1, 1);
        for (int i = 0; i < 100 && opened.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, ((OpenChannelParam) opened.get(0)).getCh());
        // What HomeActivity does with the request.
        ActivityController<RealVideoActivity> controller = Robolectric.buildActivity(RealVideoActivity.class).setup();
        RealVideoActivity activity = controller.get();
        SurfaceHolder holder = activity.surfaceHolder;
        for (SurfaceHolder.Callback callback : shadowOf(activity.binding.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        for (int i = 0; i < 100 && !ClientHolder.getInstance().connector.isChannelWritable(); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 3; i++) {
            shadowOf(activity.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        }
        List<String> parts = new ArrayList<>();
        for (PlatformServer.Frame frame = platform.received.poll(5, TimeUnit.SECONDS); frame != null && parts.size() < 4;
                frame = platform.received.poll(5, TimeUnit.SECONDS)) {
            assertEquals("1078", frame.kind);
            assertEquals("013800138000", frame.phone);
            assertTrue(frame.text, frame.text.contains("ch=1") && frame.text.contains("pt=98"));
            parts.add(frame.text.replaceAll(".*(video-.) .*part=(\\w+).*", "$1 $2"));
        }
        // The key frame goes out with the parameter sets in front of it, in two parts.
        assertEquals(List.of("video-I whole", "video-I first", "video-I last", "video-P whole"), parts);

        int before = DailyStats.videoCount;
        platform.closeLive(1, 0, 0);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, DailyStats.videoCount);
        assertEquals(List.of(String.valueOf(before + 1)), videoTime);
        Analytics.eventBus().unsubscribeAll(LiveVideoTest.class);
    }
}
