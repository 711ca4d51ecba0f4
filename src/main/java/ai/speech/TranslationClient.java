/*
 * Builds a JSON body from the iFlytek app id, the source and target codes and the text, then POSTs
 * it with the API key header through one HttpClient shared by all instances. The listener is
 * chosen when translate is called. A network failure, a bad status, a nonzero code or a parse
 * error each end in a single deliver call, as does a success.
 */
package ai.speech;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.TranslateData;

import java.io.IOException;

import http.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rest.RestClientBuilder;

/**
 * Translates text with the iFlytek machine translation service: a JSON POST of the text and the
 * two language codes, answered by the translation. The listener (or, when none is given,
 * {@link #callback}) gets a {@link TranslateData}, or null when the translation failed, on
 * OkHttp's thread. The service's host can be pointed elsewhere with {@code base.url.<host>}.
 */
public final class TranslationClient {
    public static final String URL = "https://itrans.xf-yun.com/v1/its";
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private static final HttpClient CLIENT = new HttpClient();

    public TranslateListener callback;

    public void translate(String tag, String from, String to, String text, TranslateListener listener) {
        // Fixed at call time, so changing callback later does not redirect a request already sent;
        // with both null the result is dropped in deliver.
        TranslateListener target = listener != null ? listener : callback;
        JsonObject body = new JsonObject();
        body.addProperty("app_id", Key.getIflyAppId(false));
        body.addProperty("from", from);
        body.addProperty("to", to);
        body.addProperty("text", text);
        Request request = new Request.Builder().url(RestClientBuilder.resolve(URL))
                .header("api-key", Key.getIflyApiKey(false))
                .post(RequestBody.create(body.toString(), JSON)).build();
        // enqueue returns at once, and the result is handled on OkHttp's thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(tag, "translate failed " + e.getMessage());
                deliver(target, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                TranslateData data = null;
                // try-with-resources closes the body on every path, including parse errors.
                try (ResponseBody responseBody = response.body()) {
                    if (response.isSuccessful() && responseBody != null) {
                        JsonObject reply = JsonParser.parseString(responseBody.string()).getAsJsonObject();
                        // A reply without a code, or with a nonzero code, leaves data null.
                        if (reply.has("code") && reply.get("code").getAsInt() == 0) {
                            // The original text is kept beside the translation taken from
                            // data.dst; a missing data or dst throws and is caught below.
                            data = new TranslateData(text, reply.getAsJsonObject("data").get("dst").getAsString());
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(tag, "translate reply error " + e.getMessage());
                }
                deliver(target, data);
            }
        });
    }

    private static void deliver(TranslateListener listener, TranslateData data) {
        if (listener != null) {
            listener.onResult(data);
        }
    }
}
