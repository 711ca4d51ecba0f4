package com.selviro.ai.data.response;

/**
 * A created order and what the payment app needs to pay it.
 */
public class PayDataInfo {
    private String orderId;
    private PayData payData;

    public String getOrderId() {
        return orderId;
    }

    public PayData getPayData() {
        return payData;
    }
}
