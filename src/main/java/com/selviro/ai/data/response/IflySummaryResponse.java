package com.selviro.ai.data.response;

/**
 * A reply of the summary service: code 0 is success, desc describes it, data is the result.
 */
public class IflySummaryResponse<T> {
    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IflySummaryResponse{code=" + code + ", desc=" + desc + ", data=" + data + "}";
    }
}
