/*
 * Logs in from the login screen reached through the Mine tab and checks where the app ends up and
 * what it stores. Email is the default field; a zh locale qualifier switches the screen to a phone
 * field and stores PHONE as the login type. The refusal test walks the checks in the order the
 * screen applies them: policy box, empty email, password format, then the server's wrong-password
 * answer. Guest entry, the third-party sign-in button and a restart with a stored login are
 * covered too.
 */
package com.belnovel.audio.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.manager.UserManagerHolder;
import host.Host;

/** Logging in from the Mine tab, by email or by phone as the locale picks, as a guest, with WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * Reads the text of the TextView found by its id name.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void emailLoginStoresTheSessionAndMineShowsTheUser() {
        Host.server().addUser("login@mail.example", "secret1");
        Host host = Accounts.logIn(Accounts.loginScreen(), "login@mail.example", "secret1");
        // host.describe() is the failure message, so a wrong screen is reported along with what
        // the host shows.
        assertTrue(host.describe(), host.top() instanceof HomeActivity);
        assertFalse(Accounts.prefs().getString("user_token", "").isEmpty());
        assertTrue(Accounts.prefs().getString("user_info", "").contains("login@mail.example"));
        host.tap("menu_mine");
        assertEquals("login@mail.example", text(host, "tv_phone"));
    }

    @Test
    public void emptyFieldsUncheckedPolicyAndWrongPasswordAreRefused() {
        Host.server().addUser("refused@mail.example", "secret1");
        Host host = Accounts.loginScreen().tap("tv_login");
        // Tapping login with nothing done reports the unticked policy box first.
        assertEquals(Host.app().getString(R.string.agree_policy_tip), Accounts.message(host));
        host.tap("iv_check").tap("tv_login");
        assertEquals(Host.app().getString(R.string.please_input_email), Accounts.message(host));
        host.type("tv_user_id", "refused@mail.example").tap("tv_login");
        // With the email typed but the password empty, the password format error comes next.
        assertEquals(Host.app().getString(R.string.password_format_error), Accounts.message(host));
        host.type("tv_password", "secret2").tap("tv_login").waitFor(400);
        assertEquals(Host.app().getString(R.string.login_fail), Accounts.message(host));
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserManagerHolder.manager.a_5);
        assertEquals("", Accounts.prefs().getString("user_token", ""));
    }

    @Test
    @Config(qualifiers = "zh-w360dp-h640dp-xhdpi")
    public void aChineseLocaleLogsInByPhone() {
        Host.server().addUser("13800000001", "secret1");
        Host host = Accounts.loginScreen();
        host.find("tv_user_phone_number");
        // Ten digits fail the phone format check before anything is sent.
        host.tap("iv_check").type("tv_user_phone_number", "1380000000").type("tv_password", "secret1").tap("tv_login");
        assertEquals(Host.app().getString(R.string.phone_format_error), Accounts.message(host));
        host.type("tv_user_phone_number", "13800000001").tap("tv_login").waitFor(400);
        assertTrue(host.top() instanceof HomeActivity);
        // The stored login type records that the phone field was used.
        assertEquals("PHONE", Accounts.prefs().getString("login_type", ""));
        assertTrue(UserManagerHolder.manager.a_5);
    }

    @Test
    public void aGuestEntersHomeWithoutAnAccount() {
        Host host = Accounts.loginScreen().tap("tv_tourist");
        assertTrue(host.top() instanceof HomeActivity);
        assertFalse(UserManagerHolder.manager.a_5);
    }

    @Test
    public void weChatLoginAsksWeChatWhichThisPhoneLacks() {
        // The test device lacks the app this button needs, so the screen stays on login with the
        // not-installed message.
        Host host = Accounts.loginScreen().tap("iv_wechat_login");
        assertEquals(Host.app().getString(R.string.wechat_not_install), Accounts.message(host));
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aStoredLoginIsRefreshedAtTheNextStart() {
        Accounts.loggedIn("again@mail.example", "secret1");
        // The process ends; the next start has only what was stored.
        UserManagerHolder.manager.a_5 = false;
        // c is cleared along with a_5, so at the next start only the stored preferences can bring
        // the user back.
        UserManagerHolder.manager.c = null;
        Host host = Accounts.home().waitFor(400).tap("menu_mine");
        assertTrue(UserManagerHolder.manager.a_5);
        assertEquals("again@mail.example", text(host, "tv_phone"));
    }
}
