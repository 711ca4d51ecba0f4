package app.adapters;

/**
 * The answer to an ApiCall sent with enqueue: a response (successful or not), or a failure when
 * no response came.
 */
public interface ApiCallback<T> {

    void onResponse(ApiCall<T> call, MultiTypeHolder response);

    void onFailure(ApiCall<T> call, Throwable t);
}
