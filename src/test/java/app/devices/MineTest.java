/*
 * Robolectric tests of the me tab. mine() marks the policy as agreed, re-runs the application
 * start-up, launches and opens the tab. Each test then changes a setting or taps a row, and checks
 * the preferences, the configuration, the screen on top or the last outside intent. Language and
 * theme choices persist in preferences and in the global night mode, so the theme test resets the
 * mode at its end.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.belnovel.audio.AudioApplication;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.LoginActivity;
import com.belnovel.audio.ui.setting.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.binding.MultiActionHandler;
import host.Host;

/** The "me" tab of Home (MineFragment) for a user who is not logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {
    /** A start after consent was given, on the "me" tab. */
    public static Host mine() {
        // Called first so what it sets up is in place before onCreate; commit writes the consent
        // flag synchronously, so it is stored before the start-up runs.
        Host.server();
        ((SharedPreferences) MultiActionHandler.getInstance().payload).edit().putBoolean("is_agree_policy", true).commit();
        ((AudioApplication) Host.app()).onCreate();
        // The 1100 ms wait lets the launch settle before the tab is tapped.
        return new Host().launch().waitFor(1100).tap("menu_mine");
    }

    private static String text(Host host, String id) {
        // Reads a settings row's right-hand text, which shows the current choice; the id must name
        // a row of that layout class or the cast fails.
        return ((com.belnovel.audio.view.SelviroItemRelativiLayout) host.find(id)).getRightText().toString();
    }

    @Test
    public void languageIsSavedAndTheOpenScreensAreRecreatedInIt() {
        Host host = mine();
        Activity before = host.top();
        host.tap("ysl_multilingual").turn("Chinese").tap("tv_ok");
        assertEquals("zh", MultiActionHandler.getInstance().getPrefString("language", ""));
        // A different top activity shows the screen was recreated in the new language rather than
        // updated in place.
        assertNotSame(before, host.top());
        assertEquals("zh", host.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The me tab is tapped again on the recreated screen before its row is read.
        host.tap("menu_mine");
        assertEquals("Chinese", text(host, "ysl_multilingual"));
        host.tap("ysl_multilingual").turn("Follow system").tap("tv_ok");
        // Follow system stores an empty string; the default "x" tells a stored empty value apart
        // from a missing key.
        assertEquals("", MultiActionHandler.getInstance().getPrefString("language", "x"));
    }

    @Test
    public void themeIsSavedAndApplied() {
        Host host = mine().tap("ysl_theme").turn("Night mode").tap("tv_ok");
        // Night mode is stored under night_mode_sp as the AppCompatDelegate constant and must also
        // reach the top screen's configuration.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES,
                ((SharedPreferences) MultiActionHandler.getInstance().preferences).getInt("night_mode_sp", -1));
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                host.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        host.tap("menu_mine");
        assertEquals("Night mode", text(host, "ysl_theme"));
        host.tap("ysl_theme").turn("Light mode").tap("tv_ok");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                host.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Resets the process-wide default so that later tests do not start in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void policyPagesOpenInTheWebScreen() {
        Host host = mine();
        // Each row holds a view id, the expected title extra and a piece the URL must contain;
        // three of the four rows share the privacy path.
        String[][] rows = {{"ysl_privacy_policy", "Privacy Policy", "/web/privacy"},
                {"ysl_user_agreement", "User Agreement", "/web/serviceAgree"},
                {"ysl_personal_information_collection", "Personal information collected", "/web/privacy"},
                {"ysl_thired_information_shared", "Information shared with third parties", "/web/privacy"}};
        for (String[] row : rows) {
            host.tap(row[0]);
            assertTrue(host.top() instanceof WebActivity);
            assertEquals(row[1], host.top().getIntent().getStringExtra("title"));
            assertTrue(host.top().getIntent().getStringExtra("url").contains(row[2]));
            // back returns to the me tab so the next row can be tapped.
            host.back();
        }
    }

    @Test
    public void versionRowOpensTheAppStoreOfTheLanguage() {
        Host host = mine().tap("ysl_version_name");
        Intent store = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belnovel.audio", store.getDataString());
        // After switching to Chinese, the same row must send a market-scheme intent pinned to
        // another store's package instead of the web store link.
        host.tap("ysl_multilingual").turn("Chinese").tap("tv_ok").tap("menu_mine").tap("ysl_version_name");
        store = host.outside.get(host.outside.size() - 1);
        assertEquals("market://details?id=com.belnovel.audio", store.getDataString());
        assertEquals("com.tencent.android.qqdownloader", store.getPackage());
    }

    @Test
    public void rowsForLoggedInUsersSendALoggedOutUserToLogin() {
        Host host = mine();
        for (String row : new String[]{"ysl_personal_information", "ysl_feed_back", "cl_user"}) {
            host.tap(row);
            assertTrue(row, host.top() instanceof LoginActivity);
            host.back();
            // back must return straight to Home, so login opens as a single screen on top.
            assertTrue(host.top() instanceof HomeActivity);
        }
    }
}
