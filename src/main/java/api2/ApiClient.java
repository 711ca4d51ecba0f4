package api2;

import drm.MultiCallback;

import rest.RestClientBuilder;

import converters.JsonConverterFactory;

import http.Client;
import http.ClientBuilder;

import logging.LoggingInterceptor;

/**
 * Holder of the earphone app's HTTP API ({@link ApiService}), built on first use on the same
 * request layer as the other API clients. The base URL is {@code https://app.vendor.example}, or
 * the system property {@code api.base.url} when set.
 */
public abstract class ApiClient
{
    public static final ClientBuilder client;

    public static ApiService service;

    static
    {
        ClientBuilder builder = new
                ClientBuilder(new Client());

        HeaderInterceptor headerInterceptor
                = new HeaderInterceptor(0);

        builder.interceptors.add(headerInterceptor);
        client = builder;
    }

    public static ApiService getApiService()
    {
        if (service == null)
        {
            LoggingInterceptor logging = new LoggingInterceptor(new MultiCallback(15));
            logging.level = 4;

            ClientBuilder builder = client;
            builder.interceptors.add(logging);
            Client httpClient = new Client(builder);

            RestClientBuilder retrofitImpl = new RestClientBuilder();
            retrofitImpl.client = httpClient;
            retrofitImpl.baseUrl(System.getProperty("api.base.url", "https://app.vendor.example"));
            retrofitImpl.addConverterFactory(JsonConverterFactory.create());

            service = (ApiService) retrofitImpl.build().create(ApiService.class);
        }

        return service;
    }
}
