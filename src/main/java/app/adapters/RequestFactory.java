/*
 * Holds the per-method request description copied from a builder, and turns each invocation's
 * arguments into an OkHttp Request. create resolves the URL and prepares a form or multipart
 * builder. It then lets each ParameterHandler write its argument into the shared Parts, chooses
 * the body and assembles the request.
 */
package app.adapters;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestFactory {
  public final String httpMethod;
  public final String relativeUrl;
  public final ParameterHandler[] parameterHandlers;
  public final boolean isMultipart;
  public final boolean isFormEncoded;
  public final boolean isSuspend;
  public final boolean hasBody;
  public final Method method;
  public final HttpUrl baseUrl;
  public final Headers headers;
  public final MediaType contentType;

  /**
   * The fields are copied once here, so create can be called repeatedly without touching the
   * builder.
   */
  public RequestFactory(q0_2 builder) {
    this.method = builder.b;
    this.baseUrl = builder.a.baseUrl;
    this.relativeUrl = builder.n;
    this.httpMethod = builder.r;
    this.headers = builder.s;
    this.contentType = builder.t;
    this.hasBody = builder.o;
    this.isFormEncoded = builder.p;
    this.isMultipart = builder.q;
    this.parameterHandlers = builder.v;
    this.isSuspend = builder.w;
  }

  /**
   * The OkHttp request for one invocation: the relative URL resolved against the base URL, then
   * each argument applied by its handler.
   */
  public Request create(Object[] args) throws IOException {
    ParameterHandler.Parts parts = new ParameterHandler.Parts();
    HttpUrl url = baseUrl.resolve(relativeUrl);
    // resolve returns null when the relative URL cannot form a valid URL with the base, and that
    // case is reported as an IOException.
    if (url == null) {
      throw new IOException("Malformed URL. Base: " + baseUrl + ", Relative: " + relativeUrl);
    }
    parts.url = url.newBuilder();
    // Form encoding wins if both flags are set; handlers append fields to whichever builder is
    // present.
    if (isFormEncoded) {
      parts.form = new okhttp3.FormBody.Builder();
    } else if (isMultipart) {
      parts.multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
    }
    // Handlers line up with arguments by index, so args must have at least as many entries as
    // there are handlers.
    for (int i = 0; i < parameterHandlers.length; i++) {
      parameterHandlers[i].apply(parts, args[i]);
    }
    RequestBody body = parts.body;
    // The body is taken in this order: form, then multipart, then a body set by a handler, then an
    // empty body typed with contentType when the method requires one, for example a POST with no
    // body argument.
    if (parts.form != null) {
      body = parts.form.build();
    } else if (parts.multipart != null) {
      body = parts.multipart.build();
    } else if (body == null && hasBody) {
      body = RequestBody.create(new byte[0], contentType);
    }
    // OkHttp rejects a body on GET and a missing body on POST, so hasBody and httpMethod must
    // agree.
    return new Request.Builder().url(parts.url.build()).headers(headers).method(httpMethod, body).build();
  }
}
