/*
 * Turns calls on a service interface into HTTP requests. create returns a dynamic proxy whose
 * handler asks loadServiceMethod for each Method. loadServiceMethod checks for an ApiCall<T>
 * return type, builds the request from the method, picks a response converter and caches the
 * result per Method. Converter lookup walks the factory list in order, so earlier factories win.
 * Results pass through MainThreadCall, which reposts callbacks onto the main looper.
 */
package rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.CallAdapter;
import app.adapters.FaqTitleViewHolder;
import app.adapters.ItemListener;
import app.adapters.MultiTypeHolder;
import app.adapters.RequestArgs;
import app.adapters.ServiceInvocationHandler;
import app.adapters.ServiceMethod;
import app.adapters.SuspendMethodAdapter;
import app.adapters.q0_2;
import app.camera2.ConverterProvider;
import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * A client made by {@link RestClientBuilder}: create implements a service interface whose methods
 * return {@link ApiCall}, each call sent through OkHttp to the base URL and answered on the main
 * thread.
 */
public final class RestClient implements ConverterProvider {
    public final HttpUrl baseUrl;
    public final Call.Factory callFactory;
    public final List<FaqTitleViewHolder> converterFactories;
    /**
     * ConcurrentHashMap lets proxies called on several threads share this cache. Two threads that
     * miss at once may each build a ServiceMethod for the same Method, and the later put replaces
     * the earlier one.
     */
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    RestClient(HttpUrl baseUrl, Call.Factory callFactory, List<FaqTitleViewHolder> converterFactories) {
        this.baseUrl = baseUrl;
        this.callFactory = callFactory;
        this.converterFactories = converterFactories;
    }

    public Object create(Class<?> service) {
        // Proxy.newProxyInstance accepts only interfaces, so a class is rejected here with a
        // clearer message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new ServiceInvocationHandler(this, service));
    }

    public ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod serviceMethod = serviceMethods.get(method);
        if (serviceMethod == null) {
            Type returnType = method.getGenericReturnType();
            // Only a parameterized ApiCall passes; a raw ApiCall or another type such as List<T>
            // throws. For ApiCall<User>, responseType becomes User.
            if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != ApiCall.class) {
                throw new IllegalArgumentException("Service methods must return ApiCall<T>: "
                        + method.getDeclaringClass().getSimpleName() + "." + method.getName());
            }
            Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            // findConverter throws when no factory handles responseType. An unsupported type
            // therefore fails on the first call of that method, not at create.
            serviceMethod = new SuspendMethodAdapter(new q0_2(this, method).build(), callFactory,
                    findConverter(responseType, method.getAnnotations()), new MainThreadAdapter(responseType), 0);
            serviceMethods.put(method, serviceMethod);
        }
        return serviceMethod;
    }

    @Override
    public ItemListener findConverter(Type type, Annotation[] annotations) {
        // The first non-null answer wins: with factories [A, B], if A handles a type, B is never
        // asked. RestClientBuilder appends OptionalConverterFactory last.
        for (FaqTitleViewHolder factory : converterFactories) {
            ItemListener converter = factory.create(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    public ItemListener requestConverter(Type type, Annotation[] annotations) {
        for (FaqTitleViewHolder factory : converterFactories) {
            ItemListener converter = factory.createRequest(type, annotations);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    /** Hands each call's result to its callback on the main thread. */
    static final class MainThreadAdapter implements CallAdapter {
        private final Type responseType;

        MainThreadAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Object attach(RequestArgs call) {
            return new MainThreadCall(call);
        }

        @Override
        public Type getType() {
            return responseType;
        }
    }

    static final class MainThreadCall implements ApiCall<Object> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final ApiCall<Object> delegate;

        MainThreadCall(ApiCall<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(ApiCallback<Object> callback) {
            delegate.enqueue(new ApiCallback<Object>() {
                @Override
                public void onResponse(ApiCall<Object> call, MultiTypeHolder response) {
                    MAIN.post(() -> {
                        // Cancellation is checked when the post runs, so a call cancelled after
                        // its response arrived but before delivery reaches the callback as an
                        // IOException "Canceled".
                        if (delegate.isCanceled()) {
                            // The wrapper, not the delegate, is handed back, so callers see the
                            // call they enqueued on.
                            callback.onFailure(MainThreadCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(MainThreadCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(ApiCall<Object> call, Throwable t) {
                    MAIN.post(() -> callback.onFailure(MainThreadCall.this, t));
                }
            });
        }

        @Override
        public MultiTypeHolder execute() throws IOException {
            // execute skips the main-thread hop and returns on the calling thread.
            return delegate.execute();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }
    }
}
