/*
 * Parses one service method in a fixed order. build first scans the method's own annotations:
 * method records the verb and relative URL, and the encoding annotations set flags. It then checks
 * those results, and only after that maps each parameter to a ParameterHandler, because the
 * parameter checks read the flags. The whole object is handed to the RequestFactory constructor.
 * Each broken rule throws an IllegalArgumentException made by error.
 */
package app.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import endpoints.Body;
import endpoints.Field;
import endpoints.FormUrlEncoded;
import endpoints.Get;
import endpoints.Multipart;
import endpoints.Part;
import endpoints.Post;
import endpoints.Query;
import endpoints.QueryMap;
import endpoints.Url;
import okhttp3.Headers;
import okhttp3.MediaType;
import rest.RestClient;

/**
 * Reads the annotations of one service interface method (its HTTP method and relative URL, its
 * body kind and one annotation a parameter) into the fields a {@link RequestFactory} is made of.
 */
public final class q0_2 {
    /** The client the method belongs to. */
    public final RestClient a;
    public final Method b;
    public String n;
    /**
     * HTTP verb, null until method runs, which is how build detects a missing verb.
     */
    public String r;
    public Headers s = Headers.of();
    public MediaType t;
    /**
     * True for POST and false for GET, as passed to method.
     */
    public boolean o;
    public boolean p;
    public boolean q;
    /**
     * One handler per parameter, so index i serves argument i.
     */
    public ParameterHandler[] v;
    public boolean w;

    public q0_2(RestClient client, Method method) {
        this.a = client;
        this.b = method;
    }

    public RequestFactory build() {
        for (Annotation annotation : b.getAnnotations()) {
            if (annotation instanceof Post) {
                method("POST", ((Post) annotation).value(), true);
            } else if (annotation instanceof Get) {
                method("GET", ((Get) annotation).value(), false);
            } else if (annotation instanceof FormUrlEncoded) {
                p = true;
            } else if (annotation instanceof Multipart) {
                q = true;
            }
        }
        if (r == null) {
            throw error("HTTP method annotation is required (e.g., @Post, @Get).");
        }
        if (p && q) {
            throw error("Only one encoding annotation is allowed.");
        }
        // Parameters are read only after p and q are final, so the @Field, @Part and @Body checks
        // see the method's encoding whatever order the annotations come in.
        Type[] types = b.getGenericParameterTypes();
        Annotation[][] annotations = b.getParameterAnnotations();
        v = new ParameterHandler[types.length];
        for (int i = 0; i < types.length; i++) {
            v[i] = parameter(i, types[i], annotations[i]);
        }
        return new RequestFactory(this);
    }

    private void method(String httpMethod, String relativeUrl, boolean hasBody) {
        // A second verb throws. The message names the verb stored first, then the new one, for
        // example POST and GET.
        if (r != null) {
            throw error("Only one HTTP method is allowed. Found: " + r + " and " + httpMethod + ".");
        }
        r = httpMethod;
        n = relativeUrl;
        o = hasBody;
    }

    private ParameterHandler parameter(int index, Type type, Annotation[] annotations) {
        // The first recognised annotation decides the handler, and later ones are never looked at.
        // A parameter with none of these annotations throws. Messages count parameters from 1, so
        // index 0 is reported as #1.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Query) {
                return new ParameterHandler(ParameterHandler.QUERY, ((Query) annotation).value(), null);
            } else if (annotation instanceof QueryMap) {
                return new ParameterHandler(ParameterHandler.QUERY_MAP, null, null);
            } else if (annotation instanceof Url) {
                return new ParameterHandler(ParameterHandler.URL, null, null);
            } else if (annotation instanceof Field) {
                if (!p) {
                    throw error("@Field parameters can only be used with form encoding (parameter #" + (index + 1) + ")");
                }
                return new ParameterHandler(ParameterHandler.FIELD, ((Field) annotation).value(), null);
            } else if (annotation instanceof Part) {
                if (!q) {
                    throw error("@Part parameters can only be used with multipart encoding (parameter #" + (index + 1) + ")");
                }
                return new ParameterHandler(ParameterHandler.PART, ((Part) annotation).value(), null);
            } else if (annotation instanceof Body) {
                if (p || q) {
                    throw error("@Body parameters cannot be used with form or multi-part encoding (parameter #" + (index + 1) + ")");
                }
                // Only @Body gets a converter, which the client picks from the parameter's generic
                // type and its annotations.
                return new ParameterHandler(ParameterHandler.BODY, null, a.requestConverter(type, annotations));
            }
        }
        throw error("No annotation found on parameter #" + (index + 1));
    }

    /**
     * The message gains a second line naming the declaring type's simple name and the method, in
     * the form Type.method.
     */
    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + b.getDeclaringClass().getSimpleName() + "." + b.getName());
    }
}
