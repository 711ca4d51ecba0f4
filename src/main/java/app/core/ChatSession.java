package app.core;

/**
 * Holds the app's one speech manager; callers reach it under each of these names.
 */
public abstract class ChatSession {
    public static final TranslationManager instance = new TranslationManager();
    public static final TranslationManager manager = instance;
    public static final TranslationManager INSTANCE = instance;
    public static final TranslationManager session = instance;
}
