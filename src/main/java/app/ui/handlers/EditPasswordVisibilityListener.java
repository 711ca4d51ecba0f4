/*
 * Switches a password field of the password-change screen between hidden and visible text when its
 * toggle is checked or unchecked. Index 0 drives the new-password field and any other index drives
 * the confirmation field.
 */
package app.ui.handlers;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.EditPasswordActivity;

import databinding.ActivityEditPasswordBinding;

public final class EditPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the field: 0 for passwordEdit, anything else for confirmPasswordEdit.
     */
    public final int variantIndex;
    public final EditPasswordActivity activity;

    public EditPasswordVisibilityListener(EditPasswordActivity activity, int index) {
        this.variantIndex = index;
        this.activity = activity;
    }

    // 145 shows the password as plain text, 129 hides it
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.variantIndex;
        EditPasswordActivity editPasswordActivity = this.activity;
        switch (i) {
            case 0:
                editPasswordActivity.getClass();
                // Only a user press changes the field, so a toggle set from code, where isPressed
                // is false, leaves the input type alone.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((ActivityEditPasswordBinding) editPasswordActivity.binding).passwordEdit.setInputType(145);
                    } else {
                        ((ActivityEditPasswordBinding) editPasswordActivity.binding).passwordEdit.setInputType(129);
                    }
                    // After the type change the cursor is put after the last character; for a
                    // five-character entry the selection becomes 5.
                    EditText editText = ((ActivityEditPasswordBinding) editPasswordActivity.binding).passwordEdit;
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
            default:
                editPasswordActivity.getClass();
                // Same steps as above, applied to the confirmation field.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((ActivityEditPasswordBinding) editPasswordActivity.binding).confirmPasswordEdit.setInputType(145);
                    } else {
                        ((ActivityEditPasswordBinding) editPasswordActivity.binding).confirmPasswordEdit.setInputType(129);
                    }
                    EditText editText2 = ((ActivityEditPasswordBinding) editPasswordActivity.binding).confirmPasswordEdit;
                    editText2.setSelection(editText2.getText().length());
                    return;
                }
                return;
        }
    }
}
