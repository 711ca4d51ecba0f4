package listener;

/**
 * What a language list popup was opened for, kept as the list adapter's payload: the screen, its
 * popup window, the side being chosen (app.language.Direction SRC or OUT) and the screen's mode
 * in the language list's click listener (4 conversation, 5 free talk, 6 text translation, 7
 * simultaneous interpretation, 8 voice translation). A tap on a language dismisses the window and
 * sets that side of that screen.
 */
public class LanguageSelectListener {
    public final Object activity;
    public final Object window;
    public final Object direction;
    public final int mode;

    public LanguageSelectListener(Object activity, Object window, Object direction, int mode) {
        this.activity = activity;
        this.window = window;
        this.direction = direction;
        this.mode = mode;
    }
}
