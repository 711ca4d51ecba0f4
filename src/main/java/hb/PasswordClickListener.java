package hb;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.belnovel.audio.view.PasswordCustomLayout;

/**
 * The buttons of a {@link PasswordCustomLayout}: kind 0 clears the password, any other kind
 * shows or hides it (the eye button is selected while it shows).
 */
public final class PasswordClickListener implements View.OnClickListener {
    public final PasswordCustomLayout layout;
    public final int kind;

    public PasswordClickListener(PasswordCustomLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            layout.passwordInput.setText("");
            return;
        }
        boolean show = !layout.eyeButton.isSelected();
        layout.eyeButton.setSelected(show);
        layout.passwordInput.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        layout.passwordInput.setSelection(layout.passwordInput.getText().length());
    }
}
