package sdk;

import androidx.appcompat.widget.s_2;

/**
 * The AI part's licence and speech-SDK configuration under this holder's name: config.AppConfig's.
 */
public final class SdkHolder {

    public static final s_2 CONFIG = config.AppConfig.service;

    private SdkHolder() {
    }
}
