package http;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/**
 * The body of an {@link HttpResponse}, read once: as text, as bytes or as a stream.
 */
public final class HttpResponseBody {
    public final okhttp3.ResponseBody body;

    public HttpResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** The whole body as text; a failure to read is thrown unchecked. */
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole body as bytes; a failure to read is thrown unchecked. */
    public byte[] content() {
        try {
            return body.bytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The length in bytes, or -1 when unknown. */
    public long contentLength() {
        return body.contentLength();
    }

    public BufferedSource source() {
        return body.source();
    }
}
