package com.selviro.ai.data.response;

/**
 * A purchasable plan: its id, period (timeType 1 forever, 2 days, 3 months, 4 years, timeCount
 * of them), prices and whether it is a discount.
 */
public class ChargeInfo {
    private String chargeId;
    private String timeType;
    private int timeCount;
    private String salePrice;
    private String oldPrice;
    private String isDiscount;

    public String getChargeId() {
        return chargeId;
    }

    public String getTimeType() {
        return timeType;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getIsDiscount() {
        return isDiscount;
    }
}
