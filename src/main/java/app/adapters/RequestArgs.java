package app.adapters;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One invocation of a service method as an OkHttp call: the request is built from the arguments
 * when the call is sent, and a 2xx body is converted to the method's type. The response reaches
 * the callback as a {@link MultiTypeHolder} of kind 0 (the raw response, the converted body and,
 * for another status, the error body).
 */
public final class RequestArgs implements ApiCall<Object> {
    public final RequestFactory requestFactory;
    public final Object[] args;
    public final Call.Factory callFactory;
    public final ItemListener responseConverter;
    private Call rawCall;
    private boolean executed;
    private volatile boolean canceled;

    public RequestArgs(RequestFactory requestFactory, Object[] args, Call.Factory callFactory, ItemListener responseConverter) {
        this.requestFactory = requestFactory;
        this.args = args;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    private synchronized Call rawCall() throws IOException {
        if (executed) {
            throw new IllegalStateException("Already executed.");
        }
        executed = true;
        rawCall = callFactory.newCall(requestFactory.create(args));
        if (canceled) {
            rawCall.cancel();
        }
        return rawCall;
    }

    @Override
    public void enqueue(ApiCallback<Object> callback) {
        Call call;
        try {
            call = rawCall();
        } catch (IOException | RuntimeException e) {
            callback.onFailure(this, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(RequestArgs.this, e);
            }

            @Override
            public void onResponse(Call c, Response raw) {
                MultiTypeHolder response;
                try {
                    response = parse(raw);
                } catch (RuntimeException | IOException e) {
                    callback.onFailure(RequestArgs.this, e);
                    return;
                }
                callback.onResponse(RequestArgs.this, response);
            }
        });
    }

    @Override
    public MultiTypeHolder execute() throws IOException {
        return parse(rawCall().execute());
    }

    /** Reads the whole body, so the connection is released whatever happens next. */
    private MultiTypeHolder parse(Response raw) throws IOException {
        ResponseBody body = raw.body();
        if (!raw.isSuccessful()) {
            ResponseBody errorBody = body == null ? null : ResponseBody.create(body.bytes(), body.contentType());
            return new MultiTypeHolder(raw, null, errorBody, 0);
        }
        if (body == null || raw.code() == 204 || raw.code() == 205) {
            if (body != null) {
                body.close();
            }
            return new MultiTypeHolder(raw, null, null, 0);
        }
        return new MultiTypeHolder(raw, responseConverter.convert(body), null, 0);
    }

    @Override
    public void cancel() {
        canceled = true;
        Call call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
