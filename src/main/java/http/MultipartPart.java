package http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One part of a multipart/form-data request body.
 */
public final class MultipartPart {
    public final MultipartBody.Part part;

    public MultipartPart(MultipartBody.Part part) {
        this.part = part;
    }

    /** A form-data part named name holding a file called filename. */
    public static MultipartPart createFormData(String name, String filename, RequestBody body) {
        return new MultipartPart(MultipartBody.Part.createFormData(name, filename, body));
    }
}
