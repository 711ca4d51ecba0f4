package app.callback;

/**
 * The language popup's payload ({@link listener.LanguageSelectListener}) under the name one screen
 * gives it.
 */
public class SelectionCallback extends listener.LanguageSelectListener {

    public SelectionCallback(Object activity, Object window, Object direction, int mode) {
        super(activity, window, direction, mode);
    }
}
