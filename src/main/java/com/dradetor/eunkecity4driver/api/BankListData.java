/*
 * Holds a list of BankCardInfo and a bankSig string, both exposed only through getters with no
 * setters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BankCardInfo;
import com.dradetor.eunkecity4driver.bean.BaseBean;

import java.util.List;

public class BankListData extends BaseBean {
    private List<BankCardInfo> banks;
    private String bankSig;

    public List<BankCardInfo> getBanks() {
        return banks;
    }

    public String getBankSig() {
        return bankSig;
    }
}
