/*
 * Holds the wallet reply: the bank account comes from the JSON key card and the pay account from
 * payAccount, as the SerializedName annotations map them; both are read-only here.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.AccountDetail;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecity4driver.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class MyWalletData extends BaseBean {
    @SerializedName("card") BankAccount bankAccount;
    @SerializedName("payAccount") AccountDetail payAccount;

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public AccountDetail getPayAccount() {
        return payAccount;
    }
}
