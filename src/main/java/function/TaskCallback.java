package function;

/**
 * A step to run later (a Kotlin-style function of no arguments): invoke runs it and returns its
 * result, kotlin.Unit when it has none.
 */
public interface TaskCallback {

    Object invoke();
}
