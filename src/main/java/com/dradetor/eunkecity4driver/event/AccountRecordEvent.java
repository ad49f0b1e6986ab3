/*
 * Bundles a success flag, a result code and one AccountRecord, all set only in the constructor.
 * The result code is stored but has no getter, so listeners can read only the flag and the record.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.AccountRecord;

/**
 * 账户收支明细
 */
public class AccountRecordEvent {
    private boolean successful;
    private int resultCode;
    private AccountRecord accountRecord;

    public AccountRecordEvent(boolean successful, int resultCode, AccountRecord accountRecord) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.accountRecord = accountRecord;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public AccountRecord getAccountRecord() {
        return accountRecord;
    }
}
