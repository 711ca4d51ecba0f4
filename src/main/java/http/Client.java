/*
 * Wraps one OkHttpClient: the no-argument constructor keeps OkHttp's defaults, while the builder
 * constructor applies the builder's connect, read and write timeouts in milliseconds and its
 * interceptors.
 */
package http;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of an API: an OkHttp client made from a {@link ClientBuilder}.
 */
public final class Client {
    public final OkHttpClient okHttpClient;

    public Client() {
        this.okHttpClient = new OkHttpClient();
    }

    public Client(ClientBuilder builder) {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, java.util.concurrent.TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Interceptors must be added before build(), because a built OkHttpClient's interceptor
        // list cannot be changed.
        b.interceptors().addAll(builder.interceptors);
        this.okHttpClient = b.build();
    }
}
