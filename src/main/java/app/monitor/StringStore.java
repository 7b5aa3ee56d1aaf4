package app.monitor;

import java.util.HashMap;

public abstract class StringStore {

    public static final HashMap map = new HashMap();

    /**
     * Both an absent key and a stored null yield an empty string.
     */
    public static String getOrEmpty(String key) {
        String value = (String) map.get(key);
        return value == null ? "" : value;
    }
}
