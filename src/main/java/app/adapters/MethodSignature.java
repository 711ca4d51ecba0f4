/*
 * Pairs a reflected method with a read-only view of its parameter annotations, and prints them for
 * messages.
 */
package app.adapters;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodSignature {

  public final Method method;
  public final List parameters;

  public MethodSignature(Method method, ArrayList parameterAnnotationsArray) {
    this.method = method;
    // The view wraps the given list without copying it, so later changes to that ArrayList still
    // show through.
    parameters = Collections.unmodifiableList(parameterAnnotationsArray);
  }

  /**
   * For a method get on app.Api this yields "app.Api.get() " followed by the list's own text.
   */
  @Override public final String toString() {
    return String.format("%s.%s() %s",
        method.getDeclaringClass().getName(),
            method.getName(),
        parameters);
  }

}
