package app.adapters;

/**
 * One request to an HTTP API declared by an api interface, sent by enqueue: the answer comes to
 * the callback as a MultiTypeHolder response, or as a failure.
 */
public interface ApiCall<T> {

    void enqueue(ApiCallback<T> callback);

    void cancel();

    /** enqueue under the R8 name some callers use. */
    default void T(ApiCallback<T> callback) {
        enqueue(callback);
    }

    /** enqueue under the name some callers use. */
    default void subscribe(ApiCallback<T> callback) {
        enqueue(callback);
    }
}
