/*
 * Keeps each account or translation form's buttons in step with its text fields: the form's
 * activity and a kind number are fixed at construction, and after every edit the watcher casts the
 * activity to that kind's screen and refreshes its buttons. The earphone app's forms set selection
 * directly, while the AI part's forms call the activity's own update methods.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RegisterActivity;

/**
 * The text watcher of the account and translation forms, which the build placed under this name.
 * After each edit it refreshes the form's buttons; {@code kind} names the form: 2 and 3 the
 * earphone app's login and password retrieval, 6 to 11 the AI part's password change, phone
 * change, login, text translation, registration and password retrieval.
 */
public final class l2_2 implements TextWatcher {
    /**
     * Held as Object and cast per kind, so it must be the screen that kind expects, or the cast
     * throws ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public l2_2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts; it runs after the edit is applied, so every read sees the new text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 2: {
                com.belnovel.audio.ui.account.LoginActivity a = (com.belnovel.audio.ui.account.LoginActivity) activity;
                // Selected once the user id is non-empty: typing "a" selects the button, and
                // clearing the field deselects it.
                a.binding.tvLogin.setSelected(!TextUtils.isEmpty(a.binding.tvUserId.getText()));
                return;
            }
            case 3: {
                com.belnovel.audio.ui.account.RetrievePasswordActivity a = (com.belnovel.audio.ui.account.RetrievePasswordActivity) activity;
                // Both the user id and the verification code must be non-empty for the button to
                // be selected.
                a.binding.tvRetrievePassword.setSelected(!TextUtils.isEmpty(a.binding.tvUserId.getText())
                        && !TextUtils.isEmpty(a.binding.tvVcode.getText()));
                return;
            }
            case 6: {
                EditPasswordActivity a = (EditPasswordActivity) activity;
                a.updateButtonColor();
                a.updateSubmitEnabled();
                return;
            }
            case 7:
                EditPhoneActivity.updateGetCodeColor((EditPhoneActivity) activity);
                return;
            case 8:
                ((com.selviro.ai.ui.LoginActivity) activity).updateLoginButtonState();
                return;
            case 9: {
                MachineTranslationActivity a = (MachineTranslationActivity) activity;
                // Reads the edited text itself, trimmed, so input of only spaces leaves the button
                // unselected.
                a.binding.tvTranslation.setSelected(!TextUtils.isEmpty(s.toString().trim()));
                return;
            }
            case 10: {
                RegisterActivity a = (RegisterActivity) activity;
                a.updateUserIdColor();
                a.updateRegisterButton();
                return;
            }
            // Every kind not matched above lands here, 11 as well as any unlisted number.
            default: {
                com.selviro.ai.ui.RetrievePasswordActivity a = (com.selviro.ai.ui.RetrievePasswordActivity) activity;
                a.updateUserIdColor();
                a.updateRetrieveButton();
            }
        }
    }
}
