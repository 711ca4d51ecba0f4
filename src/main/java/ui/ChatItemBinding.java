package ui;

import android.content.Context;

/**
 * A request for runtime permissions under this package's name: permission.ChatItemBinding.
 */
public class ChatItemBinding extends permission.ChatItemBinding {

    public ChatItemBinding(Context context) {
        super(context);
    }
}
