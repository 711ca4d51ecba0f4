package com.selviro.ai.data.response;

/**
 * An order's state: status "1" is paid.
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
}
