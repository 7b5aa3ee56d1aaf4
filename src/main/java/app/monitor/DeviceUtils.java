/*
 * Wraps an MMKV store for typed reads and writes, writes caller-tagged log lines when logging is
 * enabled, and opens the vendor-specific screen where auto-start can be allowed. The store and log
 * helpers work apart from the settings helpers, except that reads and writes log their keys and
 * values. For the settings screens, getVendor classifies the device from its manufacturer string
 * and openAutoStartSettings launches the matching component. Each vendor path ends at
 * openAppDetailsSettings when its own screen cannot be started.
 */
package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public final class DeviceUtils {
    public static final DeviceUtils instance = new DeviceUtils();
    /**
     * Must be assigned before any get or put call, since those read it without a null check.
     */
    public static MMKV mCache;

    /**
     * Returns false for a missing key; the value is read once for the log line and again for the
     * result.
     */
    public static boolean getBoolean(String key) {
        logError("key " + key + "   value  " + mCache.decodeBool(key, false));
        return mCache.decodeBool(key, false);
    }

    /**
     * defValue comes back when the key has no stored int.
     */
    public static int getInt(int defValue, String key) {
        return mCache.decodeInt(key, defValue);
    }

    /**
     * A missing key yields MMKV's own default for longs, as no default is passed.
     */
    public static long getLong(String key) {
        return mCache.decodeLong(key);
    }

    /**
     * Maps a missing entry to the empty string so callers never receive null.
     */
    public static String getString(String key) {
        String value = mCache.decodeString(key);
        return value == null ? "" : value;
    }

    public static final void logError(String msg) {
        // These messages go out at error priority, and only when logging is enabled.
        log(instance, Log.ERROR, msg);
    }

    // Stores the value under the key; types other than the listed ones are ignored.
    public static void put(Object value, String key) {
        // Logged before the type checks, so a value of an unsupported type still appears in the
        // log although nothing is stored.
        logError("key " + key + "   value  " + value);
        if (value instanceof String) {
            mCache.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mCache.encode(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            mCache.encode(key, ((Number) value).longValue());
        } else if (value instanceof Float) {
            mCache.encode(key, ((Number) value).floatValue());
        } else if (value instanceof Double) {
            mCache.encode(key, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            mCache.encode(key, (Boolean) value);
        } else if (value instanceof byte[]) {
            mCache.encode(key, (byte[]) value);
        }

    }

    // Prefixes the message with the thread and source position of the first caller outside this class.
    public static String withCallerInfo(String msg) {
        // Walking from the top, native frames and frames of Thread and of this class are passed
        // over; for app code calling logError, the getStackTrace, withCallerInfo, log and logError
        // frames are skipped and the app frame is used.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String callerInfo = null;
        if (stackTrace != null) {

            StackTraceElement element;
            int length = stackTrace.length;

            for (int index = 0; index < length; index++) {
                element = stackTrace[index];
                if (!element.isNativeMethod() && !Objects.equals(element.getClassName(), Thread.class.getName()) && !Objects.equals(element.getClassName(), DeviceUtils.class.getName())) {
                    // Produces a tag such as "[main(2): MainActivity.java:42]", which is joined
                    // directly in front of the message with no space.
                    callerInfo = "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + element.getFileName() + ":" + element.getLineNumber() + "]";
                    break;
                }
            }
        }

        return callerInfo + msg;
    }

    public static RomVendor getVendor() {
        // Locale.ROOT keeps lowercasing independent of the device language, so the substring
        // checks behave the same on every device.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);

        // Checks run in order and the first match wins; sub-brands share their parent's value,
        // e.g. a manufacturer of "HONOR" lowercases to "honor" and returns HUAWEI.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return RomVendor.HUAWEI;
        }
        if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || manufacturer.contains("blackshark")) {
            return RomVendor.XIAOMI;
        }
        if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
            return RomVendor.VIVO;
        }
        if (manufacturer.contains("oppo") || manufacturer.contains("realme") || manufacturer.contains("oneplus")) {
            return RomVendor.OPPO;
        }
        if (manufacturer.contains("meizu")) {
            return RomVendor.MEIZU;
        }
        if (manufacturer.contains("samsung")) {
            return RomVendor.SAMSUNG;
        }
        return RomVendor.OTHER;
    }

    public static void openAutoStartSettings(Context ctx) {
        try {
            Intent intent;
            ComponentName comp;
            // Each branch returns once its screen is started; a failure to start one, such as a
            // missing component, reaches the outer catch and falls back to the app details page.
            switch (getVendor()) {
                case HUAWEI:
                    openHuaweiSettings(ctx);
                    return;

                case XIAOMI:
                    intent = new Intent();
                    comp  = new ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.MainAcitivty");
                    intent.setComponent(comp);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when ctx is not an Activity.
                    ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;

                case VIVO:
                    intent = new Intent();
                    comp  = new ComponentName(
                            "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.PermissionsManagerActivity");
                    intent.setComponent(comp);
                    ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;

                case OPPO:
                case REALME:
                    intent = new Intent();
                    comp  = new ComponentName(
                            "com.coloros.safecenter",
                            "com.coloros.safecenter.permission.PermissionManagerActivity");
                    intent.setComponent(comp);
                    ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;

                case MEIZU:
                    openMeizuSettings(ctx);
                    return;

                case SAMSUNG:
                    // Samsung has its own catch, so its fallback runs here; this intent is started
                    // without the new-task flag.
                    try {
                        intent = new Intent("com.samsung.android.sm_cn.ACTION_AUTO_RUN");
                        comp = new ComponentName(
                                "com.samsung.android.sm",
                                "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
                        intent.setComponent(comp);
                        ctx.startActivity(intent);
                    } catch (Exception e) {
                        openAppDetailsSettings(ctx);
                    }
                    return;

                // OTHER and any vendor without a dedicated branch land on the app details page.
                default:
                    openAppDetailsSettings(ctx);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(ctx);
        }
    }

    /**
     * Opens the system app-info page for this package; it has no catch of its own, so a failure
     * here propagates to the caller, including out of the fallback paths above.
     */
    public static void openAppDetailsSettings(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
        ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Tries the brand-specific protection screen first, then the Huawei startup manager list, then
     * the app details page, each step only if the previous start threw.
     */
    public static void openHuaweiSettings(Context ctx) {
        try {
            Intent intent = new Intent();
            ComponentName comp;
            boolean isHonor = false;

            try {
                // BRAND is read through reflection, and any failure leaves isHonor false so the
                // Huawei screen is tried.
                Field field = Build.class.getField("BRAND");
                Object result = (field != null) ? field.get(null) : null;
                String brandString = (result != null) ? result.toString() : null;
                if (brandString != null) {
                    isHonor = brandString.toLowerCase(Locale.ROOT).contains("honor");
                }
            } catch (Exception e) {
                // ignore
            }

            if (isHonor) {
                comp = new ComponentName(
                        "com.hihonor.android.honor.phonesettings",
                        "com.hihonor.android.honor.phonesettings.manualcategory.ManualCategoryActivity");
            } else {
                comp = new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity");
            }

            intent.setComponent(comp);
            ctx.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                intent.setComponent(comp);
                ctx.startActivity(intent);
            } catch (Exception e2) {
                openAppDetailsSettings(ctx);
            }
        }
    }

    /**
     * Passes this app's package name in the packageName extra; any failure to start falls back to
     * the app details page.
     */
    public static void openMeizuSettings(Context ctx) {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", ctx.getPackageName());
            ComponentName comp = new ComponentName(
                    "com.meizu.safe",
                    "com.meizu.safe.security.AppSecActivity");
            intent.setComponent(comp);
            ctx.startActivity(intent);
        } catch (Exception e) {
            openAppDetailsSettings(ctx);
        }
    }

    /**
     * Writes at debug priority, under the same BuildConfig.enabled gate as logError.
     */
    public static void log(String msg) {
        log(instance, Log.DEBUG, msg);
    }

    // The agreement screen's action ("去设置") opens this app's system settings page.
    public static void onAgreementClick(Context ctx) {
        openAppDetailsSettings(ctx);
    }

    /**
     * Nothing is written unless BuildConfig.enabled is true; priorities other than the five
     * matched here, such as Log.ASSERT, are dropped.
     */
    public static void log(DeviceUtils self, int priority, String msg) {
        if (BuildConfig.enabled) {
                switch (priority) {
                    case Log.ERROR:
                        Log.e("Logger-->  ", withCallerInfo(msg));
                        break;
                    case Log.WARN:
                        Log.w("Logger-->  ", withCallerInfo(msg));
                        break;
                    case Log.INFO:
                        Log.i("Logger-->  ", withCallerInfo(msg));
                        break;
                    case Log.DEBUG:
                        Log.d("Logger-->  ", withCallerInfo(msg));
                        break;
                    case Log.VERBOSE:
                        Log.v("Logger-->  ", withCallerInfo(msg));
                        break;
                    default:
                        break;
                }
        }
    }

}
