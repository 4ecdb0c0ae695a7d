package com.dorvabex.app.data.model;

import java.io.Serializable;

/**
 * One car model of the catalogue (1028 reply): its name and its model id.
 */
public class CarDetail implements Serializable {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
