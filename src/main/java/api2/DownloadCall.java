/*
 * Fetches a whole file with one GET through a single OkHttp client shared by every instance. The
 * result goes to an ApiCallback, either asynchronously through enqueue or on the caller's thread
 * through execute. The request is built once in the constructor, and cancel and isCanceled act on
 * it. OkHttp runs a call only once, so each instance supports just one of enqueue or execute.
 */
package api2;

import java.io.IOException;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A plain GET of a whole file, such as a firmware image, answered as a response whose body is the
 * file's bytes, to be read by the callback.
 */
final class DownloadCall implements ApiCall<ResponseBody> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Call call;

    DownloadCall(String url) {
        this.call = CLIENT.newCall(new Request.Builder().url(url).build());
    }

    @Override
    public void enqueue(ApiCallback<ResponseBody> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(DownloadCall.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // The body is handed over unread; whoever reads it must also close it.
                callback.onResponse(DownloadCall.this, new MultiTypeHolder(response, response.body(), null, 0));
            }
        });
    }

    @Override
    public MultiTypeHolder execute() throws IOException {
        Response response = call.execute();
        return new MultiTypeHolder(response, response.body(), null, 0);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }
}
