package app.adapters;

import java.util.Map;

import http.MultipartPart;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Applies one argument of a service method to the request being built, as its parameter's
 * annotation says. Null arguments are left out.
 */
public final class ParameterHandler {
    public static final int QUERY = 0;
    public static final int QUERY_MAP = 1;
    public static final int FIELD = 2;
    public static final int PART = 3;
    public static final int BODY = 4;
    public static final int URL = 5;

    public final int kind;
    public final String name;
    /** Writes a {@link #BODY} argument; null for the other kinds. */
    public final ItemListener converter;

    public ParameterHandler(int kind, String name, ItemListener converter) {
        this.kind = kind;
        this.name = name;
        this.converter = converter;
    }

    /** The parts of a request while its arguments are applied. */
    public static final class Parts {
        public HttpUrl.Builder url;
        public FormBody.Builder form;
        public MultipartBody.Builder multipart;
        public RequestBody body;
    }

    public void apply(Parts parts, Object value) {
        if (value == null) {
            return;
        }
        switch (kind) {
            case QUERY:
                parts.url.addQueryParameter(name, String.valueOf(value));
                break;
            case QUERY_MAP:
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getValue() != null) {
                        parts.url.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                break;
            case FIELD:
                parts.form.add(name, String.valueOf(value));
                break;
            case PART:
                parts.multipart.addPart(((MultipartPart) value).part);
                break;
            case BODY:
                parts.body = (RequestBody) converter.convert(value);
                break;
            default:
                parts.url = parts.url.build().resolve(String.valueOf(value)).newBuilder();
                break;
        }
    }
}
