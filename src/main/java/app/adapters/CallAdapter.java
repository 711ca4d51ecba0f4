package app.adapters;

import java.lang.reflect.Type;

/**
 * Turns the call of a service method into the object the method returns.
 */
public interface CallAdapter {
    Object attach(RequestArgs call);

    /** The type the response body is converted to. */
    Type getType();
}
