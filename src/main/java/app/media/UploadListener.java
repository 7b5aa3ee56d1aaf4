package app.media;

import java.io.File;

/**
 * Hears one FTP upload: event is "ftp文件正在上传" (bytes sent so far), "ftp文件上传成功",
 * "ftp连接失败" or "ftp已上传相同文件".
 */
public interface UploadListener {
    void onProgress(String event, long bytes, File file);
}
