/*
 * Exercises changing the account's email, phone and password, logging out, and deleting the
 * account, each time from a freshly logged-in account on the replacement server. profile() opens
 * the Mine tab's personal information screen, and accountManagement() starts SettingsActivity
 * directly and opens its account management item. Each test first feeds bad input and checks the
 * error shown, then completes the change with a server-sent code or the old password and checks
 * the server's account records.
 */
package com.belnovel.audio.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.manager.UserManagerHolder;
import host.Host;

/**
 * The account's email, phone and password, logging out and deleting it, from the profile screen;
 * and the account management screen (Settings, which nothing in the app opens: the host starts it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountEditTest {

    /**
     * Every account these helpers create has the same password, which the password test types as
     * the old one.
     */
    private static Host profile(String account) {
        return Accounts.loggedIn(account, "secret1").tap("menu_mine").tap("ysl_personal_information");
    }

    private static Host accountManagement(String account) {
        return Accounts.loggedIn(account, "secret1").start(SettingsActivity.class).tap("ll_account_management");
    }

    @Test
    public void theEmailChangesWithTheCodeSentToTheNewAddress() {
        Host host = profile("old@mail.example").tap("ysl_email");
        // An address with no domain part is refused with the format error.
        host.type("tv_user_id", "new-address").tap("tv_get_vcode");
        assertEquals(Host.app().getString(R.string.email_format_error), Accounts.message(host));
        host.type("tv_user_id", "moved@mail.example");
        Accounts.enterCode(host, "tv_get_vcode", "tv_vcode", "moved@mail.example");
        host.tap("tv_change_phone").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_successful), Accounts.message(host));
        // The server moved the account: the old key is gone and the new address holds it.
        assertNull(Host.server().account("old@mail.example"));
        assertNotNull(Host.server().account("moved@mail.example"));
    }

    @Test
    public void thePhoneChangesWithACode() {
        // A seven-digit number fails the phone format check before any code is asked for.
        Host host = accountManagement("phone@mail.example").tap("ll_phone_number").type("tv_user_phone_number", "1390000").tap("tv_get_vcode");
        assertEquals(Host.app().getString(R.string.phone_format_error), Accounts.message(host));
        // An eleven-digit number with an empty code field gets the code error instead.
        host.type("tv_user_phone_number", "13900000009").tap("tv_change_phone");
        assertEquals(Host.app().getString(R.string.vcode_error), Accounts.message(host));
        Accounts.enterCode(host, "tv_get_vcode", "tv_vcode", "13900000009");
        host.tap("tv_change_phone").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_successful), Accounts.message(host));
        assertNotNull(Host.server().account("13900000009"));
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOneAndLogsInAfterLoggingOut() {
        Host host = profile("pass@mail.example").tap("ysl_password");
        // The two-character new password fails the format check first, even though the old one is
        // also wrong.
        host.type("pcl_old_pswd/tv_password", "wrong1").type("pcl_new_pswd/tv_password", "12").tap("tv_change_password");
        assertEquals(Host.app().getString(R.string.password_format_error), Accounts.message(host));
        host.type("pcl_new_pswd/tv_password", "secret2").tap("tv_change_password").waitFor(400);
        // With a valid new password, the wrong old one reaches the server and comes back as a
        // login failure.
        assertEquals(Host.app().getString(R.string.login_fail), Accounts.message(host));
        host.type("pcl_old_pswd/tv_password", "secret1").tap("tv_change_password").waitFor(400);
        assertEquals(Host.app().getString(R.string.modification_successful), ((TextView) Accounts.shown(host).find("tv_msg")).getText().toString());
        // 2.1 s of clock pass so that the success message closes itself before logout is tapped.
        Accounts.later(host, 2100).tap("tv_logout").tap("OK").waitFor(400);
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserManagerHolder.manager.a_5);
        // Logging out clears the stored token. Logging in again with the new password shows that
        // the server kept it.
        assertEquals("", Accounts.prefs().getString("user_token", ""));
        Accounts.logIn(host, "pass@mail.example", "secret2");
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void aDeletedAccountCanNoLongerLogIn() {
        Host host = profile("gone@mail.example").tap("ysl_close_account").tap("OK").waitFor(400);
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(Host.server().account("gone@mail.example"));
        Accounts.logIn(host, "gone@mail.example", "secret1");
        assertEquals(Host.app().getString(R.string.login_fail), Accounts.message(host));
    }

    @Test
    public void accountManagementShowsTheAccountAndDeletesIt() {
        Host host = accountManagement("manage@mail.example");
        assertEquals("manage@mail.example", ((TextView) host.find("tv_phone_number")).getText().toString());
        // On the management screen the ll_logout item deletes the account, not just the session.
        host.tap("ll_logout").tap("OK").waitFor(400);
        assertNull(Host.server().account("manage@mail.example"));
        assertEquals(Host.app().getString(R.string.delete_successfully), ((TextView) Accounts.shown(host).find("message")).getText().toString());
        host.tap("OK");
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserManagerHolder.manager.a_5);
    }
}
