package app.device;

/**
 * Receives a key-settings model's results: the key settings ({@code UiInfo}) or the touch switch
 * (Boolean).
 */
public interface UiListener extends WorkModeListener {
}
