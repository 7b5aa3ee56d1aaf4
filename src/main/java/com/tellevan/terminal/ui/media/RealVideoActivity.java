/*
 * Runs a live video session for as long as the activity lives: it keeps the screen on, previews
 * the camera in a SurfaceView, encodes H.264 with MediaCodec, and keeps a media connection and a
 * send thread open. onCreate sets AppConfig.liveVideoRunning, builds the binding, registers the
 * surface callback, allocates one NV21 frame buffer and replaces any earlier connector with a new
 * ConnectTask thread. It also prepares the camera settings and encoder, subscribes to closeReal
 * and channelError, and starts the AudioSendWorker thread. openCamera is static and takes the
 * activity as a parameter. onDestroy adds the session to DailyStats and releases everything.
 */
package com.tellevan.terminal.ui.media;

import frame.CameraSettings;
import app.frame.MessageFactory;

import app.camera2.FinishConsumer;
import app.camera2.PreviewFrameConverter;
import app.camera2.SurfaceCallbacks;

import app.frame.YuvConverter;

import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;

import app.ui.Analytics;

import app.audio.AudioPlayer;
import app.audio.AudioSendWorker;
import app.audio.FrameQueue;

import app.audio2.ClientHolder;
import app.audio2.ConnectTask;
import app.audio2.Connector;

import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActRealVideoBinding;

import java.io.IOException;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * 实时视频的Activity
 */
public class RealVideoActivity extends AppCompatActivity {
    public ActRealVideoBinding binding;
    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public YuvConverter yuvConverter;
    /**
     * Set at the end of onCreate; onDestroy subtracts it from the current time to get the session
     * length.
     */
    public Long startTime = 0L;

    /**
     * Passed to setPreviewCallbackWithBuffer in openCamera and detached again in releaseCamera.
     */
    public final PreviewFrameConverter previewCallback = new PreviewFrameConverter(this);
    public MediaCodec encoder;
    public byte[] frameBuffer;
    /**
     * Built in onCreate only while null and cleared in onDestroy, so each session builds a fresh
     * format.
     */
    public MediaFormat mediaFormat;

    public final SurfaceCallbacks surfaceCallback = new SurfaceCallbacks(this, 0);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AppConfig.liveVideoRunning = true;

        View view = getLayoutInflater().inflate(R.layout.act_real_video, null, false);
        // missingId tracks the view being looked up, so the exception names the first required
        // view missing from the layout. iv_live is checked first, and surfaceView only if iv_live
        // is present.
        int missingId = R.id.iv_live;
        SurfaceView surfaceView = null;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_live) != null) {
            missingId = R.id.surfaceView;
            surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.surfaceView);
        }
        if (surfaceView == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActRealVideoBinding((RelativeLayout) view, surfaceView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.root);

        // 获取到SurfaceView所在的Holder对象，并设置Holder对象的状态监听器
        binding.surfaceView.getHolder().addCallback(surfaceCallback);
        surfaceHolder = binding.surfaceView.getHolder();

        // NV21 uses 12 bits per pixel, so 640*480*12/8 = 460800 bytes, one full frame at the
        // 640x480 preview size set in openCamera.
        frameBuffer = new byte[640 * 480 * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];

        MessageFactory.serialCounter = 0;//重置流水号

        // 启动传输音视频线程
        ClientHolder clientHolder = ClientHolder.getInstance();
        String host = MessageFactory.mediaHost;
        int port = MessageFactory.mediaPort;
        // A connector left from an earlier session is closed and cleared before the new task
        // starts, so it is not left open beside the new connection.
        Connector connector = clientHolder.connector;
        if (connector != null) {
            connector.close();
        }
        clientHolder.connector = null;
        // Kotlin's thread() with start true, not a daemon, default class loader, no name and
        // priority -1, which leaves the default priority.
        ThreadsKt.thread(true, false, null, null, -1, new ConnectTask(clientHolder, host, port, 0));

        CameraSettings settings;
        // Settings are built under the CameraSettings class lock. prefs and the 640x480 sizes,
        // with a buffer size of 307200, are set before load() and prepare() run. The converter is
        // read only after that.
        synchronized (CameraSettings.class) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            synchronized (CameraSettings.class) {
                settings = new CameraSettings();
                settings.prefs = prefs;
                settings.width = 640;
                settings.height = 480;
                settings.bufferSize = 640 * 480;
                settings.load();
                settings.prepare();
            }
        }
        yuvConverter = settings.converter;

        try {
            String encodeName = "OMX.google.h264.encoder";
            try {
                encoder = MediaCodec.createByCodecName(encodeName);
            } catch (IOException | IllegalArgumentException e) {
                // Without that software encoder, the device's own H.264 encoder is taken.
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only logs each H.264 encoder and those of its colour formats in the listed YUV 4:1:1 and
        // 4:2:0 families. Nothing found here is used when the encoder is configured below.
        MediaCodecList mediaCodecList = new MediaCodecList(-1);
        for (MediaCodecInfo info : mediaCodecList.getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    DeviceUtils.logError("编码器名称:" + info.getName() + "  " + type);
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    for (int colorFormat : capabilities.colorFormats) {
                        switch (colorFormat) {
                            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar:
                            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar:
                            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                                DeviceUtils.logError("支持的格式::" + colorFormat);
                        }
                    }
                }
            }
        }
        int frameWidth = 640;
        int frameHeight = 480;
        if (mediaFormat == null) {
            // Width and height are swapped, so the stream is 480 wide and 640 high. That is the
            // transpose of the 640x480 preview, in line with the 90-degree display orientation set
            // in openCamera.
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, frameHeight, frameWidth);
            // 245760 bit/s is 240 x 1024, at 25 frames per second with a key frame every second.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 245760);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaFormat.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 40);
        }
        encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();

        // Both subscriptions are keyed by RealVideoActivity.class, the key onDestroy passes to
        // unsubscribeAll.
        Analytics.eventBus().subscribe("closeReal", new FinishConsumer(this, 0), RealVideoActivity.class);
        Analytics.eventBus().subscribe("channelError", new FinishConsumer(this, 1), RealVideoActivity.class);

        // The queue is emptied so no stale frames are sent, and opened for this session.
        // onDestroy stops it again.
        FrameQueue.stopSend = false;

        FrameQueue.sendQueue.clear();
        ThreadsKt.thread(true, false, null, null, -1, (Function0) new AudioSendWorker(0));
        /**
         * 开始时间
         */
        startTime = System.currentTimeMillis();
    }

    /**
     * A camera already held is released first, so repeated calls never hold two.
     * CAMERA_FACING_BACK (0) is passed as the camera id. Parameters, display and buffer are all
     * set before startPreview. With only one buffer queued, the camera delivers another frame only
     * after a buffer is returned with addCallbackBuffer. An IOException from setPreviewDisplay
     * goes to the caller.
     */
    public static void openCamera(RealVideoActivity activity) throws IOException {
        activity.releaseCamera();
        activity.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        activity.camera.setPreviewDisplay(activity.surfaceHolder);
        Camera.Parameters parameters = activity.camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPreviewSize(640, 480);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        activity.camera.setParameters(parameters);
        activity.camera.setDisplayOrientation(90);
        activity.camera.addCallbackBuffer(activity.frameBuffer);
        activity.camera.setPreviewCallbackWithBuffer(activity.previewCallback);
        activity.camera.startPreview();
        activity.camera.cancelAutoFocus();
    }

    /**
     * The preview callback is detached before the preview stops and the camera is released. The
     * field is then nulled, so a second call does nothing.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public final void onDestroy() {
        /**
         * 结束实时视频操作
         */
        long videoLong = System.currentTimeMillis() - startTime;
        // For example, a 90-second session adds 1 to videoCount and 90000 ms to videoDuration.
        // Both totals are saved through DeviceUtils.put under videoTimes and videoLong, and the
        // new count is dispatched as a videoTime event.
        DailyStats.videoCount++;
        DeviceUtils.put(DailyStats.videoCount, "videoTimes");
        DeviceUtils.logError("实时视频结束=====" + videoLong);
        DeviceUtils.logError("videoLong====" + DailyStats.videoDuration + "   " + videoLong);
        DailyStats.videoDuration = DailyStats.videoDuration + videoLong;
        DeviceUtils.logError("videoLong=---===" + DailyStats.videoDuration);
        DeviceUtils.put(DailyStats.videoDuration, "videoLong");
        Analytics.eventBus().dispatch("videoTime", String.valueOf(DailyStats.videoCount));

        AppConfig.liveVideoRunning = false;
        // Mirrors the start in onCreate: the queue is emptied and stopSend is set to true.
        FrameQueue.sendQueue.clear();
        FrameQueue.stopSend = true;
        // The microphone stays on only for a talk.
        if (!MessageFactory.talkActive) {
            AudioPlayer.stop();
        }
        //关闭传输音视频
        ClientHolder holder = ClientHolder.getInstance();
        Connector connector = holder.connector;
        if (connector != null) {
            connector.close();
        }
        holder.connector = null;

        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
            mediaFormat = null;
        }
        releaseCamera();
        // The event subscriptions from onCreate are removed just before the base class's teardown.
        MessageFactory.videoActive = false;
        Analytics.eventBus().unsubscribeAll(RealVideoActivity.class);
        super.onDestroy();
    }
}
