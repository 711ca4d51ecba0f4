package com.selviro.ai.data.response;

/**
 * A payment order of the AI activation: its number and status ("1" once paid).
 */
public class OrderInfo {

    private String orderId;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "OrderInfo{orderId=" + orderId + ", status=" + status + "}";
    }
}
