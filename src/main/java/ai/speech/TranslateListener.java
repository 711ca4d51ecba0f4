/*
 * Callback contract for a translation result delivered as a plain Object, which implementers such
 * as TranslateCallback cast.
 */
package ai.speech;

public interface TranslateListener {
    void onResult(Object data);
}
