package app.camera2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.adapters.ItemListener;

/**
 * Finds the converter of a response body to a type among a client's converter factories.
 */
public interface ConverterProvider {
    ItemListener findConverter(Type type, Annotation[] annotations);
}
