/*
 * One page of account records, with the records and a hasMore flag, both read-only through
 * getters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.AccountRecord;
import com.dradetor.eunkecity4driver.bean.BaseBean;

import java.util.List;

public class AccountRecordPage extends BaseBean {
    boolean hasMore;
    List<AccountRecord> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<AccountRecord> getList() {
        return list;
    }
}
