/*
 * A plain greenDAO entity whose four fields map one-to-one to BankDao's columns. Every field is
 * boxed, so a null is stored as SQL NULL.
 */
package com.dradetor.eunkecity4driver.dao;

/**
 * A row of the Bank table: a card-number prefix and the bank and card type it belongs to, as
 * bean.BankCardInfo carries them.
 */
public class Bank {
    /**
     * Null before insert; BankDao.updateKeyAfterInsert then fills in the new row id.
     */
    private Long id;
    private String bankName;
    private Integer cardType;
    private String pattern;

    public Bank() {
    }

    /**
     * Arguments follow the column order: id, bankName, cardType, pattern.
     */
    public Bank(Long id, String bankName, Integer cardType, String pattern) {
        this.id = id;
        this.bankName = bankName;
        this.cardType = cardType;
        this.pattern = pattern;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
