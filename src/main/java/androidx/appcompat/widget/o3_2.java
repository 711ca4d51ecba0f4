package androidx.appcompat.widget;

/**
 * A role of appcompat's own merged helpers that ObjectWrapper takes on; none of its methods is
 * called by the app.
 */
public interface o3_2 {
}
