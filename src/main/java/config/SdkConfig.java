package config;

/**
 * Switches of the SDK set-up made once the user consents: verbose logging, debug mode, and
 * whether the SDKs run at all.
 */
public final class SdkConfig {
    public boolean verboseLog;
    public boolean debugMode;
    public boolean enabled;
}
