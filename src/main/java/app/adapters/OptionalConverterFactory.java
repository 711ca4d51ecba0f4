/*
 * Builds converters for Optional types by wrapping the provider's converter for the contained type
 * in a MultiCallback. Any other type returns null.
 */
package app.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import app.camera2.ConverterProvider;
import app.ui.handlers.MultiCallback;

public final class OptionalConverterFactory extends FaqTitleViewHolder {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final ItemListener create(Type type, Annotation[] annotations, ConverterProvider provider) {
        if (com.bumptech.glide.d_2.m(type) == Optional.class) {
            // Takes the first type argument, e.g. String for Optional<String>, and looks up its
            // converter with the same annotations.
            return new MultiCallback(10, provider.findConverter(com.bumptech.glide.d_2.l(0, (ParameterizedType) type), annotations));
        }
        return null;
    }
}
