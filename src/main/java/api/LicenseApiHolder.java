/*
 * Lazily builds and caches the license API on a shared builder that already carries a header
 * interceptor, adding logging on first use. Separately, it maps the stored language and area
 * preferences to the code "zh" or "en".
 */
package api;

import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import drm.MultiCallback;

import rest.RestClientBuilder;

import app.callback2.MultiTypeDispatcher;

import api2.HeaderInterceptor;

import converters.JsonConverterFactory;

import http.Client;
import http.ClientBuilder;

import logging.LoggingInterceptor;

public abstract class LicenseApiHolder
{
    public static LicenseApi licenseApi;

    public static final ClientBuilder client;

    static
    {
        ClientBuilder builder = new
                ClientBuilder(new Client());

        HeaderInterceptor headerInterceptor
                = new HeaderInterceptor(2);

        builder.interceptors.add(headerInterceptor);
        client = builder;
    }

    public static LicenseApi getLicenseApi()
    {
        // Only the first call with a null field builds the client; later calls return the cached
        // instance.
        if (licenseApi == null)
        {
            LoggingInterceptor logging = new LoggingInterceptor(new MultiCallback(21));
            logging.level = 4;

            ClientBuilder builder = client;
            // This is the static builder itself, so the logging interceptor is added to that
            // shared instance.
            builder.interceptors.add(logging);
            Client httpClient = new Client(builder);

            RestClientBuilder retrofitImpl = new RestClientBuilder();
            retrofitImpl.client = httpClient;
            retrofitImpl.baseUrl("https://assistant.example");
            retrofitImpl.addConverterFactory(JsonConverterFactory.create());

            licenseApi = (LicenseApi) retrofitImpl.build().create(LicenseApi.class);
        }

        return licenseApi;
    }

    public static String getLanguage()
    {
        String language = MultiTypeDispatcher.getInstance()
                                             .getStringPref("language","");
        String area = MultiTypeDispatcher.getInstance()
                                         .getStringPref("area","");
        // The Locale constructor lowercases the language, so a stored "ZH" still matches Chinese
        // below.
        Locale locale = new Locale(language,area);
        // An empty language preference falls back to the first system locale, and any stored area
        // is ignored.
        if (TextUtils.isEmpty(locale.getLanguage()))
            locale = LocaleList.getDefault().get(0);

        // Only Chinese maps to "zh" and every other language maps to "en". For example, "zh" with
        // area "TW" gives "zh", and "fr" gives "en".
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? "zh":"en";

    }
}
