package connection;

import http.HttpClient;
import okhttp3.Request;

/**
 * A plain request on the given client; the last argument (a web socket upgrade) is always false
 * here and is not supported.
 */
public final class HttpCall extends http.HttpCall {
    public HttpCall(HttpClient client, Request request, boolean forWebSocket) {
        super(client, request);
        if (forWebSocket) {
            throw new UnsupportedOperationException("web socket calls");
        }
    }
}
