package app.adapters;

/**
 * One HTTP request of a service interface, sent once: enqueue hands the result to the callback,
 * execute returns it. A response with any status reaches onResponse; only a failure to send or to
 * read reaches onFailure.
 */
public interface ApiCall<T> {
    void enqueue(ApiCallback<T> callback);

    MultiTypeHolder execute() throws java.io.IOException;

    void cancel();

    boolean isCanceled();

    /** enqueue under the R8 name some callers use. */
    default void T(ApiCallback<T> callback) {
        enqueue(callback);
    }

    /** enqueue under the name some callers use. */
    default void subscribe(ApiCallback<T> callback) {
        enqueue(callback);
    }
}
