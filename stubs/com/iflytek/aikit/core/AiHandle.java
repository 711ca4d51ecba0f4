/* Stand-in for iFlytek AIKit's ability session handle (com.iflytek.aikit.core.AiHandle). */
package com.iflytek.aikit.core;

import java.util.List;

/** A started ability session; its code is 0 when it started, else why it did not. */
public final class AiHandle {
    final int id;
    final int code;
    final Object usrContext;
    final List<String> keywords;
    /** Loud audio in a row, in ms, while armed. */
    int loudMs;
    /** Whether a quiet block came since the last wake-up. */
    boolean armed = true;
    boolean pending;
    boolean ended;

    AiHandle(int id, int code, Object usrContext, List<String> keywords) {
        this.id = id;
        this.code = code;
        this.usrContext = usrContext;
        this.keywords = keywords;
    }

    public int getCode() {
        return code;
    }
}
