package com.bumptech.glide.manager;

import android.content.Context;
import android.media.AudioManager;

import com.selviro.ai.data.response.UserInfo;

/**
 * The AI part's session and analytics holder, which the build placed under this name: {@code b}
 * tells whether the user is signed in (for the analytics holders: whether events are sent),
 * {@code c} is the session token, {@code d} the context events are sent with, and the signed-in
 * user's profile is kept by {@link #z} and read by {@link #o}. Built with kind 11 on a screen it
 * steps the music volume ({@link #a}).
 */
public final class r_2 {
    public final int kind;
    public boolean b;
    public String c = "";
    public Object d;
    private UserInfo userInfo;

    public r_2() {
        this.kind = 0;
    }

    public r_2(Object context) {
        this.kind = 0;
        this.d = context;
    }

    public r_2(Object context, int kind) {
        this.kind = kind;
        this.d = context;
    }

    /** The signed-in user's profile, or null. */
    public final UserInfo o() {
        return userInfo;
    }

    /** Keeps the signed-in user's profile. */
    public final void z(UserInfo info) {
        this.userInfo = info;
    }

    /** Reports that a conversation-translation turn started, when events are sent. */
    public final void t() {
        report("conv_translation_turn");
    }

    /** Reports that a payment did not go through, when events are sent. */
    public final void u() {
        report("pay_failed");
    }

    private void report(String event) {
        if (b && d instanceof Context) {
            com.umeng.analytics.MobclickAgent.onEvent((Context) d, event);
        }
    }

    /** Steps the music volume up (positive) or down (negative) by one unit, showing the slider. */
    public final void a(int step) {
        AudioManager audio = (AudioManager) ((Context) d).getSystemService(Context.AUDIO_SERVICE);
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                step > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
