package androidx.appcompat.app;

/**
 * The uncaught-exception handler of the io pool's threads ({@link threads.NamedThreadFactory}):
 * it prints what escaped.
 */
public final class p_2 implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object owner;

    public p_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
