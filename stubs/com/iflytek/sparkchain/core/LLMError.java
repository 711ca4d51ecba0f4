/* Stand-in for iFlytek SparkChain's language-model error (com.iflytek.sparkchain.core.LLMError). */
package com.iflytek.sparkchain.core;

/** Why a run produced no answer. */
public final class LLMError {
    private final String sid;
    private final int errCode;
    private final String errMsg;

    LLMError(String sid, int errCode, String errMsg) {
        this.sid = sid;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getSid() {
        return sid;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
