package ai.feature;

/**
 * Single shared manager, created when this class is first initialized.
 */
public abstract class FeatureAiHolder {
    public static final AiFeatureManager instance = new AiFeatureManager();
}
