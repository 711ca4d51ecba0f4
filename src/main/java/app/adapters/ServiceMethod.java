package app.adapters;

/**
 * What a service interface method was parsed into: how to build its request, where to send it and
 * how to read the response. execute turns one invocation into the method's result.
 */
public abstract class ServiceMethod {
    public final RequestFactory requestFactory;
    public final okhttp3.Call.Factory callFactory;
    public final ItemListener responseConverter;

    public ServiceMethod(RequestFactory requestFactory, okhttp3.Call.Factory callFactory, ItemListener responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    public abstract Object execute(RequestArgs call, Object[] args);
}
