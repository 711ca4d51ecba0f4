/*
 * Switches a password field of the registration screen between hidden and visible text when its
 * toggle changes. Index 0 drives passwordEdit and any other index drives confirmPasswordEdit.
 */
package app.ui.handlers;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.RegisterActivity;

import databinding.RegisterBinding;

public final class RegisterPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction, it picks which of the two fields this listener changes.
     */
    public final int variantIndex;
    public final RegisterActivity activity;

    public RegisterPasswordVisibilityListener(RegisterActivity activity, int index) {
        this.variantIndex = index;
        this.activity = activity;
    }

    // 145 shows the password as plain text, 129 hides it
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.variantIndex;
        RegisterActivity registerActivity = this.activity;
        switch (i) {
            case 0:
                registerActivity.getClass();
                // Only a user press changes the field; a toggle changed from code, with isPressed
                // false, leaves the input type as it is.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((RegisterBinding) registerActivity.binding).passwordEdit.setInputType(145);
                    } else {
                        ((RegisterBinding) registerActivity.binding).passwordEdit.setInputType(129);
                    }
                    // The cursor is moved after the last character; for an 8-character password
                    // the selection becomes 8.
                    EditText editText = ((RegisterBinding) registerActivity.binding).passwordEdit;
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
            default:
                registerActivity.getClass();
                // Same steps as above, applied to the confirmation field.
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((RegisterBinding) registerActivity.binding).confirmPasswordEdit.setInputType(145);
                    } else {
                        ((RegisterBinding) registerActivity.binding).confirmPasswordEdit.setInputType(129);
                    }
                    EditText editText2 = ((RegisterBinding) registerActivity.binding).confirmPasswordEdit;
                    editText2.setSelection(editText2.getText().length());
                    return;
                }
                return;
        }
    }
}
