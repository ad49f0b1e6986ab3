/*
 * Int cents limit each amount to 2,147,483,647 cents. balance has a setter, while totalAmount has
 * none.
 */
package com.dradetor.eunkecity4driver.bean;

/**
 * The wallet's amounts, in cents: all income and what is left of it.
 */
public class AccountDetail extends BaseBean {
    private int totalAmount;
    private int balance;

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
