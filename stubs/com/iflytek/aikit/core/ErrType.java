/* Stand-in for iFlytek AIKit's state kinds (com.iflytek.aikit.core.ErrType). */
package com.iflytek.aikit.core;

/** What a {@link CoreListener} state change is about. */
public enum ErrType {
    AUTH,
    HTTP
}
