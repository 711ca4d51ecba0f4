package com.bumptech.glide;

import com.belnovel.audio.data.response.UserInfo;
import com.google.gson.Gson;

import app.ui.binding.MultiActionHandler;

/**
 * The signed-in user of the earphone app, which the build placed under this name (held by
 * UserManagerHolder). {@code a_5} tells whether a user is signed in, {@code b} is the session
 * token, {@code c} the user's profile and {@code d} the sign-in type ("EMAIL" or "PHONE").
 * The profile is kept in the preference "user_info", which the splash screen reads back.
 */
public final class m_2 {
    public final int kind;
    public boolean a_5;
    public String b;
    public Object c;
    public Object d;

    public m_2(int kind) {
        this.kind = kind;
    }

    /** Keeps the signed-in user's profile and saves it for the next start. */
    public final void o(UserInfo info) {
        this.c = info;
        MultiActionHandler.getInstance().putStringPref("user_info", info == null ? "" : new Gson().toJson(info));
    }

    /** The signed-in user's profile, or null. */
    public final UserInfo j() {
        return (UserInfo) this.c;
    }

    /** The sign-in type: the one chosen on the login screen, else the saved one, else "EMAIL". */
    public final String i() {
        if (this.d == null) {
            this.d = MultiActionHandler.getInstance().getPrefString("login_type", "EMAIL");
        }
        return (String) this.d;
    }
}
