package com.dorvabex.app.data.model;

/**
 * The 30001 reply: the result code and the id of the new valuation report.
 */
public class PingGuResult {
    private String result;
    private String reportGUID;

    public String getResult() {
        return result;
    }

    public String getReportGUID() {
        return reportGUID;
    }
}
