package app.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.camera2.ConverterProvider;

/**
 * Makes converters for a client. Each factory answers for the types it knows and returns null
 * for the others, so the client asks the next one.
 */
public abstract class FaqTitleViewHolder {
    /** A converter from a response body to the given type, or null. */
    public abstract ItemListener create(Type type, Annotation[] annotations, ConverterProvider provider);

    /** A converter from an argument of the given type to a request body, or null. */
    public ItemListener createRequest(Type type, Annotation[] annotations) {
        return null;
    }
}
