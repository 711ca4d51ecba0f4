package androidx.appcompat.app;

import ai.speech.TranslateListener;
import ai.speech.TranslationClient;

/**
 * The AI part's text translator, which the build placed under this name: {@code g} and {@code j}
 * translate a text from one language to another and hand the result to the listener, through the
 * app's {@link TranslationClient}.
 */
public final class n0_2 {
    public final int kind;
    private final TranslationClient client = new TranslationClient();

    public n0_2(int kind) {
        this.kind = kind;
    }

    /** Translates the text; the caller's tag names the request. */
    public final void g(String tag, String from, String to, String text, TranslateListener listener) {
        client.translate(tag, from, to, text, listener);
    }

    /** Translates a finished sentence of a recording; the recording's path names the request. */
    public final void j(String tag, String from, String to, String text, TranslateListener listener) {
        client.translate(tag, from, to, text, listener);
    }
}
