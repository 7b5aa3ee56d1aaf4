/*
 * Wraps a buffered stream and counts the bytes its reads return. It calls the upload listener with
 * the running total and the local file each time more than 10240 bytes have passed since the last
 * report. Both read methods hand their result to reportProgress, and close shuts the wrapped
 * stream only once.
 */
package app.stream;

import app.media.UploadListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取InputStream的时候会自动上报上传进度给UploadListener
 */
public final class ProgressInputStream extends InputStream {
    /**
     * Reads are delegated to this stream; closing this wrapper closes it too.
     */
    public final BufferedInputStream stream;
    public final UploadListener listener;
    public final File localFile;
    /**
     * Running byte count; only positive read results add to it.
     */
    public long bytesRead;
    /**
     * Total at the most recent report, starting at 0.
     */
    public long lastReported;
    public boolean closed;

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "b");
        count = this.stream.read(buffer, offset, count);
        reportProgress(count);
        return count;
    }

    public ProgressInputStream(BufferedInputStream bufferedInputStream, UploadListener listener, File file) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(file, "localFile");
        this.stream = bufferedInputStream;
        this.listener = listener;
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
        // A second close does nothing, as Closeable asks.
        if (this.closed) {
            return;
        } else {
            this.closed = true;
            this.stream.close();
        }
    }

    public final void reportProgress(int count) {
        // End of stream (-1) and empty reads (0) leave the total unchanged but still reach the
        // threshold check.
        if (count > 0) {
            this.bytesRead += count;
        }
        long total = this.bytesRead;
        // 距上次上报超过 10240 字节时上报进度
        if (total - this.lastReported > 10240) {
            this.listener.onProgress("ftp文件正在上传", total, this.localFile);
            this.lastReported = total;
        }
    }
}
