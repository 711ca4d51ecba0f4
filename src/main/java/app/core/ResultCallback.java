package app.core;

/**
 * The result type depends on the task: a list, an entity or null, or true.
 */
public interface ResultCallback {
    void onResult(Object obj);
}
