/*
 * Carries one page of account records: a success flag, a result code, the record list and whether
 * more pages remain. page is not a constructor argument; it stays 0 until setPage is called, so
 * whoever posts the event sets it afterwards if listeners need it.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.AccountRecord;

import java.util.List;

/**
 * 账户收支明细(多个)
 */
public class AccountRecordsEvent {
    private boolean successful;
    private int resultCode;
    private List<AccountRecord> records;
    private boolean more;
    private int page;

    public AccountRecordsEvent(boolean successful, int resultCode, List<AccountRecord> records, boolean more) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.records = records;
        this.more = more;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public List<AccountRecord> getRecords() {
        return records;
    }

    public boolean isMore() {
        return more;
    }
}
