/*
 * Records camera video to a file and stores a Video entry for it in the video box of
 * PhotoDatabase. initView registers the surface callback and sizes the surface. Back and record
 * clicks go to ActionHandler and ActionClickListener. Public fields hold the recorder, camera,
 * output file, state, progress and start time. finishRecording releases the recorder, reads the
 * file's duration, names the file from its start and end times, stores the Video, moves state to
 * Upload and resets the timer and record button. releaseRecorder and onDestroy clear the handler's
 * messages and free the recorder and camera.
 */
package com.tellevan.terminal.ui.media;

import app.ui.click.ActionHandler;
import app.ui.click.ActionClickListener;

import app.camera2.SurfaceCallbacks;
import app.camera2.NaviMessageHandler;
import media.RecordState;

import app.monitor.TimeFormats;

import app.ui.dialog.ToastDialog;

import app.ui.Analytics;

import app.concurrent.UiHelper;

import app.bridge.FtpEventPoster;

import app.db.PhotoDatabase;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActTapeBinding;

import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.tellevan.terminal.base.BaseActivity;
import com.tellevan.terminal.objectbox.Video;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public final class TapeAct extends BaseActivity<ActTapeBinding> {

    /**
     * Starts at Finish; finishRecording moves it to Upload.
     */
    public RecordState state = RecordState.Finish;
    public MediaRecorder mediaRecorder;
    public File outputFile;
    public int progress;
    public String time = "";
    public String fileName="";
    public long duration;
    public Camera camera;
    public ToastDialog loadingDialog;
    public SurfaceHolder surfaceHolder;

    public final SurfaceCallbacks surfaceCallback = new SurfaceCallbacks(this, 1);

    public TapeAct() {
        super(ActTapeBinding::inflate);
    }


    @Override
    public final void initView() {
        // 获取到SurfaceView所在的Holder对象，并设置Holder对象的状态监听器
        SurfaceHolder holder = getBinding().surfaceView.getHolder();

        if (holder != null) {
            holder.addCallback(surfaceCallback);
            // The surface is fixed to the full screen size in pixels rather than following the
            // view.
            holder.setFixedSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        }
        surfaceHolder = holder;
    }


    @Override
    public final void initEvent() {
        Analytics.setClickListener(getBinding().backButton, new ActionHandler(this, 3));

        getBinding().recordButton.setOnClickListener(new ActionClickListener(this, 5));

    }

    @Override
    public final void initData() {

    }


    public final FtpEventPoster uploadListener = new FtpEventPoster(this, 1);

    /**
     * Bound to the main looper. Messages with what 0 are removed whenever the recorder is
     * released, and again in onDestroy.
     */
    public final NaviMessageHandler handler = new NaviMessageHandler(this, Looper.getMainLooper(), 0);

    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The start is time with "20" in front, parsed by timestampFormat. The end is that start plus
     * the metadata duration, formatted by shortDateTimeFormat; the file name uses time unchanged.
     * If the duration key is absent the duration is 0, so the end equals the start. A null parse
     * result leaves the start at 0.
     */
    public final void finishRecording() {
        try {
            releaseRecorder();

            String absolutePath = outputFile.getAbsolutePath();

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(absolutePath);
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long startMillis = 0L;
            duration = (durationText != null) ? Long.parseLong(durationText) : 0L;
            retriever.release();
            String startTimeText = time;
            Date startDate = TimeFormats.timestampFormat.parse("20"+startTimeText);
            if (startDate != null) {
                startMillis = startDate.getTime();
            }

            long endMillis = startMillis+ duration;
            String endName = TimeFormats.shortDateTimeFormat.format(Long.valueOf(endMillis));
            fileName = "1_" + startTimeText + "_" + endName + "_FTP_0000000000000000.mp4";

            // The cast applies before the division, so a duration of 12345 ms is stored as 12
            // seconds.
            Video video = new Video(0L, System.currentTimeMillis(), fileName, outputFile.getAbsolutePath(), (int) duration / 1000, false, null, 65, null);
            PhotoDatabase.getVideoBox().put(video);
            state = RecordState.Upload;
            progress = 0;
            getBinding().timeText.setText(TimeFormats.formatDuration(progress));
            getBinding().recordButton.setImageResource(R.drawable.ic_media_busy);
            UiHelper.showMessage(this, "结束录像");
        } catch (ParseException | IOException e) {
            // A ParseException or IOException is rethrown unchanged without being declared.
            throw rethrow(e);
        }
    }

    //释放MediaRecorder
    public final void releaseRecorder() {
        handler.removeMessages(0);
        // Camera.lock() takes the camera back for this process before the recorder is reset and
        // released. The recorder field is then nulled, so a second call only clears messages and
        // locks again.
        if (camera != null) {
            camera.lock();
        }
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseRecorder runs before the preview is stopped and the camera released, because it
        // locks that same camera.
        releaseRecorder();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        handler.removeMessages(0);
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returns RuntimeException only so callers can write throw rethrow(e). T is inferred as an
        // unchecked type there, so no throws clause is needed, and the method never returns
        // normally.
        throw (T) thrown;
    }

}
