/*
 * Function run on a background thread by ItemClickListener to upload one video file over FTP
 * through the shared FtpCredentials instance, reporting events to the fragment's FtpEventPoster.
 */
package app.bridge;

import app.media.FtpCredentials;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadTask implements Function0 {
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
    public final Object invoke() {
        FtpCredentials uploader = (FtpCredentials) FtpCredentials.lazyInstance.getValue();
        File target = new File(filePath);
        // The remote path wraps the directory in slashes: a car id "12" gives "/12//".
        String remotePath = "/" + remoteDir + "//";
        FtpEventPoster callback = this.fragment.listener;
        uploader.upload(target, fileName, remotePath, callback);
        return Unit.INSTANCE;
    }
}
