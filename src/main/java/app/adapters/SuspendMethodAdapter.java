/*
 * For kind 0, the service method returns whatever the delegate adapter's attach makes of the
 * request arguments. Any other kind fails with UnsupportedOperationException when executed.
 */
package app.adapters;

public final class SuspendMethodAdapter extends ServiceMethod {
  public final CallAdapter delegate;
  public final int kind;

  public SuspendMethodAdapter(
      RequestFactory requestFactory,
      okhttp3.Call.Factory callFactory,
      ItemListener responseConverter,
          CallAdapter delegate, int kind) {
    super(requestFactory, callFactory, responseConverter);
    this.kind = kind;
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override public final Object execute(RequestArgs call, Object[] args) {
    // Construction succeeds for every kind; the unsupported case only surfaces on the first call.
    switch(kind) {
      case 0:
        return delegate.attach(call);
      default:
        // Suspending kinds: see SuspendMethodAdapterLeftOut.java (left out of the build).
        throw new UnsupportedOperationException("suspend service methods");
    }

  }

}
