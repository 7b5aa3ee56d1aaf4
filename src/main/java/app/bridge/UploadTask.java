package app.bridge;

import app.media.FtpUploader;
import app.text.StringUtils;

import java.io.File;

/**
 * Carries one video upload. remoteDir receives the login token from ItemClickListener.
 */
public final class UploadTask implements B2.a_2 {
    public final String filePath;
    public final String fileName;
    public final String remoteDir;
    public final VideoFragment fragment;

    public UploadTask(String filePath, String fileName, String remoteDir, VideoFragment fragment) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.remoteDir = remoteDir;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        FtpUploader uploader = (FtpUploader) ((o2.a_2) FtpUploader.instanceHolder).getValue();
        File target = new File(filePath);
        String remotePath = StringUtils.concat(new StringBuilder("/"), remoteDir, "//");
        // Upload events go to the fragment's listener, which posts them back to that same
        // fragment.
        b1.z_2 callback = this.fragment.listener;
        uploader.upload(target, fileName, remotePath, callback);
        return o2.i_2.c;
    }
}
