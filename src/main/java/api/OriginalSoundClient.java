/*
 * Lazily builds and caches the UserApi for account calls. It uses a shared builder that the static
 * block gives a header interceptor. The first getApi call adds a logging interceptor and a JSON
 * converter.
 */
package api;

import drm.MultiCallback;

import rest.RestClientBuilder;

import api2.HeaderInterceptor;

import converters.JsonConverterFactory;

import http.Client;
import http.ClientBuilder;

import logging.LoggingInterceptor;

public abstract class OriginalSoundClient
{
    public static final ClientBuilder client;

    public static UserApi api;

    static
    {
        ClientBuilder builder = new
                ClientBuilder(new Client());

        HeaderInterceptor headerInterceptor
                = new HeaderInterceptor(4);

        builder.interceptors.add(headerInterceptor);
        client = builder;
    }

    public static UserApi getApi()
    {
        // Later calls skip construction and return the cached instance.
        if (api == null)
        {
            LoggingInterceptor logging = new LoggingInterceptor(new MultiCallback(23));
            logging.level = 4;

            // The static builder is modified directly, not a copy, and unlike the summary client
            // no timeouts are set on it here.
            ClientBuilder builder = client;
            builder.interceptors.add(logging);
            Client httpClient = new Client(builder);

            RestClientBuilder retrofitImpl = new RestClientBuilder();
            retrofitImpl.client = httpClient;
            retrofitImpl.baseUrl("https://accounts.example");
            retrofitImpl.addConverterFactory(JsonConverterFactory.create());

            api = (UserApi) retrofitImpl.build().create(UserApi.class);
        }

        return api;
    }
}
