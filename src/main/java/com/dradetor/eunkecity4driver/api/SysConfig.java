package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.PlaceholderBean;

/**
 * A single key/value pair of strings. Either one may be null.
 */
public class SysConfig extends PlaceholderBean {
    String confKey;
    String confValue;

    public String getConfKey() {
        return confKey;
    }

    public String getConfValue() {
        return confValue;
    }
}
