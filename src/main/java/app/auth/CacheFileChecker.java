/*
 * Answers a yes/no check in one of two modes fixed by the constructor used: mode 1 asks AesCipher
 * for the state of a stored Context, and mode 0 tests whether a directory path holds enough
 * entries.
 */
package app.auth;

import android.content.Context;

import java.io.File;

public final class CacheFileChecker extends CacheCheck {
    public final int mode;
    public Object payload;

    public CacheFileChecker(Context context) {
        super();
        this.mode = 1;
        this.payload = context;
    }

    public CacheFileChecker(CacheCheck cacheCheck) {
        super(cacheCheck);
        this.mode = 0;
    }

    @Override // app.auth.CacheCheck
    public final boolean check() {
        int count;
        // Mode 0 reads payload as a path string. A missing path or any failure counts as zero
        // entries, including list() returning null for a plain file. Only 30 or more entries pass,
        // so 29 gives false.
        switch (this.mode) {
            case 0:
                String str = (String) this.payload;
                try {
                    File file = new File(str);
                    if (file.exists()) {
                        count = file.list().length;
                    } else {
                        count = 0;
                    }
                } catch (Throwable th) {
                    ErrorReporter.report(th, "fus", "gfn");
                    count = 0;
                }
                if (count < 30) {
                    return false;
                }
                return true;
            default:
                // Mode 1 passes only when the Context's state equals 1.
                return AesCipher.getState((Context) this.payload) == 1;
        }
    }
}
