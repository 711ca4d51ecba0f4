/*
 * Registers new accounts from the login screen's register page, with the policy box already
 * ticked. One test completes registration with the code the replacement server recorded, then
 * checks the button's countdown and the return to login. The other shows that a missing or wrong
 * code is refused and that the code button is enabled again after 60 s.
 */
package com.belnovel.audio.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belnovel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Host;

/** Registering from the login screen with a code the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

    private static Host registerScreen() {
        return Accounts.loginScreen().tap("tv_register").tap("iv_check");
    }

    @Test
    public void registersWithTheCodeSentAndTheButtonCountsDown() {
        Host host = registerScreen().type("tv_user_id", "new@mail.example").type("tv_password", "secret1");
        Accounts.enterCode(host, "tv_get_vcode", "tv_vcode", "new@mail.example");
        TextView button = (TextView) host.find("tv_get_vcode");
        assertFalse(button.isEnabled());
        Accounts.later(host, 1000);
        // One second after the code was sent the countdown reads 59s, so it starts from 60 and
        // ticks once per second.
        assertEquals("59s", button.getText().toString());
        host.tap("tv_register").waitFor(400);
        assertEquals(Host.app().getString(R.string.register_success), ((TextView) Accounts.shown(host).find("tv_msg")).getText().toString());
        // The message closes itself and the screen goes back to login.
        assertTrue(Accounts.later(host, 2100).top() instanceof LoginActivity);
        assertNotNull(Host.server().account("new@mail.example"));
    }

    @Test
    public void aMissingOrWrongCodeIsRefusedAndTheButtonComesBack() {
        Host host = registerScreen().type("tv_user_id", "wrong@mail.example").type("tv_password", "secret1");
        host.tap("tv_register");
        assertEquals(Host.app().getString(R.string.please_input_vcode), Accounts.message(host));
        Accounts.enterCode(host, "tv_get_vcode", "tv_vcode", "wrong@mail.example");
        String right = Host.server().code("wrong@mail.example");
        // Any six-digit code other than the real one will do; 111111 is used only when the real
        // code is 000000.
        host.type("tv_vcode", right.equals("000000") ? "111111" : "000000").tap("tv_register").waitFor(400);
        assertEquals(Host.app().getString(R.string.vcode_error), Accounts.message(host));
        assertNull(Host.server().account("wrong@mail.example"));
        // After a full 60 s of clock the countdown is over and the button shows its original label
        // again.
        TextView button = (TextView) Accounts.later(host, 60000).find("tv_get_vcode");
        assertTrue(button.isEnabled());
        assertEquals(Host.app().getString(R.string.get_vcode), button.getText().toString());
    }
}
