package rest;

import java.util.ArrayList;
import java.util.List;

import app.adapters.FaqTitleViewHolder;
import app.adapters.OptionalConverterFactory;
import http.Client;
import okhttp3.HttpUrl;

/**
 * Builds a {@link RestClient}: the HTTP client, the base URL and the converter factories.
 * The base URL the code gives can be pointed elsewhere by the system property
 * {@code base.url.<host>} (for example {@code base.url.accounts.example}), which is how a run
 * directs the app at a server on this machine.
 */
public final class RestClientBuilder {
    public Client client;
    private HttpUrl baseUrl;
    private final List<FaqTitleViewHolder> converterFactories = new ArrayList<>();

    public RestClientBuilder baseUrl(String url) {
        HttpUrl given = HttpUrl.get(resolve(url));
        if (!"".equals(given.pathSegments().get(given.pathSegments().size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + given);
        }
        baseUrl = given;
        return this;
    }

    public RestClientBuilder addConverterFactory(FaqTitleViewHolder factory) {
        converterFactories.add(factory);
        return this;
    }

    public RestClient build() {
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        List<FaqTitleViewHolder> factories = new ArrayList<>(converterFactories);
        factories.add(OptionalConverterFactory.INSTANCE);
        return new RestClient(baseUrl, (client != null ? client : new Client()).okHttpClient, factories);
    }

    /**
     * The URL with its scheme and host replaced by the value of {@code base.url.<host>} when that
     * property is set; else the URL itself.
     */
    public static String resolve(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String override = System.getProperty("base.url." + parsed.host());
        if (override == null || override.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(override);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
