package app.chat.adapter;

import android.widget.PopupWindow;

import app.language.Direction;

/**
 * A language list shown in a popup by an AI translation page: the page (activity), the popup,
 * which side is being chosen (direction) and which page it is (mode: 4 conversation, 5 free talk,
 * 6 machine translation, 7 simultaneous interpretation, 8 voice translation). Set as the list
 * adapter's listener; the chosen row is handled by DispatchClickListener kind 20.
 */
public class ChatLanguageHolder {

    public final Object activity;
    public final Object window;
    public final Object direction;
    public final int mode;

    public ChatLanguageHolder(Object activity, PopupWindow window, Direction direction, int mode) {
        this.activity = activity;
        this.window = window;
        this.direction = direction;
        this.mode = mode;
    }
}
