package api2;

import converters.JsonConverterFactory;

import drm.MultiCallback;

import http.Client;
import http.ClientBuilder;

import logging.LoggingInterceptor;

import rest.RestClientBuilder;

/**
 * Builds the one ApiService of the earphone app's server. The server's address is the system
 * property api.base.url, else the app's own host.
 */
public abstract class ApiClient {

    public static final ClientBuilder client;

    public static ApiService service;

    static {
        ClientBuilder builder = new ClientBuilder(new Client());
        builder.interceptors.add(new HeaderInterceptor(0));
        client = builder;
    }

    public static synchronized ApiService getApiService() {
        if (service == null) {
            LoggingInterceptor logging = new LoggingInterceptor(new MultiCallback(15));
            logging.level = 4;
            ClientBuilder builder = client;
            builder.interceptors.add(logging);
            RestClientBuilder retrofit = new RestClientBuilder();
            retrofit.client = new Client(builder);
            retrofit.baseUrl(System.getProperty("api.base.url", "http://app.vendor.example"));
            retrofit.addConverterFactory(JsonConverterFactory.create());
            service = (ApiService) retrofit.build().create(ApiService.class);
        }
        return service;
    }

    public static ApiService getService() {
        return getApiService();
    }

    public static ApiService getApi() {
        return getApiService();
    }

    public static ApiService getInstance() {
        return getApiService();
    }
}
