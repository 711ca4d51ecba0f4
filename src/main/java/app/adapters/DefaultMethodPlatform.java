package app.adapters;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

/**
 * Runs the body of a default method of a service interface instead of sending a request.
 */
public final class DefaultMethodPlatform {
    public static final DefaultMethodPlatform instance = new DefaultMethodPlatform();

    public final boolean supportsDefaultMethods = true;

    public Object invokeDefaultMethod(Method method, Class<?> service, Object proxy, Object[] args) {
        try {
            return MethodHandles.privateLookupIn(service, MethodHandles.lookup())
                    .unreflectSpecial(method, service).bindTo(proxy).invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
