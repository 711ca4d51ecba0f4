/* Stand-in for iFlytek AIKit's ability listener (com.iflytek.aikit.core.AiListener). */
package com.iflytek.aikit.core;

import java.util.List;

/** Receives an ability's output for a handle, with the context given to its start. */
public interface AiListener {
    void onResult(int handleId, List<AiResponse> outputData, Object usrContext);
}
