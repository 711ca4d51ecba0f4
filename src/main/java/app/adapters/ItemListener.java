package app.adapters;

/**
 * Converts one value to another: a response body to the object a service method declares, or an
 * argument to a request body. A failure to read or write is thrown unchecked.
 */
public interface ItemListener {
    Object convert(Object value);
}
