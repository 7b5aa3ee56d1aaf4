/*
 * Encrypts a string and writes the hex result to up to three stores, chosen by bit flags: the
 * system Settings table, PrefsWriter, and the private preferences file FNAME. Callers share one
 * instance through getInstance. Its constructor builds a WeakTargetHandler that holds the instance
 * weakly. On a type-0 message, that handler calls persist with the message text and uses
 * message.what as the flags. When persist is called on the main thread, it hands the work to a
 * ParamRunnable. settingKey is the key under which every store saves the value, so it must be set
 * before persist runs.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 将字符串加密后写入 Settings、PrefsWriter 与 SharedPreferences;
 */
public final class DeviceIdStore {
    /**
     * Settings键名;
     */
    public String settingKey;

    /**
     * 保存首选项文件名称
     */
    public static final String FNAME = CryptoUtil.decodeLiteral("SU2hhcmVkUHJlZmVyZW5jZUFkaXU");

    /**
     * 构造函数;
     */
    public DeviceIdStore(Context ct) {
        // Keeps the application context rather than the caller's, so the long-lived instance does
        // not hold an Activity.
        this.context = ct.getApplicationContext();
        // On a thread without a Looper, the no-argument Handler constructor would throw, so the
        // handler is bound to the main looper there.
        if (Looper.myLooper() == null) {
            new WeakTargetHandler(Looper.getMainLooper(), this);
        } else {
            new WeakTargetHandler(this);
        }
    }

    /**
     * 单例;
     */
    public static DeviceIdStore instance;

    /**
     * 应用上下文;
     */
    public final Context context;

    /**
     * 单例模式;
     */
    public static DeviceIdStore getInstance(Context context) {
        // The check is repeated inside the lock so that two racing threads create only one
        // instance. The context passed on later calls is ignored.
        if (instance == null) {
            synchronized (DeviceIdStore.class) {
                if (instance == null) {
                    instance = new DeviceIdStore(context);
                }
            }
        }
        return instance;
    }


    /**
     * 持久化存储; 在主线程调用时转到子线程执行;
     */
    public final synchronized void persist(String content, int count) {
        // On the main thread the same arguments go to a ParamRunnable, and this call returns
        // without writing anything itself.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ParamRunnable runnable = new ParamRunnable(this, content, count, 0);
            runnable.start();
        } else {
            // If encoding or encryption throws, encoded stays null and no store is written.
            String encoded = null;
            try {
                byte[] rawBytes = content.getBytes("UTF-8");
                byte[] out = SecurePrefs.encryptAes(rawBytes);
                encoded = HexEncoder.encode(out);
            } catch (Throwable e) {
            }
            if (!TextUtils.isEmpty(encoded)) {
                // count is a bit set: 0x1 selects Settings.System, 0x10 selects PrefsWriter, and
                // 0x100 selects the FNAME file. For example, 0x111 writes all three and 0x10
                // writes only PrefsWriter.
                if ((1 & count) > 0) {
                    try {
                        // Writing system settings can throw without the needed permission. The
                        // exception is swallowed so the remaining stores are still tried.
                        Settings.System.putString(context.getContentResolver(), settingKey, encoded);
                    } catch (Exception ignored) {
                    }
                }
                if ((0x10 & count) > 0) {
                    PrefsWriter.write(context, settingKey, encoded);
                }
                if ((0x100 & count) > 0) {
                    SharedPreferences secureCaches = context.getSharedPreferences(FNAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor secureEditor = secureCaches.edit();
                    secureEditor.putString(settingKey, encoded);
                    // apply commits in the background, so the value may not be on disk when
                    // persist returns.
                    secureEditor.apply();
                }
            }
        }
    }
}
