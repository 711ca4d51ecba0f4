/* Stand-in for iFlytek SparkChain's language-model event (com.iflytek.sparkchain.core.LLMEvent). */
package com.iflytek.sparkchain.core;

/** A notice about a run that is neither a result nor an error. */
public final class LLMEvent {
    private final int eventID;
    private final String eventMsg;

    LLMEvent(int eventID, String eventMsg) {
        this.eventID = eventID;
        this.eventMsg = eventMsg;
    }

    public int getEventID() {
        return eventID;
    }

    public String getEventMsg() {
        return eventMsg;
    }
}
