package app.dialog;

/**
 * Hears a text input dialog: the text confirmed, or that the dialog was cancelled.
 */
public interface InputListener {
    void onInput(String text);

    void onCancel();
}
