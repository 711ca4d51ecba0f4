package com.belnovel.audio.ui.account;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.belnovel.audio.AudioApplication;

import app.ui.binding.MultiActionHandler;
import host.Host;

import java.util.Objects;

import org.robolectric.shadows.ShadowDialog;

/** The steps the account tests share: a start with consent given, logging in, the message shown. */
public final class Accounts {
    private Accounts() {
    }

    public static SharedPreferences prefs() {
        return (SharedPreferences) MultiActionHandler.getInstance().payload;
    }

    /** Starts the app as on a run after consent was given: the splash leads to Home. */
    public static Host home() {
        prefs().edit().putBoolean("is_agree_policy", true).commit();
        ((AudioApplication) Host.app()).onCreate();
        return new Host().launch().waitFor(1100);
    }

    /** From Home, the Mine tab's login prompt opens the login screen. */
    public static Host loginScreen() {
        return home().tap("menu_mine").tap("cl_user");
    }

    /** Logs in by email from the login screen, with the policy box ticked. */
    public static Host logIn(Host host, String email, String password) {
        return host.tap("iv_check").type("tv_user_id", email).type("tv_password", password).tap("tv_login").waitFor(400);
    }

    /** An account on the server, logged in on Home. */
    public static Host loggedIn(String email, String password) {
        Host.server().addUser(email, password);
        return logIn(loginScreen(), email, password);
    }

    /** Lets ms of the phone's clock pass at once (timers, dialogs that close themselves). */
    public static Host later(Host host, long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        return host.settle();
    }

    /** The message the screen shows in its dialog (read, then closed). */
    public static String message(Host host) {
        shown(host);
        TextView shown;
        try {
            shown = (TextView) host.find("tv_msg");
        } catch (IllegalArgumentException notAToast) {
            shown = (TextView) host.find("message");
        }
        String text = shown.getText().toString();
        host.back();
        return text;
    }

    /** Waits (5 s at most) for the screen's dialog to show, as its answer comes from the server. */
    public static Host shown(Host host) {
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) {
            host.waitFor(100);
        }
        return host;
    }

    /** Asks for a code with the button (its reply shown) and types the code sent to the account. */
    public static Host enterCode(Host host, String button, String field, String account) {
        String before = Host.server().code(account);
        host.tap(button);
        for (int i = 0; i < 50 && Objects.equals(Host.server().code(account), before); i++) {
            host.waitFor(100);
        }
        shown(host).back();
        return host.type(field, Host.server().code(account));
    }
}
