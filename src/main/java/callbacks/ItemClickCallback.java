package callbacks;

/**
 * The language popup's payload ({@link listener.LanguageSelectListener}) under the name one screen
 * gives it.
 */
public class ItemClickCallback extends listener.LanguageSelectListener {

    public ItemClickCallback(Object activity, Object window, Object direction, int mode) {
        super(activity, window, direction, mode);
    }
}
