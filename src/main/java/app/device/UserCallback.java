package app.device;

import app.user.UiCallback;
import earbud.ClickType;
import earbud.EarSide;
import earbud.KeyFunction;

/**
 * The earbuds' key settings as the key screen drives them: the function of each touch on each
 * side, and the touch switch. {@link KeySettingModelBt} serves the com.galvozo earbuds and
 * {@link UiModelImpl} the Jieli RCSP ones.
 */
public interface UserCallback {

    /** Turns the touch keys on or off. */
    void setTouchEnabled(boolean enabled);

    /** The listener of the touch switch's state. */
    void bindTouchCallback(UiCallback listener);

    /** Asks for the touch switch's state. */
    void requestDeviceInfo();

    /** The listener of the key settings. */
    void attach(UiCallback listener);

    /** Asks for the key settings. */
    void requestKeySettings();

    /** Sets what a touch on one side does. */
    void sendKeyMapping(EarSide side, ClickType clickType, KeyFunction function);

    /** {@link #sendKeyMapping} under the name the function list uses. */
    default void dispatch(EarSide side, ClickType clickType, KeyFunction function) {
        sendKeyMapping(side, clickType, function);
    }
}
