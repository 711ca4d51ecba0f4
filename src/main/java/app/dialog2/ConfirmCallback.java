/*
 * Receives which of the common dialog's two buttons was pressed.
 */
package app.dialog2;

public interface ConfirmCallback { 

    public abstract void onCancel();


    public abstract void onConfirm();
}
