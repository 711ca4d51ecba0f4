/*
 * Starts the phone-binding screen from Home and checks that a submit without a code is refused. It
 * then enters the server-sent SMS code and expects the binding to sign the user in and store the
 * session.
 */
package com.belnovel.audio.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.manager.UserManagerHolder;
import host.Host;

/**
 * Binding a phone with an SMS code (the screen a WeChat sign-in leads to; nothing in the app
 * opens it, so the host starts it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BandlePhoneTest {

    @Test
    public void aPhoneProvenByItsCodeSignsIn() {
        Host host = Accounts.home().start(BandlePhoneActivity.class).type("tv_user_phone_number", "13900000002");
        host.tap("tv_change_phone");
        assertEquals(Host.app().getString(R.string.vcode_error), Accounts.message(host));
        // The empty-code refusal leaves verifyHelper reporting itself as not added.
        assertFalse(((BandlePhoneActivity) host.top()).verifyHelper.isAdded());
        Accounts.enterCode(host, "tv_get_vcode", "tv_vcode", "13900000002");
        // Once a code is sent, the get-code button stays disabled during its countdown.
        assertFalse(host.find("tv_get_vcode").isEnabled());
        host.tap("tv_change_phone").waitFor(400);
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(UserManagerHolder.manager.a_5);
        // A non-empty token and user info holding the number show that the session was stored.
        assertFalse(Accounts.prefs().getString("user_token", "").isEmpty());
        assertTrue(Accounts.prefs().getString("user_info", "").contains("13900000002"));
    }
}
