/*
 * A read-only bean whose fields are package-visible with getters only, so only deserialisation or
 * this package sets them.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

/**
 * The account part of the driver info: the mobile and how often it has logged in.
 */
public class AccountInfo extends BaseBean {
    String mobile;
    int loginCount;

    public String getMobile() {
        return mobile;
    }

    public int getLoginCount() {
        return loginCount;
    }
}
