/*
 * Holds static HTTP setup for the chat API: a key read once when the class loads, and a shared
 * client builder that carries one header interceptor.
 */
package api;

import com.selviro.ai.constant.Key;

import api2.HeaderInterceptor;
import http.Client;
import http.ClientBuilder;

public abstract class ChatGptServices {
    public static ChatGptApi service;
    /**
     * This is evaluated during class initialization, so the key keeps the value it had then for
     * the life of the process.
     */
    public  static final String apiKey = Key.getChatGptAzureKey();
    public static final ClientBuilder clientBuilder;

    static
    {
        ClientBuilder builder = new
                ClientBuilder(new Client());

        HeaderInterceptor headerInterceptor
                = new HeaderInterceptor(1);

        builder.interceptors.add(headerInterceptor);
        clientBuilder = builder;
    }
}
