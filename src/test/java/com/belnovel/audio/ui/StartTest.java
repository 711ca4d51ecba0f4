/*
 * Drives the app's launch under Robolectric. The first run shows the consent screen, whose links
 * and buttons are checked, and later runs go straight to Home. Consent is given by writing the
 * preference the app reads and calling the application's onCreate again. Other tests seed a stale
 * stored login, or save replacement server states to temporary folders, and check whether a
 * restart keeps or drops the account.
 */
package com.belnovel.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belnovel.audio.AudioApplication;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.Accounts;
import com.belnovel.audio.ui.setting.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;
import host.Host;
import server.ReplacementServer;

import java.io.File;

/** The app's start as Android starts it: splash, consent, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Shared replacement server whose request log shows which endpoints the start-up called.
     */
    private final ReplacementServer server = Host.server();
    @Rule
    public final TemporaryFolder computer = new TemporaryFolder();

    /**
     * The app's preferences, reached through the handler's payload field and cast to
     * SharedPreferences.
     */
    private static SharedPreferences prefs() {
        return (SharedPreferences) MultiActionHandler.getInstance().payload;
    }

    /** A run after consent was given: the process starts again with it stored. */
    private static void restartWithConsent() {
        // commit() writes synchronously, so the value is stored before onCreate runs again and
        // reads it.
        prefs().edit().putBoolean("is_agree_policy", true).commit();
        ((AudioApplication) Host.app()).onCreate();
    }

    @Test
    public void firstRunAsksConsentAndItsLinksOpenTheirPages() {
        Host host = new Host().launch().waitFor(1100);
        assertTrue(host.top() instanceof PolicyAgreeActivity);
        host.tap("Privacy Policy");
        assertTrue(host.top() instanceof WebActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").contains("privacy"));
        host.back().tap("User Agreement");
        assertTrue(host.top().getIntent().getStringExtra("url").contains("serviceAgree"));
    }

    @Test
    public void disagreeClosesConsentAndSplash() {
        // Disagreeing finishes both activities, so no activity is left on top and the consent flag
        // stays unset.
        Host host = new Host().launch().waitFor(1100).tap("tv_disagree");
        assertNull(host.top());
        assertFalse(prefs().getBoolean("is_agree_policy", false));
    }

    @Test
    public void agreeSavesConsentAndOpensHome() {
        Host host = new Host().launch().waitFor(1100).tap("bt_agree");
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(prefs().getBoolean("is_agree_policy", false));
        // Back from Home leaves no activity, so the splash and consent screens are already gone.
        host.back();
        assertNull(host.top());
    }

    @Test
    public void laterRunGoesStraightHomeWhereTheTabsSwitch() {
        restartWithConsent();
        Host host = new Host().launch().waitFor(1100);
        assertTrue(host.top() instanceof HomeActivity);
        // The set-up of the consent ran at start: the AI part's settings store is open.
        assertNotNull(app.callback2.MultiTypeDispatcher.getInstance().first);
        ViewPager2 pager = host.top().findViewById(R.id.vp_home);
        host.tap("menu_mine");
        // Tab index 1 is Mine and 0 is Device. Finding tv_phone and tv_add_device shows that each
        // page's view exists.
        assertEquals(1, pager.getCurrentItem());
        host.find("tv_phone");
        host.tap("menu_device");
        assertEquals(0, pager.getCurrentItem());
        host.find("tv_add_device");
        host.tap("menu_ai");
        // With no device connected, the AI item only shows a toast and leaves Home on top.
        assertEquals(Host.app().getString(R.string.please_connect_device), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void storedUserIsRefreshedAndAFailedRefreshLeavesTheAppLoggedOut() {
        // A stale token and bare user info are stored before the restart, so start-up tries to
        // refresh them from the server.
        prefs().edit().putString("user_token", "stale").putString("user_info", "{\"uid\":\"4242\"}").commit();
        restartWithConsent();
        Host host = new Host().launch().waitFor(1500);
        assertTrue(server.requests.contains("/index.php/home/user/getOtherinfo"));
        // The refresh fails, so the manager's a_5 flag stays false, yet Home still opens.
        assertFalse(UserManagerHolder.manager.a_5);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLaterStartStaysLoggedInWhereTheServersKeptTheAccount() throws Exception {
        // Two snapshots of the server state: "before" holds no account and "after" holds the
        // logged-in one. Restarting from each shows whether the stored login is kept.
        File before = computer.newFolder();
        File after = computer.newFolder();
        Host.server().save(before);
        Accounts.loggedIn("kept@mail.example", "secret1");
        Host.server().save(after);
        Host.restartServer(after);
        TextView shown = (TextView) Accounts.home().waitFor(400).tap("menu_mine").find("tv_phone");
        assertEquals("kept@mail.example", shown.getText().toString());
        // Servers that don't know the account: the stored login isn't taken.
        Host.restartServer(before);
        shown = (TextView) Accounts.home().waitFor(400).tap("menu_mine").find("tv_phone");
        assertEquals(Host.app().getString(R.string.click_login), shown.getText().toString());
    }
}
