/* Stand-in for iFlytek AIKit's SDK state listener (com.iflytek.aikit.core.CoreListener). */
package com.iflytek.aikit.core;

/** Told the outcome of the SDK's authorisation: code 0 is success, any other a failure. */
public interface CoreListener {
    void onAuthStateChange(ErrType type, int code);
}
