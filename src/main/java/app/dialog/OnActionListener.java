/*
 * Single-method callback type; ToastDialog holds one and clears it in onDestroyView.
 */
package app.dialog;

public interface OnActionListener {
    void onAction();
}
