/*
 * Wraps one OkHttp call: the constructor creates it from the client and request, enqueue runs it
 * off the caller's thread and passes the outcome to an HttpCallback with this wrapper as the call,
 * and cancel stops it.
 */
package http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One plain HTTP request sent by OkHttp. The response is closed once the callback returns.
 */
public class HttpCall {
    public final Call call;

    public HttpCall(OkHttpClient client, Request request) {
        this.call = client.newCall(request);
    }

    public void enqueue(HttpCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(HttpCall.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // The response is closed when the callback returns, so the callback must read the
                // body before then; a kept HttpResponse can no longer be read.
                try (Response r = response) {
                    callback.onResponse(HttpCall.this, new HttpResponse(r));
                }
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
