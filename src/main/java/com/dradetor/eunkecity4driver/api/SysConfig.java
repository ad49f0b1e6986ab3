/*
 * One configuration entry as a key and value string pair, read only through getters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

public class SysConfig extends BaseBean {
    String confKey;
    String confValue;

    public String getConfKey() {
        return confKey;
    }

    public String getConfValue() {
        return confValue;
    }
}
