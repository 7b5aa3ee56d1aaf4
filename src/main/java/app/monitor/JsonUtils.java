package app.monitor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * The app's one Gson and a list reader for JSON arrays.
 */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    /** Reads a JSON array of cls objects; empty text gives an empty list. */
    public static <T> ArrayList<T> parseList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
