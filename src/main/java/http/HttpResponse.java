package http;

import okhttp3.Response;

/**
 * The response of an {@link HttpCall}: status code and message, and its body.
 */
public final class HttpResponse {
    public final Response raw;
    public final int code;
    public final String message;
    public final HttpResponseBody body;

    public HttpResponse(Response raw) {
        this.raw = raw;
        this.code = raw.code();
        this.message = raw.message();
        this.body = raw.body() == null ? null : new HttpResponseBody(raw.body());
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
