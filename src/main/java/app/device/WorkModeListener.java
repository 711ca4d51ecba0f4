package app.device;

/**
 * Receives the result of a request to the earbuds: a name, a work mode, a battery state or
 * whether a setting was applied, as the request gives it.
 */
public interface WorkModeListener {

    void onResult(Object value);
}
