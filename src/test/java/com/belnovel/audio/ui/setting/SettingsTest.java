/*
 * Checks the earphone part's settings and about screens through Host, which starts activities,
 * taps views by id and records the requests its server gets. Each test starts a Host from the "me"
 * tab, or from a log-in, and reads stored values back through MultiActionHandler's preferences
 * after the taps.
 */
package com.belnovel.audio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.devices.MineTest;
import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;
import host.Host;

/**
 * The earphone part's SettingsActivity and AboutActivity, which nothing in the app opens: they are
 * started as the system can start any screen of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    /** Home after a log-in with an account of the server, through the login screen a "me" row opens. */
    public static Host loggedIn() {
        // Registers the account on Host's server first, so that the log-in typed below is
        // accepted.
        Host.server().addUser("mine.user@example.com", "secret1");
        // Opens the login screen from the "me" row, types the account and password, ticks iv_check
        // and taps log in. The 1500 ms wait gives the log-in time to complete before the caller
        // goes on.
        return MineTest.mine().tap("ysl_feed_back").type("tv_user_id", "mine.user@example.com")
                .type("tv_password", "secret1").tap("iv_check").tap("tv_login").waitFor(1500);
    }

    /**
     * Casts MultiActionHandler's payload to SharedPreferences. If the payload is of another type,
     * the cast throws and the test fails.
     */
    private static SharedPreferences prefs() {
        return (SharedPreferences) MultiActionHandler.getInstance().payload;
    }

    @Test
    public void recordingTheLocationIsOnUntilSwitchedOff() {
        Host host = MineTest.mine().start(SettingsActivity.class);
        assertTrue(((CompoundButton) host.find("sw_record_location")).isChecked());
        host.tap("sw_record_location");
        // The default here is true, so reading false proves a false was stored. With the key
        // missing, this would read true.
        assertFalse(prefs().getBoolean("is_record_location", true));
        // Leaving and starting the screen again shows that the switch is drawn from the stored
        // value, not from the view's last state.
        host.back().start(SettingsActivity.class);
        assertFalse(((CompoundButton) host.find("sw_record_location")).isChecked());
        host.tap("sw_record_location");
        // The default is false this time, so true can come only from the second tap storing it.
        assertTrue(prefs().getBoolean("is_record_location", false));
    }

    @Test
    public void languageIsSavedAndTheScreensAreRecreatedInIt() {
        Host host = MineTest.mine().start(SettingsActivity.class);
        Activity before = host.top();
        // Opens the language chooser, turns its wheel to Chinese and confirms.
        host.tap("ll_change_language").turn("Chinese").tap("tv_ok");
        assertEquals("zh", MultiActionHandler.getInstance().getPrefString("language", ""));
        // A different top activity means the screen was recreated rather than only relabelled.
        assertNotSame(before, host.top());
        assertEquals("zh", host.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Chinese", ((TextView) host.find("tv_language")).getText().toString());
    }

    @Test
    public void accountManagementAndSignOut() {
        Host host = loggedIn().start(SettingsActivity.class).tap("ll_account_management");
        assertTrue(host.top() instanceof AccountManageActivity);
        assertEquals("mine.user@example.com", ((TextView) host.find("tv_phone_number")).getText().toString());
        // button1 is the id Android gives an AlertDialog's positive button, so this confirms the
        // sign-out dialog.
        host.back().tap("tv_sign_out").tap("button1");
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserManagerHolder.manager.a_5);
        // With an empty default, an empty token passes whether the key was cleared or removed.
        assertEquals("", prefs().getString("user_token", ""));
        // The server records each request path, so a /logout among them shows that sign-out
        // reached the server.
        assertTrue(Host.server().requests.toString().contains("/logout"));
    }

    @Test
    public void aboutShowsTheVersion() {
        Host host = MineTest.mine().start(AboutActivity.class);
        // Both rows are compared as whole strings with their label text, so a change to either
        // label also breaks these checks.
        assertEquals("Version 1.0.16", ((TextView) host.find("tv_version_name")).getText().toString());
        assertEquals("Version code 1000016", ((TextView) host.find("tv_version_code")).getText().toString());
    }
}
