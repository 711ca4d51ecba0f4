package http;

import okhttp3.OkHttpClient;

import rest.RestClientBuilder;

/**
 * A plain OkHttp client for single requests to outside hosts. Each request's host can be pointed
 * elsewhere by the property {@code base.url.<host>} (see {@link RestClientBuilder#resolve}).
 */
public class HttpClient extends OkHttpClient {
    public HttpClient() {
        super(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(RestClientBuilder.resolve(chain.request().url().toString())).build())));
    }
}
