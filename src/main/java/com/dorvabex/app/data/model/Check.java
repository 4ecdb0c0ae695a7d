package com.dorvabex.app.data.model;

/**
 * One checked item of an inspection report: its name, whether it passed, and a result text.
 */
public class Check {
    private boolean check;
    private String name;
    private String result;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
