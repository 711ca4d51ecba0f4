package core;

import androidx.emoji2.text.s_2;

/**
 * Holds the AI part's one WeChat sign-in manager: the login screen registers the WeChat API on it
 * and waits on it, WXEntryActivity hands it WeChat's answer.
 */
public final class WeChatManager {
    public static final s_2 holder = new s_2();

    private WeChatManager() {
    }
}
