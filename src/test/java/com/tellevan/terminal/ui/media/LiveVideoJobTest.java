/*
 * Runs the terminal against a local platform. Before each test, StubMain starts the web and
 * platform stubs, Home opens at a set position, and one position report makes the terminal known.
 * The platform's openLive and closeLive then drive live video and the talk. Every media packet the
 * terminal sends lands in platform.received, where the tests check its kind, channel, part and
 * bytes. The camera is fed through the preview callback, the microphone through ShadowAudioRecord
 * and the encoder through ShadowMediaCodec, so each packet's bytes are known in advance.
 */
package com.tellevan.terminal.ui.media;

import static com.tellevan.terminal.servces.LocationReportJobTest.closeAll;
import static com.tellevan.terminal.servces.LocationReportJobTest.home;
import static com.tellevan.terminal.servces.LocationReportJobTest.idle;
import static com.tellevan.terminal.servces.LocationReportJobTest.nextPosition;
import static com.tellevan.terminal.servces.LocationReportJobTest.startService;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.tellevan.terminal.databinding.FragmentMianBinding;
import com.tellevan.terminal.ui.main.CusDialog;
import com.tellevan.terminal.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.frame.MessageFactory;
import app.home.ui.LocationFragment;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import stubserver.PlatformServer;
import stubserver.StubMain;

/** The platform's 0x9101/0x9102 open and close live video and the talk; the stand-in gets the media packets. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoJobTest {
    /** Microphone samples with their G.711 A-law codes. */
    static final short[] SAMPLES = {0, 1000, -1000, 32767, -32768, -8};
    /**
     * The first six bytes of each sound packet are compared with these, since every microphone
     * read starts again at SAMPLES[0].
     */
    static final byte[] ALAW = {(byte) 0xd5, (byte) 0xfa, 0x7a, (byte) 0xaa, 0x2a, 0x55};
    /**
     * These are the bytes the encoder returns for its first frame, and the first video packet must
     * equal them.
     */
    static final byte[] SPS = {0, 0, 0, 1, 0x67, 0x42, 0, 0x1e};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubMain stubs;
    private HomeActivity home;

    @Before
    public void startStubs() throws Exception {
        // The stubs store their files in a temporary folder that the rule removes after each test.
        stubs = StubMain.start(0, 0, 0, folder.getRoot());
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + stubs.web.port());
        // The microphone gives a 40 ms frame of the known samples at a time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException ignored) {
                }
                // Every read fills the buffer from SAMPLES[0] onward, repeating the six values, so
                // each buffer begins the same way.
                for (int i = 0; i < sizeInShorts; i++) audioData[offsetInShorts + i] = SAMPLES[i % SAMPLES.length];
                // The full requested size is returned, so a read never comes up short.
                return sizeInShorts;
            }
        });
        AppConfig.locationInterval = 60;
        // Home opens at a set position, and the 60 s interval keeps position reports few while
        // media packets are read.
        home = home(stubs, 31.2304, 121.4737);
        // One position report lets the platform know the terminal.
        startService(new Intent().putExtra("interval", 60));
        // Setup fails here if the position report never reaches the platform.
        assertNotNull(nextPosition(stubs));
    }

    @After
    public void stopStubs() throws Exception {
        // closeAll stops the stubs even when a test has failed.
        closeAll(stubs);
    }

    @Test
    public void liveVideoFromRequestToPackets() throws Exception {
        // The device's H.264 encoder: an SPS, then a key frame longer than one package, then a P frame.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("OMX.google.h264.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 640))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar}).build()).build());
        // A one-element array lets the lambda count its calls.
        int[] frames = {0};
        // Input buffers of 460800 bytes fit one 480 by 640 frame at 1.5 bytes per pixel, the
        // planar YUV 4:2:0 size. Output buffers of 2000 bytes hold the largest frame, which is
        // 1505 bytes.
        ShadowMediaCodec.addEncoder("OMX.google.h264.encoder", new ShadowMediaCodec.CodecConfig(460800, 2000, (in, out) -> {
            int n = frames[0]++;
            // Call 0 gives the SPS, call 1 the key frame and every later call a five-byte P frame.
            // The 1500 zeros make the key frame 1505 bytes long.
            out.put(n == 0 ? SPS : new byte[]{0, 0, 0, 1, (byte) (n == 1 ? 0x65 : 0x41)});
            if (n == 1) out.put(new byte[1500]);
        }));
        // The count is read before the session so that the end can expect exactly one more.
        int videos = DailyStats.videoCount;
        LocationFragment page = home.firstPageLazy.getValue();

        stubs.platform.openLive(1, 0);
        Intent open = null;
        // Up to 100 steps of 50 ms are allowed for the open request to reach Home and start the
        // live screen.
        for (int i = 0; i < 100 && open == null; i++) {
            idle(50);
            open = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(RealVideoActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<RealVideoActivity> controller = Robolectric.buildActivity(RealVideoActivity.class, open).setup();
        RealVideoActivity live = controller.get();
        SurfaceView surface = live.binding.surfaceView;
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callbacks are copied first, since a callback may change the holder's list while it
        // is being walked.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        // Three preview frames give three encoder calls: the SPS, the key frame and the P frame.
        for (int i = 0; i < 3; i++) shadowOf(live.camera).invokePreviewCallback(new byte[460800]);

        List<PlatformServer.Frame> video = new ArrayList<>();
        boolean audio = false;
        // The loop waits for four video packets and at least one sound packet and skips frames of
        // other kinds. Frames with id 3 count as sound.
        for (int i = 0; i < 100 && (video.size() < 4 || !audio); i++) {
            PlatformServer.Frame frame = stubs.platform.received.poll(100, TimeUnit.MILLISECONDS);
            if (frame == null || !frame.kind.equals("1078")) continue;
            assertEquals("013800000001", frame.phone);
            if (frame.id == 3) {
                audio = true;
                assertArrayEquals(ALAW, java.util.Arrays.copyOf(frame.body, ALAW.length));
            } else {
                video.add(frame);
            }
        }
        assertTrue("sound with the video", audio);
        // The SPS alone, then the key frame behind the SPS in a first and a last package, then the P frame.
        assertTrue(video.get(0).text, video.get(0).text.contains("video-I pt=98") && video.get(0).text.contains("ch=1 part=whole"));
        assertArrayEquals(SPS, video.get(0).body);
        // Worked example: the 8-byte SPS is sent again in front of the key frame, giving 8 + 1505
        // = 1513 bytes, split into a first part of 950 bytes and a last part of 563.
        assertTrue(video.get(1).text, video.get(1).text.contains("video-I") && video.get(1).text.contains("part=first") && video.get(1).body.length == 950);
        assertArrayEquals(SPS, java.util.Arrays.copyOf(video.get(1).body, SPS.length));
        // Index 12 holds the key frame's own byte after its four-byte start code, just behind the
        // SPS.
        assertEquals(0x65, video.get(1).body[SPS.length + 4]);
        assertTrue(video.get(2).text, video.get(2).text.contains("part=last") && video.get(2).body.length == SPS.length + 1505 - 950);
        assertTrue(video.get(3).text, video.get(3).text.contains("video-P") && video.get(3).text.contains("part=whole"));

        stubs.platform.closeLive(1, 0, 0);
        // After the close request, up to 50 steps of 50 ms are allowed for the live screen to
        // finish.
        for (int i = 0; i < 50 && !live.isFinishing(); i++) idle(50);
        assertTrue(live.isFinishing());
        // The activity is destroyed and idled before the count is read, since the checks below
        // expect the session already counted.
        controller.pause().stop().destroy();
        idle(100);
        assertEquals(videos + 1, DailyStats.videoCount);
        // The count is also stored under "videoTimes", read here with 0 as the default.
        assertEquals(videos + 1, DeviceUtils.getInt(0, "videoTimes"));
        FragmentMianBinding binding = page.getBinding();
        assertEquals(page.getString(com.tellevan.terminal.R.string.format_every_day_video, videos + 1), binding.videoCountText.getText().toString());

        // A request for a channel the terminal lacks: Home's channel-error dialog, whose button opens live video again.
        stubs.platform.openLive(2, 0);
        CusDialog error = null;
        for (int i = 0; i < 50 && error == null; i++) {
            idle(50);
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // The dialog is found by its title among Home's fragments, since it appears only
                // after the request arrives.
                if (fragment instanceof CusDialog && ((CusDialog) fragment).getBuil().getTitle().equals("视频通道错误")) error = (CusDialog) fragment;
            }
        }
        assertEquals("通道2不存在", error.getBuil().getContent());
        AlertDialog dialog = (AlertDialog) error.getDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(RealVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A device without the named software encoder. */
    @Implements(MediaCodec.class)
    public static class NoSoftwareEncoder extends ShadowMediaCodec {
        @Implementation
        protected static MediaCodec createByCodecName(String name) throws IOException {
            throw new IOException("no " + name);
        }
    }

    @Test
    @Config(shadows = NoSoftwareEncoder.class)
    public void liveVideoTakesTheDevicesOwnEncoderWithoutTheSoftwareOne() {
        ActivityController<RealVideoActivity> controller = Robolectric.buildActivity(RealVideoActivity.class).setup();
        // createByCodecName throws under this shadow, so a non-null encoder means
        // RealVideoActivity got one another way. The shadow applies only to this test.
        assertNotNull(controller.get().encoder);
        controller.pause().stop().destroy();
    }

    @Test
    public void talkOpenAndClose() throws Exception {
        LocationFragment page = home.firstPageLazy.getValue();
        FragmentMianBinding binding = page.getBinding();
        int talks = DailyStats.talkCount;
        // The serial is set just below its wrap point so that the first sound packets cross it.
        MessageFactory.serialCounter = 32766;
        stubs.platform.openLive(1, 2);
        // Up to 50 steps of 50 ms are allowed for the talk layout to show.
        for (int i = 0; i < 50 && binding.talkingLayout.getVisibility() != View.VISIBLE; i++) idle(50);
        assertEquals(View.VISIBLE, binding.talkingLayout.getVisibility());
        assertEquals("对讲中...", binding.talkStateText.getText().toString());
        PlatformServer.Frame frame = null;
        // Polling goes on until a frame with id 3 arrives or 50 polls have passed.
        for (int i = 0; i < 50 && (frame == null || frame.id != 3); i++) frame = stubs.platform.received.poll(100, TimeUnit.MILLISECONDS);
        assertNotNull(frame);
        // Each talk packet carries 320 bytes of sound.
        assertTrue(frame.text, frame.text.contains("audio pt=6") && frame.text.contains("ch=1 part=whole") && frame.body.length == 320);
        assertArrayEquals(ALAW, java.util.Arrays.copyOf(frame.body, ALAW.length));
        // The packet serial wraps after 32766.
        assertTrue(frame.text, frame.text.contains(" serial=32766 "));
        // The next frame received, of any kind, must carry serial 0.
        assertTrue(stubs.platform.received.poll(1, TimeUnit.SECONDS).text.contains(" serial=0 "));

        stubs.platform.closeLive(1, 4, 0);
        for (int i = 0; i < 50 && binding.talkingLayout.getVisibility() == View.VISIBLE; i++) idle(50);
        assertEquals(View.GONE, binding.talkingLayout.getVisibility());
        // Ending the talk adds one to the daily count and updates the page's text to match.
        assertEquals(talks + 1, DailyStats.talkCount);
        assertEquals(page.getString(com.tellevan.terminal.R.string.format_every_day_audio, talks + 1), binding.talkCountText.getText().toString());
    }
}
