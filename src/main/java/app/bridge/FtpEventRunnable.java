package app.bridge;

import com.tellevan.terminal.R;
import com.tellevan.terminal.objectbox.Video;
import com.tellevan.terminal.ui.media.TapeAct;

import java.io.File;
/* Not compiled: import of the kind kept in a Not compiled block in run().
import java.util.concurrent.Executor;
*/

import app.concurrent.UiHelper;
import media.RecordState;
import app.db.PhotoDatabase;
import app.monitor.DeviceUtils;
import app.ui.dialog.ToastDialog;

/**
 * Kind 0 reports FTP upload events to a VideoFragment, and kind 1 reports them to a TapeAct. Any
 * other kind hands work to the executor held in target. The meaning of key, target, progress and
 * file changes with kind.
 * (The other kind, a CameraX internal, stays in a Not compiled block; for kinds 0 and 1 key is the
 * event and progress the bytes sent.)
 */
public final class FtpEventRunnable implements Runnable {
    public final int kind;
    public final Object key;
    public final Object target;
    public final long progress;
    public final Object file;

    public FtpEventRunnable(Object key, Object target, long progress, Object file, int kind) {
        this.kind = kind;
        this.key = key;
        this.target = target;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public final void run() {
        long progress = this.progress;
        Object target = this.target;
        Object fileObj = this.file;
        Object key = this.key;
        switch (this.kind) {
            case 0: {
                // Key is an event string; dispatch based on hashCode
                String event = (String) key;
                int hash = event.hashCode();
                VideoFragment fragment = (VideoFragment) target;
                // The case constants are String.hashCode values of the event strings. The equals
                // check inside each case guards against hash collisions, and unknown events are
                // ignored.
                switch (hash) {
                    case 121507350:
                        if (event.equals("ftp文件上传成功")) {
                            UiHelper.showToast(fragment.requireContext(), "上传成功");
                            Video video = fragment.selectedVideo;
                            // With no selected video, only the toast is shown.
                            if (video != null) {
                                video.markUploaded();
                                // The row at the position recorded when upload was clicked is
                                // replaced with the updated video.
                                fragment.getAdapter().setItem(fragment.position, video);
                                PhotoDatabase.markVideoUploaded(video.getPath());
                                fragment.getAdapter().notifyDataSetChanged();
                            }
                            return;
                        }
                        return;
                    case 347143148:
                        if (event.equals("ftp文件正在上传")) {
                            File file = (File) fileObj;
                            // The ratio is bytes sent over file length. For example, 512000 of
                            // 1024000 gives 0.5, which is logged as "50.0 %".
                            float ratio = (float) progress / ((file == null) ? 0 : file.length());
                            DeviceUtils.logError("上传中  " + (ratio * 100) + " %");
                            return;
                        }
                        return;
                    case 582971453:
                        if (event.equals("ftp连接失败")) {
                            UiHelper.showToast(fragment.requireContext(), "ftp连接失败");
                            return;
                        }
                        return;
                    case 1499785609:
                        if (event.equals("ftp已上传相同文件")) {
                            UiHelper.showToast(fragment.requireContext(), "存在和指定文件相同名称的文件");
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            case 1: {
                String event = (String) key;
                int hash = event.hashCode();
                TapeAct activity = (TapeAct) target;
                switch (hash) {
                    case 121507350:
                        if (event.equals("ftp文件上传成功")) {
                            UiHelper.showToast(activity, "视频上传成功");
                            // Every final event dismisses the dialog, while progress events only
                            // change its text.
                            activity.dismissDialog();
                            activity.getBinding().recordButton.setImageResource(R.drawable.video_start_icon);
                            // After a successful upload the recorder returns to Finish and shows
                            // the start icon.
                            activity.state = RecordState.Finish;
                            PhotoDatabase.markVideoUploaded(activity.outputFile.getAbsolutePath());
                            return;
                        }
                        return;
                    case 347143148:
                        if (event.equals("ftp文件正在上传")) {
                            File file = (File) fileObj;
                            float ratio = (float) progress / ((file == null) ? 0 : file.length());
                            ToastDialog dialog = activity.loadingDialog;
                            // Progress is shown only while a loading dialog exists.
                            if (dialog != null) {
                                dialog.showToast("上传中  " + (ratio * 100) + " %");
                            }
                            return;
                        }
                        return;
                    case 582971453:
                        if (event.equals("ftp连接失败")) {
                            UiHelper.showToast(activity, "ftp连接失败");
                            activity.dismissDialog();
                            return;
                        }
                        return;
                    case 1499785609:
                        if (event.equals("ftp已上传相同文件")) {
                            UiHelper.showToast(activity, "存在和指定文件相同名称的文件");
                            activity.dismissDialog();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            /* Not compiled: the other kind runs a copy of CameraX internals (not served); no job builds it.
            default: {
                // Here key holds the host, file holds the completer, target holds the executor,
                // and progress carries a start time.
                w.s_2 host = (w.s_2) key;
                Context context = host.i;
                Q.j_2 completer = (Q.j_2) fileObj;
                Executor executor = (Executor) target;
                long startTime = this.progress;
                executor.execute(new w.r_2(host, context, executor, completer, startTime));
                break;
            }
            */
        }
    }
}
