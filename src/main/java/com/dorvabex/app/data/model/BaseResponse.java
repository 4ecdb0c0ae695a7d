package com.dorvabex.app.data.model;

/**
 * A reply that carries only its result code.
 */
public class BaseResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
