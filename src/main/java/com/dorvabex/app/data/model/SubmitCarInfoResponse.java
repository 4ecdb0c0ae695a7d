/*
 * Holds a JSON response: a GUID read into checkReportGUID and a result string.
 */
package com.dorvabex.app.data.model;

import com.google.gson.annotations.SerializedName;

public class SubmitCarInfoResponse {
    /**
     * Gson fills checkReportGUID from the JSON key "guid". result starts as "", so it stays
     * non-null when that key is absent.
     */
    @SerializedName("guid")
    private String checkReportGUID;
    private String result = "";

    public String getCheckReportGUID() {
        return checkReportGUID;
    }

    public void setCheckReportGUID(String checkReportGUID) {
        this.checkReportGUID = checkReportGUID;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
