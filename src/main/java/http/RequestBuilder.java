package http;

import okhttp3.Request;

/**
 * Builds the OkHttp request of an {@link HttpCall}.
 */
public class RequestBuilder extends Request.Builder {
}
