package http;

import java.io.IOException;

/**
 * Receives the outcome of an {@link HttpCall} on OkHttp's thread: the response whatever its
 * status, or the failure to get one.
 */
public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
