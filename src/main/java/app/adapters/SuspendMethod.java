/*
 * Runs a service method declared as a Kotlin suspend function. The adapted ApiCall is enqueued,
 * and the coroutine waits on a cancellable continuation through which CancelHandler cancels the
 * call.
 */
package app.adapters;

public final class SuspendMethod extends ServiceMethod {
  public final CallAdapter delegate;

  public SuspendMethod(
      RequestFactory requestFactory,
      ef.d_2 callFactory,
      ItemListener responseConverter,
      CallAdapter delegate) {
    super(requestFactory, callFactory, responseConverter);
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override public final Object execute(RequestArgs call, Object[] args) {
    ApiCall call2 = (ApiCall) delegate.adapt(call);
    // The Kotlin compiler appends the continuation as the last argument, so args must not be empty
    // here.
    he.e_2 continuation = (he.e_2) args[args.length - 1];
    try {
      xe.f_2 cancellable = new xe.f_2(1, com.bumptech.glide.e_2.a0(continuation));
      CancelHandler handler = new CancelHandler(call2, 0);
      // Wrap the handler unless it already is a cancellation handler.
      cancellable.s((Object) handler instanceof xe.d_2 ? (xe.d_2) (Object) handler : new xe.i0_2(handler));
      // Completion reaches the continuation through CompletionTask, which shares the cancellable
      // with the handler.
      call2.enqueue(new CompletionTask(cancellable, 0));
      return cancellable.q();
    } catch (Exception e) {
      // Any exception thrown during setup is handed with the continuation to l5.x_2.U, and its
      // result is returned.
      return l5.x_2.U(e, continuation);
    }
  }
}
