package checkable;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.LoginActivity;

/**
 * A check box of the login screen. Kind 2 is the password preview: checked shows the password,
 * unchecked hides it again; the cursor stays at the end.
 */
public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;
    public final int kind;

    public AgreementCheckListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind != 2) {
            return;
        }
        EditText password = activity.binding.tvPassword;
        password.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        password.setSelection(password.getText().length());
    }
}
