/*
 * Turns a FileInputStream into successive text lines. Bytes read past one line stay in the buffer
 * for the next call, and after close every readLine fails with an IOException.
 */
package app.auth;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 带缓冲的行读取器（仅支持 US-ASCII）。
 *
 * - readLine() 会优先在 buffer 内找到 '\n'，找不到才继续从流中读取并拼接
 * - 同步粒度是对底层 FileInputStream 加锁，保证“同一个流上的读取串行化”
 */
public final class LineReader implements Closeable {

    // 底层二进制流
    public final FileInputStream stream;
    /**
     * After the constructor check, this is always US_ASCII.
     */
    public final Charset charset;

    // 内部缓冲区；读进来的字节会暂存在这里，关闭后为 null
    public byte[] buffer;

    // buffer 中有效数据范围： [pos, end)
    public int pos;
    public int end;
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            // A null charset is rejected with a NullPointerException before the encoding check.
            throw null;
        }
        if (!charset.equals(US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        // 8192 bytes; a line not found in one fill goes through the slow multi-read path.
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (stream) {
            // A null buffer marks the reader as closed, so a second close does not close the
            // stream again.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * 读取下一行（不含换行符）。
     *
     * @throws EOFException 到达文件末尾且无更多数据
     */
    public final String readLine() throws IOException {
        synchronized (stream) {
            byte[] buf = buffer;
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // 如果 buffer 已经读完，则先补充数据
            if (pos >= end) {
                int n = stream.read(buf, 0, buf.length);
                if (n == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = n;
            }

            // 第一阶段：在当前 buffer 内寻找换行符
            for (int i = pos; i != end; ++i) {
                if (buf[i] != '\n') {
                    continue;
                }

                // 兼容 \r\n：如果换行符前是 \r，则把 \r 也当作行尾一并去掉
                int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                // For buffer bytes "ab\r\ncd" with pos 0, '\n' is at 3 and lineEnd is 2, so "ab"
                // is returned and pos becomes 4.
                String res = new String(buf, pos, lineEnd - pos, charset.name());
                pos = i + 1;
                return res;
            }

            // 第二阶段：buffer 内找不到行尾，则进入“多次填充 + 缓冲输出”的慢速路径
            LineBuffer out = new LineBuffer(this, (end - pos) + 80, 0);
            while (true) {
                out.write(buf, pos, end - pos);
                // Setting end to -1 leaves pos >= end, so if the read below throws, the next call
                // refills instead of rereading stale bytes.
                end = -1;
                int n = stream.read(buf, 0, buf.length);
                // Reaching end of stream mid-line discards the partial line, so final bytes
                // without a '\n' are never returned.
                if (n == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = n;
                for (int i = pos; i != end; ++i) {
                    if (buf[i] != '\n') {
                        continue;
                    }
                    if (i != pos) {
                        out.write(buf, pos, i - pos);
                    }
                    // pos moves past the newline, so the rest of this fill serves the next call.
                    pos = i + 1;
                    return out.toString();
                }
            }
        }
    }
}
