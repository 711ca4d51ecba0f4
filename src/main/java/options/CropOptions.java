package options;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PlayerPrefs;
import config.RepeatModeConfig;

/**
 * Reads the player's saved options.
 */
public final class CropOptions {

    /**
     * The repeat mode the player's settings hold (as {"repeatMode":200,"isLoop":true}); none or
     * an unreadable one plays the list once.
     */
    public static RepeatModeConfig getRepeatMode() {
        Object saved = PlayerPrefs.configDelegate.getValue(PlayerPrefs.instance, PlayerPrefs.properties[1]);
        if (saved != null) {
            try {
                JSONObject json = new JSONObject(saved.toString());
                return new RepeatModeConfig(json.optInt("repeatMode", 100), json.optBoolean("isLoop", false));
            } catch (JSONException e) {
                // not a saved config: the default below
            }
        }
        return new RepeatModeConfig(100, false);
    }
}
