package app.media;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import app.monitor.AppConfig;
import app.stream.ProgressInputStream;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The FTP account from the login (user, password and a client; host and port are
 * AppConfig.ftpHost and AppConfig.ftpPort) and the uploader of recorded videos.
 */
public final class FtpCredentials {
    /** The one instance: InstanceProvider kind 0 makes it with the default user and root. */
    public static final Lazy lazyInstance = LazyKt.lazy(new InstanceProvider(0));

    public String username;
    public String remoteRoot;
    public String user;
    public String password;
    public FTPClient client;

    /**
     * Sends file to remoteDir (made when missing) under name. The listener hears the progress
     * from ProgressInputStream and then one closing event. Runs on the caller's thread.
     */
    public final synchronized void upload(File file, String name, String remoteDir, UploadListener listener) {
        FTPClient ftp = client != null ? client : new FTPClient();
        client = ftp;
        try {
            ftp.connect(AppConfig.ftpHost, AppConfig.ftpPort);
            if (!ftp.login(user != null ? user : username, password)) {
                listener.onProgress("ftp连接失败", 0L, file);
                return;
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            for (String dir : remoteDir.split("/")) {
                if (!dir.isEmpty() && !ftp.changeWorkingDirectory(dir)) {
                    ftp.makeDirectory(dir);
                    ftp.changeWorkingDirectory(dir);
                }
            }
            String[] names = ftp.listNames();
            if (names != null && Arrays.asList(names).contains(name)) {
                listener.onProgress("ftp已上传相同文件", 0L, file);
                return;
            }
            boolean stored;
            try (InputStream in = new ProgressInputStream(new BufferedInputStream(new FileInputStream(file)), listener, file)) {
                stored = ftp.storeFile(name, in);
            }
            listener.onProgress(stored ? "ftp文件上传成功" : "ftp连接失败", file.length(), file);
        } catch (IOException e) {
            listener.onProgress("ftp连接失败", 0L, file);
        } finally {
            try {
                if (ftp.isConnected()) {
                    ftp.logout();
                    ftp.disconnect();
                }
            } catch (IOException ignored) {
                // the session is over either way
            }
        }
    }
}
