package http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Settings of a {@link Client}, starting from those of an existing one: the interceptors each
 * request passes through, in order, and the timeouts in milliseconds.
 */
public final class ClientBuilder {
    public final List<Interceptor> interceptors = new ArrayList<>();
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public ClientBuilder(Client client) {
        interceptors.addAll(client.okHttpClient.interceptors());
        connectTimeout = client.okHttpClient.connectTimeoutMillis();
        readTimeout = client.okHttpClient.readTimeoutMillis();
        writeTimeout = client.okHttpClient.writeTimeoutMillis();
    }
}
