package app.json;

import com.google.gson.Gson;

/**
 * The Gson instance that turns saved objects (the current white noise) into JSON and back.
 */
public final class JsonConverter {

    public static final Gson converter = new Gson();

    private JsonConverter() {
    }
}
