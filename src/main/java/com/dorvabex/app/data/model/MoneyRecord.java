package com.dorvabex.app.data.model;

/**
 * One cash record (30710 reply, "cashRecord"): the amount in or out, what for, and when.
 */
public class MoneyRecord {
    private String cash;
    private String remark;
    private String time;

    public String getCash() {
        return cash;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
