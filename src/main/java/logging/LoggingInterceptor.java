/*
 * An OkHttp interceptor that writes each exchange to the API logger, with more detail as level
 * rises. At 1 or below, the request passes through untouched. From 2, the request line and the
 * response status with its elapsed time are logged, and a failed call is logged and then rethrown.
 */
package logging;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import drm.MultiCallback;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its response through the API's logger. level: 1 nothing, 2 the request
 * and response lines, 3 also the headers, 4 also the bodies.
 */
public final class LoggingInterceptor implements Interceptor {
    /**
     * Caps logged bodies: a request body of 100000 bytes is over 65536, so it is logged as
     * "(100000-byte body)", and at most this many response bytes are shown.
     */
    private static final long MAX_BODY = 64 * 1024;
    public final MultiCallback logger;
    public int level = 1;

    public LoggingInterceptor(MultiCallback logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level <= 1) {
            return chain.proceed(request);
        }
        logger.logApi("--> " + request.method() + " " + request.url());
        if (level >= 3) {
            logger.logApi(request.headers().toString());
        }
        if (level >= 4 && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.logApi(buffer.size() > MAX_BODY ? "(" + buffer.size() + "-byte body)" : buffer.readUtf8());
        }
        // Timing starts just before the call, so the logged figure covers the rest of the chain
        // and the network; for example, 250000000 ns divided by 1000000 gives 250ms.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.logApi("<-- HTTP FAILED: " + e);
            throw e;
        }
        logger.logApi("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + (System.nanoTime() - start) / 1_000_000 + "ms)");
        if (level >= 3) {
            logger.logApi(response.headers().toString());
        }
        ResponseBody body = response.body();
        if (level >= 4 && body != null) {
            // peekBody copies up to MAX_BODY bytes without using up the body, so the caller can
            // still read all of it.
            logger.logApi(new String(response.peekBody(MAX_BODY).bytes(), StandardCharsets.UTF_8));
        }
        return response;
    }
}
