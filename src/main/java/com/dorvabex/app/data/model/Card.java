/*
 * Holds a bank card's id, bank name, number and type behind getters only; no method of the class
 * writes these fields.
 */
package com.dorvabex.app.data.model;

/**
 * One bank card of the 30712 reply ("cardList").
 */
public class Card {
    private String cardGUID;
    private String bankName;
    private String cardNum;
    private String cardType;

    public String getCardGUID() {
        return cardGUID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardType() {
        return cardType;
    }
}
