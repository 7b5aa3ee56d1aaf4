/*
 * Guesses whether a buffer holds UTF-8 text by copying at most its first 64 bytes, without
 * consuming them, and decoding up to 16 code points from the copy.
 */
package com.tellevan.terminal.net;

import okio.Buffer;

import java.io.EOFException;

public final class Utf8Kt {
    public static final boolean isProbablyUtf8(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size();
            buffer.copyTo(prefix, 0, Math.min(byteCount, 64));
            int i = 0;
            while (true) {
                if (i < 16) {
                    if (prefix.exhausted()) break;
                    int codePoint = prefix.readUtf8CodePoint();
                    // Tab, newline and carriage return are control characters but also whitespace,
                    // so they pass; a NUL byte fails.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                    i++;
                }
                else break;
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
