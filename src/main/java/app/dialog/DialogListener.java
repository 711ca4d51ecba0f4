package app.dialog;

/**
 * The answer to a confirm dialog: onAction for its confirm button, onCancel for its cancel
 * button.
 */
public interface DialogListener extends OnActionListener {

    /** Cancelling does nothing unless the listener says otherwise. */
    default void onCancel() {
    }
}
