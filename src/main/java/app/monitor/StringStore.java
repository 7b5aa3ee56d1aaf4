/*
 * Keeps a fixed table from Android permission names to short Chinese labels and looks labels up by
 * permission name.
 */
package app.monitor;

import java.util.HashMap;

public abstract class StringStore {

    /**
     * Filled once by the static block below and read through getOrEmpty; it is raw-typed, so
     * lookups cast the value to String.
     */
    public static final HashMap map = new HashMap();

    // The names that the permission-denied messages list.
    static {
        map.put("android.permission.CAMERA", "相机");
        map.put("android.permission.RECORD_AUDIO", "录音");
        map.put("android.permission.ACCESS_FINE_LOCATION", "精确定位");
        map.put("android.permission.ACCESS_COARSE_LOCATION", "大致定位");
        map.put("android.permission.ACCESS_BACKGROUND_LOCATION", "后台定位");
        map.put("android.permission.READ_MEDIA_IMAGES", "读取图片");
        map.put("android.permission.READ_MEDIA_VIDEO", "读取视频");
        map.put("android.permission.READ_EXTERNAL_STORAGE", "读取存储");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "写入存储");
        map.put("android.permission.POST_NOTIFICATIONS", "通知");
    }

    /**
     * Returns the label for a known permission, e.g. "android.permission.CAMERA" gives "相机", and
     * the empty string for any other name.
     */
    public static String getOrEmpty(String key) {
        String value = (String) map.get(key);
        return value == null ? "" : value;
    }
}
