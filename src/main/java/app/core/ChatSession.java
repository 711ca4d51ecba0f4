package app.core;

/**
 * The one speech-output manager of the AI part, under every name its callers use.
 */
public abstract class ChatSession {

    public static final TranslationManager instance = new TranslationManager();
    public static final TranslationManager INSTANCE = instance;
    public static final TranslationManager manager = instance;
    public static final TranslationManager session = instance;
}
