package app.adapters;

/**
 * Receives the outcome of an {@link ApiCall}. Calls made through a client built by
 * {@code rest.RestClientBuilder} are answered on the main thread.
 */
public interface ApiCallback<T> {
    /**
     * The response, whatever its status: isSuccessful() tells 2xx apart, body holds the converted
     * body of a successful one.
     */
    void onResponse(ApiCall<T> call, MultiTypeHolder response);

    void onFailure(ApiCall<T> call, Throwable t);
}
