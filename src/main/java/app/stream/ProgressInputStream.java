package app.stream;

import app.checks.Checks;

import app.auth.FtpTimeoutCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取InputStream的时候会自动上报上传进度给FtpTimeoutCallback
 */
public final class ProgressInputStream extends InputStream {
    /**
     * Reads are delegated to this stream; closing this wrapper does not close it.
     */
    public final BufferedInputStream stream;
    public final FtpTimeoutCallback listener;
    public final File localFile;
    /**
     * Counts only bytes actually returned, so the end-of-stream value -1 never lowers it.
     */
    public long bytesRead;
    public long lastReported;
    public boolean closed;

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        Checks.checkNotNullParameter(buffer, "b");
        count = this.stream.read(buffer, offset, count);
        reportProgress(count);
        return count;
    }

    public ProgressInputStream(BufferedInputStream bufferedInputStream, FtpTimeoutCallback ftpTimeoutCallback, File file) {
        super();
        Checks.checkNotNullParameter(ftpTimeoutCallback, "listener");
        Checks.checkNotNullParameter(file, "localFile");
        this.stream = bufferedInputStream;
        this.listener = ftpTimeoutCallback;
        this.localFile = file;
    }

    @Override
    public final int read() throws IOException {
        int read = this.stream.read();
        reportProgress(read);
        return read;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (this.closed) {
            throw new IOException("already closed");
        } else {
            this.closed = true;
        }
    }

    /**
     * Reports once bytesRead exceeds lastReported by more than 10240; with lastReported 0, a total
     * of 10241 reports and 10240 does not.
     */
    public final void reportProgress(int count) {
        // Zero and -1 (end of stream) add nothing to the total.
        if (count > 0) {
            this.bytesRead += count;
        }
        long total = this.bytesRead;
        // 距上次上报超过 10240 字节时上报进度
        if (total - this.lastReported > 10240) {
            this.listener.onProgress("ftp文件正在上传", total, this.localFile);
        } else {
            total = 0;
        }
        this.lastReported = total;
    }
}
