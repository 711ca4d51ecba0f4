package androidx.appcompat.widget;

import android.text.TextUtils;

import java.util.List;

import api.LicenseApiHolder;
import app.callback2.MultiTypeDispatcher;
import app.core.SpeechCallback;
import app.device.AuthCallback;
import app.device.TaskCallback;
import app.feedback.CallbackAdapter;

/**
 * This program's merged class under a library name. Its main role is the AI part's licence and
 * authorisation manager (one instance, {@link #INSTANCE}): it holds the earbud's licence and ids,
 * asks the licence server to confirm them, keeps the token the server grants for each device and
 * tells its listener the result. A device counts as authorised only while it holds a token the
 * server granted; nothing here grants one itself.
 * <p>
 * The other constructor holds the four values of a downloadable font request; in that role and in
 * the codec configuration role only the fields are used.
 */
public final class s_2 {
    public static final s_2 INSTANCE = new s_2();

    /** How a refused device gets in: 0 activation by QR code, 1 the device's licence again, 2 purchase. */
    public int b;
    /** The device's Bluetooth address (its id). */
    public Object c;
    /** The device's brand id (bid). */
    public Object d;
    /** The device's product id (pid). */
    public Object e;
    /** The licence the device advertises. */
    public Object f_4;
    public Object g;

    public s_2() {
    }

    public s_2(String authority, String packageName, String query, List certificates) {
        this.c = authority;
        this.d = packageName;
        this.e = query;
        this.f_4 = certificates;
    }

    private static String tokenKey(String mac) {
        return "license_token_" + mac;
    }

    /** Keeps the token the licence server granted the device (empty: none). */
    public static void a(s_2 manager, String mac, String token) {
        if (!TextUtils.isEmpty(mac)) {
            MultiTypeDispatcher.getInstance().putStringPref(tokenKey(mac), token == null ? "" : token);
        }
    }

    /** Whether the current device holds a token the licence server granted. */
    public boolean h() {
        String mac = (String) c;
        return !TextUtils.isEmpty(mac)
                && !TextUtils.isEmpty(MultiTypeDispatcher.getInstance().getStringPref(tokenKey(mac), ""));
    }

    /** Asks the licence server whether the current device is licensed. */
    public void d(SpeechCallback callback) {
        String mac = (String) c;
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(1, "deviceId is null");
            return;
        }
        LicenseApiHolder.getLicenseApi().checkLicenseByMac(mac).enqueue(new TaskCallback(this, 1, callback));
    }

    /** Asks the licence server to confirm the licence the device advertises. */
    public void q(SpeechCallback callback) {
        p((String) f_4, (String) d, (String) e, callback);
    }

    /** Sets the current device and has its advertised licence confirmed. */
    public void l(String mac) {
        this.c = mac;
        q(new CallbackAdapter(12, null));
    }

    /** Activates the current device with a licence and its ids (from the activation QR code). */
    public void p(String license, String bid, String pid, SpeechCallback callback) {
        String mac = (String) c;
        if (TextUtils.isEmpty(license) || TextUtils.isEmpty(mac)) {
            callback.onFail(1, "license or deviceId is null");
            return;
        }
        LicenseApiHolder.getLicenseApi().checkLicense(license, bid, pid, mac).enqueue(new AuthCallback(this, callback, license));
    }
}
