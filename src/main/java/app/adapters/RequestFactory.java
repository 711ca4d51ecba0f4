package app.adapters;

import java.lang.reflect.Method;

/**
 * Holds what the builder parsed for one method. Every field is assigned once. parameterHandlers
 * refers to the builder's own array and is not copied.
 */
public final class RequestFactory {
  public final String httpMethod;
  public final String relativeUrl;
  public final da.f_2[] parameterHandlers;
  public final boolean isMultipart;
  public final boolean isFormEncoded;
  public final boolean isSuspend;
  public final boolean hasBody;
  public final Method method;
  public final ef.u_2 returnType;
  public final ef.s_2 responseConverter;
  public final ef.w_2 callFactory;

  public RequestFactory(q0_2 builder) {
    this.method = builder.b;
    this.returnType = (ef.u_2) builder.a.e;
    this.relativeUrl = builder.n;
    this.httpMethod = builder.r;
    this.responseConverter = builder.s;
    this.callFactory = builder.t;
    this.hasBody = builder.o;
    this.isFormEncoded = builder.p;
    this.isMultipart = builder.q;
    this.parameterHandlers = builder.v;
    this.isSuspend = builder.w;
  }

}
