/*
 * Runs the upload on the calling thread with the instance held by FtpCredentials.lazyInstance,
 * reporting through the activity's upload listener.
 */
package app.camera2;

import app.media.FtpCredentials;

import com.tellevan.terminal.ui.media.TapeAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Uploads the recorder's last video under fileName to the remoteDir folder of the login's FTP server. */
public final class UploadTask implements Function0<Unit> {
    public final TapeAct activity;
    public final String fileName;
    public final String remoteDir;

    public UploadTask(TapeAct activity, String fileName, String remoteDir) {
        this.activity = activity;
        this.fileName = fileName;
        this.remoteDir = remoteDir;
    }

    @Override
    public Unit invoke() {
        FtpCredentials uploader = (FtpCredentials) FtpCredentials.lazyInstance.getValue();
        // For remoteDir "video" the remote path is "/video//".
        uploader.upload(activity.outputFile, fileName, "/" + remoteDir + "//", activity.uploadListener);
        return Unit.INSTANCE;
    }
}
