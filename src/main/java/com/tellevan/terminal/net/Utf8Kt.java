package com.tellevan.terminal.net;

import okio.Buffer;

import java.io.EOFException;

public final class Utf8Kt {
    public static final boolean isProbablyUtf8(Buffer imp) {
        try {
            final Buffer buffer = imp;
            Buffer prefix = new Buffer();
            long byteCount = buffer.size();
            long minLong = Math.min(byteCount, 64);
            buffer.copyTo(prefix, 0, minLong);
            int i = 0;
            while (true) {
                if (i < 16) {
                    if (prefix.exhausted()) break;
                    int codePoint = prefix.readUtf8CodePoint();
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
