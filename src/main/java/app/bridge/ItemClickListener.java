/*
 * Handles the two child-view clicks on a video row in VideoFragment: kind 0 deletes the video, any
 * other kind starts its FTP upload. Both store the clicked position in the fragment, which
 * FtpEventRunnable later uses to refresh the uploaded row.
 */
package app.bridge;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;

import app.db.PhotoDatabase;
import app.monitor.AppConfig;
import ui.listener.ItemClickCallback;
import ui.listener.ItemViewHolder;

import com.tellevan.terminal.objectbox.Video;

import java.io.File;

import kotlin.concurrent.ThreadsKt;

public final class ItemClickListener implements ItemClickCallback {
    public final int kind;
    public final VideoFragment fragment;

    public ItemClickListener(VideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0: delete
    // kind 1: upload
    @Override
    public void onItemClick(ItemViewHolder adapter, View view, int position) {
        VideoFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                fragment.position = position;
                Video video = (Video) fragment.getAdapter().getItem(position);
                if (video != null) {
                    // The row is removed first, then the file on disk, the database entry and
                    // finally the media scan of the old path, so the device's media index picks up
                    // the deletion.
                    fragment.getAdapter().removeAt(position);
                    File targetFile = new File(video.getPath());
                    if (targetFile.isFile() && targetFile.exists()) {
                        targetFile.delete();
                    }
                    PhotoDatabase.getVideoBox().remove(video);
                    Context context = fragment.requireContext();
                    String[] paths = {video.getPath()};
                    MediaScannerConnection.scanFile(context, paths, null, null);
                }
                break;
            }
            default: {
                fragment.position = position;
                Video video = (Video) fragment.getAdapter().getItem(position);
                // Set even when the item is null, so a later success event finds no video to mark.
                fragment.selectedVideo = video;
                if (video != null) {
                    String token = AppConfig.carId;
                    String name = video.getName();
                    String path = video.getPath();
                    // Starts a new non-daemon thread at once; the car id serves as the remote
                    // directory.
                    ThreadsKt.thread(true, false, null, null, -1, new UploadTask(path, name, token, fragment));
                }
                break;
            }
        }
    }
}
