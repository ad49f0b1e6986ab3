/*
 * Holds one bank card entry made of an id, a bank name, a card type and a pattern string. All four
 * values are set once by the constructor and then only read, since the class has no setters.
 */
package com.dradetor.eunkecity4driver.bean;

public class BankCardInfo extends BaseBean {
    private long id;
    private String bankName;
    private int cardType;
    private String pattern;

    public BankCardInfo(long id, String bankName, int cardType, String pattern) {
        this.id = id;
        this.bankName = bankName;
        this.cardType = cardType;
        this.pattern = pattern;
    }

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCardType() {
        return cardType;
    }

    public String getPattern() {
        return pattern;
    }
}
