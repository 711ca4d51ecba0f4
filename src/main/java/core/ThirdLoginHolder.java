package core;

import androidx.emoji2.text.s_2;

/**
 * The WeChat sign-in manager ({@link WeChatManager#holder}) under the name WXEntryActivity uses.
 */
public final class ThirdLoginHolder {
    public static final s_2 manager = WeChatManager.holder;

    private ThirdLoginHolder() {
    }
}
