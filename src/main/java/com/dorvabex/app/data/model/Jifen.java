package com.dorvabex.app.data.model;

/**
 * One entry of the points history (30705 reply, "cardList"): the points gained or spent, what for,
 * and when.
 */
public class Jifen {
    private String score;
    private String remark;
    private String time;

    public String getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
