/*
 * Login payload with two public string fields, sk and ss, and no accessors.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

public class LoginResult extends BaseBean {
    public String sk;
    public String ss;
}
