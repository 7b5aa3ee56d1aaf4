/*
 * One click handler shared by many screens: onClick switches on action and does that screen's job
 * on target. The cases handle the agreement button, closing popups and dialogs, toggling and
 * saving voice prompts, saving a photo into MediaStore, the record button of the video screen,
 * starting AMap navigation to a logistics point, and, by default, toggling the scanner torch. Most
 * cases only read or write fields of the target activity, fragment or dialog. The record case sets
 * that screen's state to Recording after a successful start.
 */
package app.ui.click;

import app.login.GuidePopup;
import app.login.ResultPopup;
import app.navi.LogisticsFragment;
import app.monitor.AmapNavigator;
import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DeviceUtils;
import app.monitor.TimeFormats;
import app.concurrent.UiHelper;
import app.camera2.NewPhotoActHandler;
import media.RecordState;
import app.camera2.UploadTask;
import app.auth.FtpTimeoutCallback;
import app.init.InitException;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.ImageTextDialog;
import app.ui.dialog.MediaChoiceDialog;
import app.ui.dialog.ToastDialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;


import androidx.camera.core.ImageCapture;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.tellevan.terminal.R;
import com.tellevan.terminal.base.Logistics;
import com.tellevan.terminal.ui.AgreementActivity;
import com.tellevan.terminal.ui.main.ScanQrActivity2;
import com.tellevan.terminal.ui.main.SettingAct;
import com.tellevan.terminal.ui.media.NewPhotoAct;
import com.tellevan.terminal.ui.media.TapeAct;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.concurrent.ThreadsKt;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.DelayedAction;

import scan.ScanManager;



/**
 * A single listener serves many screens. action decides what target is cast to, so a mismatched
 * pair fails with ClassCastException on click. Any action outside 0..10 toggles the scanner torch.
 * (Action 10, a material internal, stays in a Not compiled block, so 10 toggles the torch too.)
 */
public final class ActionClickListener implements View.OnClickListener {

        /**
         * Fixed at construction; it picks the branch and so the type that target must have.
         */
        public final int action;
        public final Object target;

        public ActionClickListener(Object target, int action) {
            this.action = action;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            switch (this.action)
            {
                case 0 : {
                    // Only the view with id tv_action reacts; clicks from other views that share
                    // this listener do nothing.
                    if (view.getId() == R.id.tv_action) {
                        DeviceUtils.onAgreementClick((AgreementActivity) target);
                    }
                    break;
                }
                case 1 : {
                    //1. 引导界面的 Popup （幻灯片）
                    GuidePopup guidePopup = (GuidePopup) target;
                    // Moves the guide slides back to the first page before closing, so the pager
                    // starts there if the popup is shown again.
                    guidePopup.binding.viewPager.setCurrentItem(0);
                    guidePopup.dismiss();
                    break;
                }
                case 2 : {
                    ResultPopup resultPopup = (ResultPopup) target;
                    resultPopup.dismiss();
                    break;
                }
                case 3: {
                    // XOR with true flips the global flag first, so the switch and the saved
                    // isVoice value both get the new state. For example, true becomes false, the
                    // switch is deselected and false is stored.
                    AppConfig.voiceEnabled ^= true;
                    ((SettingAct) target).getBinding().voiceSwitch.setSelected(AppConfig.voiceEnabled);
                    DeviceUtils.put(AppConfig.voiceEnabled, "isVoice");
                    break;
                }

                case 4: {
                    NewPhotoAct photoAct = (NewPhotoAct) (target);
                    // While locating, no photo is taken. The reused dialog shows a message, and
                    // DelayedAction(photoAct, 10) runs 3000 ms later.
                    if (photoAct.locating) {
                        // The dialog is created lazily and kept on the activity, so the checks
                        // that follow always see it non-null, and show is skipped while it is
                        // already visible.
                        if( photoAct.loadingDialog == null)
                            photoAct.loadingDialog = new ToastDialog(photoAct);
                        if(photoAct.loadingDialog!=null && !photoAct.loadingDialog.isShowing()) {
                            Dialog loadingDialog = photoAct.loadingDialog;
                            Intrinsics.checkNotNull(loadingDialog);
                            loadingDialog.show();
                        }
                        if( photoAct.loadingDialog != null)
                            photoAct.loadingDialog.showToast("上传照片中，请稍候...");
                        photoAct.getBinding().previewView.postDelayed(new DelayedAction(photoAct, 10), 3000L);
                    } else {
                        // If no ImageCapture is bound yet, the click is ignored.
                        if( photoAct.imageCapture!= null) {
                            ImageCapture imageCapture = photoAct.imageCapture;
                            NewPhotoActHandler newPhotoActHandler = new NewPhotoActHandler(photoAct, 2);
                            //用于图片命名
                            String timestamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
                            final ContentValues contentValues = new ContentValues();
                            // The display name is the twelve-digit timestamp, from two-digit year
                            // down to seconds and formatted with Locale.US, so two shots in the
                            // same second get the same name.
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timestamp);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            // RELATIVE_PATH exists from API 29, the first level above P; older
                            // devices leave it out.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image");
                            }
                            ContentResolver contentResolver = photoAct.getContentResolver();
                            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            // Saves straight into the external images collection with the values
                            // above. A new single-thread executor is created for each shot, and
                            // the result goes to FtpTimeoutCallback, which holds the handler built
                            // above.
                            imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(contentResolver, uri, contentValues).build(), Executors.newSingleThreadExecutor(), new FtpTimeoutCallback(newPhotoActHandler, 3));
                        }
                    }
                    break;
                }
                case 5: {
                    TapeAct tapeAct = (TapeAct) target;
                    // Ordinal 0 finishes recording, 1 uploads the saved file and 2 starts a new
                    // recording. Any other ordinal throws InitException, which the no-argument
                    // constructor gives error code 9.
                    switch (tapeAct.state.ordinal())
                    {
                        case 0:
                            tapeAct.finishRecording();
                            break;
                        case 1: {
                            DeviceUtils.logError("文件名=====" + tapeAct.fileName);
                            // Both values are read before the thread starts, so the upload uses
                            // the car id and file name current at click time.
                            String uploadTarget = AppConfig.carId;
                            String savedFileName = tapeAct.fileName;
                            // The upload runs only when carId is non-empty; otherwise the click
                            // does nothing. The loading dialog is created once and reused.
                            if (AppConfig.carId.length() != 0) {
                                ToastDialog dialog = tapeAct.loadingDialog;
                                if (dialog == null) {
                                    dialog = new ToastDialog(tapeAct);
                                }
                                tapeAct.loadingDialog = dialog;
                                if (!dialog.isShowing()) {
                                    Dialog shownDialog = tapeAct.loadingDialog;
                                    Intrinsics.checkNotNull(shownDialog);
                                    shownDialog.show();
                                }
                                UploadTask uploadTask = new UploadTask(tapeAct, savedFileName, uploadTarget);
                                // Kotlin's thread(): start now, not as a daemon, with the default
                                // class loader and name and priority -1, which keeps the default
                                // priority, and run uploadTask.
                                ThreadsKt.thread(true, false, null, null, -1, uploadTask);
                            }
                            break;
                        }
                        case 2: {
                            // A fresh recorder is made for every start, so the null check below
                            // always passes here.
                            tapeAct.mediaRecorder = new MediaRecorder();
                            Camera camera = tapeAct.camera;
                            Intrinsics.checkNotNull(camera);
                            // The camera has to be unlocked before MediaRecorder.setCamera can
                            // take it over.
                            camera.unlock();
                            if(tapeAct.mediaRecorder != null) {
                                MediaRecorder mediaRecorder = tapeAct.mediaRecorder;
                                mediaRecorder.setCamera(tapeAct.camera);
                                // Stores a 90-degree rotation hint in the file instead of rotating
                                // the frames.
                                mediaRecorder.setOrientationHint(90);
                                // MediaRecorder needs this order: sources first, then output
                                // format, then encoders and bit rate, then preview and output
                                // file, and only then prepare.
                                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                                // MPEG_4 matches the ".mp4" file name below.
                                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                                // 600000 bits per second, which is 600 kbit/s of video.
                                mediaRecorder.setVideoEncodingBitRate(600000);
                                SurfaceHolder holder = tapeAct.surfaceHolder;
                                Intrinsics.checkNotNull(holder);
                                mediaRecorder.setPreviewDisplay( holder.getSurface() );
                                long timestamp = System.currentTimeMillis();
                                String timeFormatted = TimeFormats.shortDateTimeFormat.format(Long.valueOf(timestamp));
                                Intrinsics.checkNotNullExpressionValue(timeFormatted, "format(...)");
                                // The formatted time is stored on the activity and also used as
                                // the file's base name.
                                tapeAct.time = timeFormatted;
                                DeviceUtils.logError("文件名==========".concat(timeFormatted));
                                String fileName = tapeAct.time;

                                //保存路径
                                Intrinsics.checkNotNullParameter(fileName, "fileName");
                                Context appContext = AppUtils.app;
                                // AppUtils.app has to be set before recording; otherwise this
                                // throws ExceptionInInitializerError.
                                if (appContext == null)
                                    throw new ExceptionInInitializerError("AppContext 没有初始化");
                                // getExternalFilesDir(null) is the app-specific external
                                // directory, and a video folder under it holds the recordings.
                                String videoDir = appContext.getExternalFilesDir(null) + "/video/";

                                File videoDirFile = new File(videoDir);
                                if (!videoDirFile.exists()) {
                                    // mkdirs also creates any missing parent folders.
                                    videoDirFile.mkdirs();
                                }
                                String videoName = fileName.concat(".mp4");
                                // The File is kept on the activity as outputFile, and its absolute
                                // path is passed to the recorder.
                                mediaRecorder.setOutputFile((tapeAct.outputFile = new File(videoDirFile, videoName)).getAbsolutePath());
                            }

                            MediaRecorder preparedRecorder = tapeAct.mediaRecorder;
                            if( preparedRecorder != null) {
                                try {
                                    // prepare has to come after all the setters and before start.
                                    preparedRecorder.prepare();
                                    MediaRecorder startedRecorder = tapeAct.mediaRecorder;
                                    Intrinsics.checkNotNull(startedRecorder);
                                    startedRecorder.start();
                                } catch (IOException e) {
                                    // Nothing records: the recorder is released and the camera
                                    // taken back, and the state stays as it was.
                                    e.printStackTrace();
                                    tapeAct.releaseRecorder();
                                    return;
                                }
                            }

                            // Reached only when prepare and start did not throw IOException. The
                            // record button then shows the stop icon, and message 0 goes to the
                            // activity's handler.
                            tapeAct.state = RecordState.Recording;
                            tapeAct.getBinding().recordButton.setImageResource(R.drawable.ic_video_stop);
                            tapeAct.handler.sendEmptyMessage(0);
                            UiHelper.showToast(tapeAct, "开始录像");
                            break;
                        }
                        default:
                            throw new InitException();
                    }
                    break;
                }

                case 6: {
                    LogisticsFragment fragment = ((LogisticsFragment) target);
                    Logistics logistics = fragment.logistics;
                    // Both coordinates have to be present; otherwise neither navigation button
                    // does anything.
                    if (logistics != null && logistics.getGlat() != null && logistics.getGlng() != null) {
                        // amap_navi_id opens the in-app route page; amap_av_id passes the name and
                        // the coordinates, as strings, to AmapNavigator.navigateToAmap. Other view
                        // ids are ignored.
                        if (view.getId() == R.id.amap_navi_id) {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            String name = logistics.getName();
                            double latitude = logistics.getGlat();
                            double longitude = logistics.getGlng();
                            LatLng latLng = new LatLng(latitude, longitude);
                            Intrinsics.checkNotNullParameter(name, "endName");
                            Poi poi = new Poi(name, latLng, "");
                            // Only the end POI is given, with driving mode and the route page;
                            // built-in voice guidance is switched on next.
                            AmapNaviParams params = new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                            params.setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(context, params, AmapNavigator.helper);
                        }   else if (view.getId() == R.id.amap_av_id) {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            AmapNavigator.navigateToAmap(context, logistics.getName(), logistics.getGlat().toString(), logistics.getGlng().toString());
                        }
                    }
                    break;
                }

                // Actions 7, 8 and 9 only dismiss their dialog, and target must be the dialog type
                // that each case casts to.
                case 7: {
                    ImageTextDialog imageTextDialog = (ImageTextDialog)target;
                    imageTextDialog.dismiss();
                    break;
                }

                case 8: {
                    MediaChoiceDialog mediaChoiceDialog = (MediaChoiceDialog) target;
                    mediaChoiceDialog.dismiss();
                    break;
                }

                case 9: {
                    ActionDialog actionDialog = (ActionDialog) target;
                    actionDialog.dismiss();
                    break;
                }

                /* Not compiled: action 10 calls an internal member of material's MaterialDatePicker; no job builds it.
                case 10 :
                    MaterialDatePicker.e((MaterialDatePicker) target, view);
                    break;

                */
                default : {
                    ScanQrActivity2 scanActivity = (ScanQrActivity2) target;
                    ScanManager manager = scanActivity.scanManager;
                    if (manager != null) {
                        // The new state is the opposite of the current torch state, which is read
                        // once before the change.
                        boolean isOn = manager.isTorchOn();
                        ScanManager manager2 = scanActivity.scanManager;
                        boolean enable = !isOn;
                        // only switch the torch when the camera has a flash unit
                        androidx.camera.core.Camera camera = manager2.camera;
                        if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
                            manager2.camera.getCameraControl().enableTorch(enable);
                        }
                        // The scan button's selected state follows the requested state even when
                        // the camera has no flash unit or is not bound yet.
                        View scanButton = scanActivity.scanButton;
                        if (scanButton != null)
                            scanButton.setSelected(enable);
                    }
                    break;
                }
            }
        }
}
