/*
 * Callback with no arguments, called when some operation finishes.
 */
package app.camera;

public interface FinishCallback {
    void onFinish();
}
