package app.adapters;

public final class SuspendMethodAdapter extends ServiceMethod {
  public final CallAdapter delegate;
  public final int kind;

  public SuspendMethodAdapter(
      RequestFactory requestFactory,
      ef.d_2 callFactory,
      ItemListener responseConverter,
          CallAdapter delegate, int kind) {
    super(requestFactory, callFactory, responseConverter);
    this.kind = kind;
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override public final Object execute(RequestArgs call, Object[] args) {
    // Kind 0 returns the adapted call as is. Any other kind suspends on the last argument until
    // the enqueued call completes.
    switch(kind) {
      case 0:
        return delegate.adapt(call);
      default:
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

}
