/*
 * Pairs a success flag and result code with both a BankAccount and an AccountDetail, so one event
 * carries the card and the account detail together. All four values are fixed at construction. The
 * result code has no getter, so listeners can read only the flag, the account and the detail.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.AccountDetail;
import com.dradetor.eunkecity4driver.bean.BankAccount;

public class BankAccountInfoEvent {
    private boolean successful;
    private int resultCode;
    private BankAccount bankAccount;
    private AccountDetail accountDetail;

    public BankAccountInfoEvent(boolean successful, int resultCode, BankAccount bankAccount, AccountDetail accountDetail) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.bankAccount = bankAccount;
        this.accountDetail = accountDetail;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public AccountDetail getAccountDetail() {
        return accountDetail;
    }
}
