/*
 * Toggles password visibility on the recovery screen. Action 0 drives the field read as the new
 * password, and any other value the field read as its repeat. A pressed checkbox switches that
 * field between a visible and a masked text input type, then moves the cursor to the end of the
 * text.
 */
package app.ui.handlers;

import android.text.InputType;
import android.widget.CompoundButton;

import com.selviro.ai.ui.RetrievePasswordActivity;

import databinding.RetrievePasswordBinding;

public final class RetrievePasswordPasswordWatcher implements CompoundButton.OnCheckedChangeListener {

    private final RetrievePasswordActivity activity;
    private final int action;

    public RetrievePasswordPasswordWatcher(RetrievePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (action) {
            case 0:
                activity.getClass();
                // Only presses by the user are acted on. When the check state is changed from code
                // the button is not pressed, so the field stays as it is.
                if (compoundButton.isPressed()) {
                    // Checked shows the text as a visible password and unchecked masks it.
                    // TYPE_CLASS_TEXT is set in both cases.
                    if (isChecked) {
                        ((RetrievePasswordBinding) activity.binding).f.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        ((RetrievePasswordBinding) activity.binding).f.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    ((RetrievePasswordBinding) activity.binding).f.setSelection(((RetrievePasswordBinding) activity.binding).f.getText().length());
                }
                break;
            // Same logic, applied to the repeat field.
            default:
                activity.getClass();
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        ((RetrievePasswordBinding) activity.binding).g.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        ((RetrievePasswordBinding) activity.binding).g.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    ((RetrievePasswordBinding) activity.binding).g.setSelection(((RetrievePasswordBinding) activity.binding).g.getText().length());
                }
                break;
        }
    }
}
