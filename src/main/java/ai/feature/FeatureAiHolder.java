package ai.feature;

/**
 * Single shared manager, created when this class is first initialized; callers reach it under
 * each of these names.
 */
public abstract class FeatureAiHolder {
    public static final AiFeatureManager instance = new AiFeatureManager();
    public static final AiFeatureManager manager = instance;
    public static final AiFeatureManager INSTANCE = instance;
}
