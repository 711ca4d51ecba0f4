/*
 * Drives the forgotten-password flow on a phone-sized Robolectric screen. An account with password
 * secret1 is added through Host.server(), and a code is requested and entered through
 * Accounts.enterCode. The password is then set to secret2, and the test checks the success message
 * and the return to LoginActivity. Finally secret1 must be refused and secret2 must reach
 * HomeActivity.
 */
package com.belnovel.audio.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Host;

/** A forgotten password is reset with a code sent to the account; then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RetrievePasswordTest {

    @Test
    public void resetWithACodeThenTheNewPasswordLogsIn() {
        Host.server().addUser("forgot@mail.example", "secret1");
        Host host = Accounts.loginScreen().tap("tv_forget_password").type("tv_user_id", "forgot@mail.example");
        Accounts.enterCode(host, "tv_get_vcode", "tv_vcode", "forgot@mail.example");
        // The 400 ms wait lets the reset request finish before the dialog text is read.
        host.type("tv_password", "secret2").tap("tv_retrieve_password").waitFor(400);
        assertEquals(Host.app().getString(R.string.retrieve_password_success), ((TextView) Accounts.shown(host).find("tv_msg")).getText().toString());
        // About two seconds after the success message, the flow must have gone back to
        // LoginActivity on its own.
        assertTrue(Accounts.later(host, 2100).top() instanceof LoginActivity);
        Accounts.logIn(host, "forgot@mail.example", "secret1");
        // The old password must now be refused, which shows the reset replaced it.
        assertEquals(Host.app().getString(R.string.login_fail), Accounts.message(host));
        // Only the password is retyped; the account id typed during the failed attempt is still in
        // its field.
        host.type("tv_password", "secret2").tap("tv_login").waitFor(400);
        assertTrue(host.top() instanceof HomeActivity);
    }
}
