/*
 * Carries the outcome of a bank card lookup: a success flag, a result code and the BankAccount.
 * All three are set once in the constructor, and only the flag and the account have getters.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.BankAccount;

/**
 * 获取银行卡信息的事件
 */
public class BankAccountResultEvent {
    private boolean successful;
    private int resultCode;
    private BankAccount bankAccount;

    public BankAccountResultEvent(boolean successful, int resultCode, BankAccount bankAccount) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.bankAccount = bankAccount;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }
}
