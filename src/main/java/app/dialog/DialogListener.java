package app.dialog;

/**
 * The answer to a confirm dialog: its confirm button, its cancel button. The dialogs call
 * onAction; listeners name their confirm method onAction or onConfirm, and onAction hands on to
 * onConfirm for those that use the second name. Cancelling does nothing unless the listener says
 * otherwise.
 */
public interface DialogListener extends OnActionListener {

    @Override
    default void onAction() {
        onConfirm();
    }

    default void onConfirm() {
    }

    default void onCancel() {
    }
}
