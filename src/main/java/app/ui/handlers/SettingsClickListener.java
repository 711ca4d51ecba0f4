package app.ui.handlers;

import android.content.Intent;

import com.belnovel.audio.R;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.WebActivity;

import java.util.List;

import app.core.AppState;
import app.core.AppStateHolder;
import app.dialog2.OptionPickerDialogFragment;
import app.language.RecordPaths;
import app.task.BaseTask;
import rest.RestClientBuilder;

/**
 * The AI settings rows: 0 back, 1 speaking speed, 2 where speech is played, 3 privacy policy,
 * 4 user agreement, 5 contact us, 6 version, 7 speech server. The three pickers share the screen's
 * option picker; its choice goes to SettingsDialogListener (2 speed, 1 playback, 0 server).
 */
public final class SettingsClickListener extends BaseTask {
    /** The accounts server, whose web pages hold the policy texts (overridable, see RestClientBuilder). */
    private static final String ACCOUNTS_HOST = "https://accounts.example";

    public final SettingsActivity activity;
    public final int action;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void execute() {
        AppState state = AppStateHolder.state;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // Speeds 20, 40 and 60 are the slow, normal and fast entries.
                int speed = state.pageIndex;
                pick(activity.speedOptions, speed == 20 ? 0 : speed == 60 ? 2 : 1, 2);
                break;
            }
            case 2:
                pick(activity.audioOutputOptions, Math.max(0, Math.min(2, state.pageSize)), 1);
                break;
            case 3:
                openPage(R.string.privacy_policy, "/index.php/home/web/privacy?lang=zh");
                break;
            case 4:
                openPage(R.string.user_agreement, "/index.php/home/web/serviceAgree?lang=zh");
                break;
            case 5: {
                // The contact page is a setting of the deployment; without one nothing opens.
                String url = System.getProperty("ai.contact.url", "");
                if (!url.isEmpty()) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                }
                break;
            }
            case 6:
                break;
            default: {
                int server = state.retryCount;
                pick(activity.languageOptions, server == RecordPaths.ONE ? 1 : server == RecordPaths.TWO ? 2 : 0, 0);
                break;
            }
        }
    }

    private void openPage(int titleRes, String path) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", activity.getString(titleRes));
        intent.putExtra("url", RestClientBuilder.resolve(ACCOUNTS_HOST + path));
        activity.startActivity(intent);
    }

    private void pick(List options, int selected, int setting) {
        OptionPickerDialogFragment picker = activity.settingsHelper;
        if (picker.isAdded()) {
            return;
        }
        picker.options = options;
        picker.defaultPosition = selected;
        picker.callback = new SettingsDialogListener(activity, setting);
        picker.show(activity.getSupportFragmentManager(), activity.tag);
    }
}
