package com.tellevan.terminal.net;

import g3.f_2;

import java.io.EOFException;

public final class Utf8Kt {
    public static final boolean isProbablyUtf8(f_2 imp) {
        try {
            final f_2 buffer = imp;
            f_2 prefix = new f_2();
            long byteCount = buffer.b;
            long minLong = Math.min(byteCount, 64);
            buffer.o(prefix, 0, minLong);
            int i = 0;
            while (true) {
                if (i < 16) {
                    if (prefix.w()) break;
                    int codePoint = prefix.I();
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
