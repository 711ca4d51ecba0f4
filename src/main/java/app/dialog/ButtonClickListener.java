/*
 * Handles the two policy buttons: kind 0 only calls dialog.i(false, false), while any other kind
 * makes the same call and then finishes the activity the dialog is attached to.
 */
package app.dialog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final PolicyDialog dialog;

    /**
     * PolicyDialog passes 0 for agree and 1 for disagree; any nonzero kind takes the refuse
     * branch.
     */
    public ButtonClickListener(PolicyDialog fragment, int kind) {
        this.kind = kind;
        dialog = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {//同意
                final int cpuCount = PolicyDialog.DEFAULT;
                dialog.i(false, false);
                break;
            }
            default: {//拒绝
                int DEFAULT = PolicyDialog.DEFAULT;
                dialog.i(false, false);
                // Refusing closes the screen behind the dialog, as the policy screen's disagree does.
                dialog.requireActivity().finish();
                break;
            }
        }
    }
}
