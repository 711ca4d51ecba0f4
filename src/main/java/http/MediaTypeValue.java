package http;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.MediaType;

/**
 * A media type such as {@code image/*} or {@code application/json; charset=utf-8}.
 */
public final class MediaTypeValue {
    /** type/subtype, as the start of a media type reads. */
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType mediaType;
    public final String value;

    public MediaTypeValue(MediaType mediaType) {
        this.mediaType = mediaType;
        this.value = mediaType.toString();
    }

    /** The media type of the text given; it must be well formed. */
    public static MediaTypeValue parse(String value) {
        return new MediaTypeValue(MediaType.get(value));
    }

    /** Its charset parameter, or the default given when it has none. */
    public Charset charset(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public String toString() {
        return value;
    }
}
