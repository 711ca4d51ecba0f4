package dialog;

/**
 * Told the outcome of a prompt the user answered: a permission request granted or refused
 * ({@link app.camera2.CallbackAdapter} kinds 12 to 14 and the web page's image save).
 */
public interface DialogResultListener {
    void onDialogResult(boolean confirmed);
}
