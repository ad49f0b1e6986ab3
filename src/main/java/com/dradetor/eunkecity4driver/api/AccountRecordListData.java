/*
 * Read-only holder of a hasMore flag and a list of AccountRecord; no setters exist, so nothing
 * here changes them.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.AccountRecord;
import com.dradetor.eunkecity4driver.bean.BaseBean;

import java.util.List;

public class AccountRecordListData extends BaseBean {
    boolean hasMore;
    List<AccountRecord> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<AccountRecord> getList() {
        return list;
    }
}
