package listener;

import com.belnovel.audio.ui.device.KeySettingActivity;

import java.util.List;

import app.dialog.EqDialogCallback;
import earbud.ClickType;
import earbud.EarSide;
import earbud.KeyFunction;

/**
 * The function picked for one touch on one earbud in the key screen's picker: it is sent to the
 * earbuds, whose reply refreshes the screen.
 */
public final class KeyFunctionListener implements EqDialogCallback {
    public final KeySettingActivity activity;
    public final List<KeyFunction> functions;
    public final EarSide earSide;
    public final ClickType clickType;

    public KeyFunctionListener(KeySettingActivity activity, List<KeyFunction> functions, EarSide earSide,
            ClickType clickType) {
        this.activity = activity;
        this.functions = functions;
        this.earSide = earSide;
        this.clickType = clickType;
    }

    @Override
    public void onSelected(int position, String text) {
        if (position < 0 || position >= functions.size()) {
            return;
        }
        activity.viewModel.uiManager.sendKeyMapping(earSide, clickType, functions.get(position));
    }
}
