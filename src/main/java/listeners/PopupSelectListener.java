package listeners;

/**
 * The language popup's payload ({@link listener.LanguageSelectListener}) under the name one screen
 * gives it.
 */
public class PopupSelectListener extends listener.LanguageSelectListener {

    public PopupSelectListener(Object activity, Object window, Object direction, int mode) {
        super(activity, window, direction, mode);
    }
}
