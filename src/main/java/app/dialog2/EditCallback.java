/*
 * Receives entered text or a cancel from a text-input dialog.
 */
package app.dialog2;

public interface EditCallback { 

    public abstract void onCancel();


    public abstract void onInput(String str);
}
