package config;

/**
 * Holder of the one {@link SdkConfig}.
 */
public abstract class SdkConfigHolder {
    public static final SdkConfig config = new SdkConfig();
}
