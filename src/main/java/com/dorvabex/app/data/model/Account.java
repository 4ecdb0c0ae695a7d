package com.dorvabex.app.data.model;

/**
 * The wallet summary of the 30715 reply: points, cash, card count and coupon count.
 */
public class Account {
    private String currentScore;
    private String cash;
    private String bankCard;
    private String coupon;

    public String getCurrentScore() {
        return currentScore;
    }

    public String getCash() {
        return cash;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getCoupon() {
        return coupon;
    }
}
