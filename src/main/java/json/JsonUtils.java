package json;

import com.google.gson.Gson;

/**
 * The app's Gson, for the values it keeps as JSON in its preferences.
 */
public final class JsonUtils {
    public static final Gson gson = new Gson();
    public static final JsonUtils parser = new JsonUtils();

    private JsonUtils() {
    }

    /** The value of this class in the JSON text, null for null or malformed text. */
    public <T> T fromJson(Class<T> type, String json) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
