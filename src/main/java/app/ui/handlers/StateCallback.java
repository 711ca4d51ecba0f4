/*
 * Declares one no-argument method, onReady, for an implementing object to run.
 */
package app.ui.handlers;

public interface StateCallback {

    void onReady();

}
