package app.adapters;

/**
 * The suspending branch of {@link SuspendMethodAdapter#execute} (kinds other than 0), moved here
 * unchanged: it awaits the call in a Kotlin coroutine through the coroutine library's internals,
 * which are not on the class path. No service interface of this program declares a suspend
 * function, so no job reaches it. Left out of the build.
 */
final class SuspendMethodAdapterLeftOut {
  static Object execute(CallAdapter delegate, RequestArgs call, Object[] args) {
    ApiCall call2 = (ApiCall) delegate.adapt(call);
    // The last argument must be the continuation. An empty args array throws here, outside the
    // try, so the catch never sees it.
    he.e_2 continuation = (he.e_2) args[args.length - 1];
    try {
      xe.f_2 cancellable = new xe.f_2(1, com.bumptech.glide.e_2.a0(continuation));
      CancelHandler handler = new CancelHandler(call2, 2);
      // Wrap the handler unless it already is a cancellation handler.
      cancellable.s((Object) handler instanceof xe.d_2 ? (xe.d_2) (Object) handler : new xe.i0_2(handler));

      call2.enqueue(new CompletionTask(cancellable, 2));
      return cancellable.q();
    } catch (Exception e) {
      return l5.x_2.U(e, continuation);
    }
  }
}
