/*
 * Dynamic proxy handler for a service interface. Object methods run on the handler itself, and
 * default interface methods go to the platform when it supports them. Every other method is looked
 * up in the RestClient and executed with fresh RequestArgs.
 */
package app.adapters;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rest.RestClient;

public final class ServiceInvocationHandler implements InvocationHandler {
  public final RestClient cache;
  public final Class service;
  public final DefaultMethodPlatform platform = DefaultMethodPlatform.instance;

  public final Object[] emptyArgs = new Object[0]; // Used to turn a null args array into emptyArgs.

  public ServiceInvocationHandler(RestClient cache, Class service) {
    this.cache = cache;
    this.service = service;
  }

  @Override public final Object invoke(Object proxy, Method method, Object[] argv)
      throws IllegalAccessException, InstantiationException, InvocationTargetException {
    if (method.getDeclaringClass() == Object.class) {
      // Calling on this rather than on the proxy keeps equals, hashCode and toString from
      // re-entering invoke.
      return method.invoke(this, argv);
    }
    // A no-argument call arrives with null args; the shared empty array keeps later indexing and
    // length checks working.
    argv = argv != null ? argv : emptyArgs;

    if (platform.supportsDefaultMethods && method.isDefault()) {
      return platform.invokeDefaultMethod(method, service, proxy, argv);
    }
    ServiceMethod serviceMethod = cache.loadServiceMethod(method);
    // A new RequestArgs per invocation binds this call's arguments to the method's factories.
    return serviceMethod.execute(new RequestArgs(serviceMethod.requestFactory, argv, serviceMethod.callFactory,
        serviceMethod.responseConverter), argv);
  }

}
