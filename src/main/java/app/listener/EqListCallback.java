package app.listener;

/**
 * Told that the right button of a screen's title bar was tapped.
 */
public interface EqListCallback {
    void onSwitchToCustom();
}
