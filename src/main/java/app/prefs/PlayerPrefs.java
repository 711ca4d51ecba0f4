package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * The music player's saved settings, in the preferences file {@code starrysky_prefs}. Each
 * setting is a property: {@link #properties} names them (index 1 is the repeat mode, saved as
 * JSON such as {"repeatMode":200,"isLoop":true}) and {@link #configDelegate} reads and writes
 * one.
 */
public final class PlayerPrefs {
    public static final PlayerPrefs instance = new PlayerPrefs();

    /** The settings' keys: the song being played and the repeat mode. */
    public static final String[] properties = {"lastPlaySongId", "repeatModeConfig"};

    public static final Delegate configDelegate = new Delegate();

    /** Reads and writes one string setting by its key. */
    public static final class Delegate {

        /** The saved value, or null when there is none or no context yet. */
        public Object getValue(PlayerPrefs prefs, String property) {
            SharedPreferences sp = prefs.preferences();
            return sp != null ? sp.getString(property, null) : null;
        }

        public void setValue(PlayerPrefs prefs, String property, String value) {
            SharedPreferences sp = prefs.preferences();
            if (sp != null) {
                sp.edit().putString(property, value).apply();
            }
        }
    }

    private SharedPreferences preferences() {
        Context context = AppContext.context;
        return context != null ? context.getSharedPreferences("starrysky_prefs", Context.MODE_PRIVATE) : null;
    }
}
