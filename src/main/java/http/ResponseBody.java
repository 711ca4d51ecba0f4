package http;

import okio.BufferedSource;

/**
 * A response body read as text by a converter: its media type, its source and, once made, the
 * reader over it in the body's charset.
 */
public final class ResponseBody {
    public final okhttp3.ResponseBody body;
    public SourceBody reader;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public MediaTypeValue contentType() {
        return body.contentType() == null ? null : new MediaTypeValue(body.contentType());
    }

    public BufferedSource source() {
        return body.source();
    }

    public void close() {
        body.close();
    }
}
