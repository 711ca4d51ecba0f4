/*
 * Turns HTTP bodies into objects and back with one Gson. create gives a reader for a response type
 * and createRequest gives a writer for a request type; each is returned as an ItemListener lambda
 * that runs once per body. A ResponseBody type is copied into memory rather than parsed, and any
 * other type goes through Gson's adapter for it.
 */
package converters;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import app.adapters.FaqTitleViewHolder;
import app.adapters.ItemListener;
import app.camera2.ConverterProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Reads response bodies and writes request bodies as JSON with Gson.
 */
public final class JsonConverterFactory extends FaqTitleViewHolder {
    /**
     * Every request body is sent with this media type, so the JSON text goes out as UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    @Override
    public ItemListener create(Type type, Annotation[] annotations, ConverterProvider provider) {
        if (type == ResponseBody.class) {
            // A file: its bytes as they came, read whole so the connection is released.
            return value -> {
                try (ResponseBody body = (ResponseBody) value) {
                    return ResponseBody.create(body.bytes(), body.contentType());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            };
        }
        // The adapter is looked up once per create call and shared by every body the returned
        // reader handles.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            ResponseBody body = (ResponseBody) value;
            try (JsonReader reader = gson.newJsonReader(body.charStream())) {
                Object result = adapter.read(reader);
                // Content after the first value, such as {"a":1}{"b":2}, fails here instead of
                // being ignored.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } catch (IOException e) {
                // Failures while reading surface as UncheckedIOException that carries the original
                // IOException as its cause.
                throw new UncheckedIOException(e);
            }
        };
    }

    @Override
    public ItemListener createRequest(Type type, Annotation[] annotations) {
        // The declared type, not the value's runtime class, drives serialisation, so generic
        // fields keep their declared shape.
        return value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
