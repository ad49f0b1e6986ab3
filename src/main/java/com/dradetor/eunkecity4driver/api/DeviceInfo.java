/*
 * Holds device and app details passed in through the single constructor. platform is the only
 * field the constructor does not set: each new instance copies the static PLATFORM_ANDROID value,
 * which is 1. The class has no getters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

public class DeviceInfo extends BaseBean {
    /**
     * Read once per instance, when the platform field initializer runs.
     */
    private static int PLATFORM_ANDROID = 1;

    /**
     * 手机串号
     */
    private String imei;
    /**
     * MAC地址
     */
    private String mac;
    /**
     * 手机IMIS号
     */
    private String imis;
    /**
     * 设备解析度
     */
    private String screen;
    /**
     * 操作系统版本号
     */
    private String osVersion;
    /**
     * 应用程序版本号
     */
    private String version;
    /**
     * 客户端标识
     */
    private String channel;
    /**
     * 系统类型: 1 Android
     */
    private int platform = PLATFORM_ANDROID;

    public DeviceInfo(String imei, String mac, String imis, String screen, String osVersion, String version, String channel) {
        this.imei = imei;
        this.mac = mac;
        this.imis = imis;
        this.screen = screen;
        this.osVersion = osVersion;
        this.version = version;
        this.channel = channel;
    }
}
