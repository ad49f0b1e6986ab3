/*
 * Static helpers that read device and app facts from Android: the build model and SDK level,
 * telephony identifiers, the Wi-Fi MAC address, manifest meta-data and screen metrics. The
 * telephony and meta-data readers turn a missing service or value into an empty string. The MAC
 * lookup returns null in the same situation, so callers have to handle both conventions.
 */
package com.dradetor.eunkecitylib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {

    /**
     * 得到手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机IMEI<br>
     * 需权限：android.permission.READ_PHONE_STATE
     */
    public static String getImei(Context context) {
        String ret = null;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null on devices without telephony. The null check and the ""
        // fallback below keep the return value non-null.
        if (tm != null) {
            ret = tm.getDeviceId();
        }
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * Needs the same READ_PHONE_STATE permission as getImei, and returns "" when there is no
     * subscriber ID, for example when there is no SIM.
     */
    public static String getImsi(Context context) {
        String ret = null;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            ret = tm.getSubscriberId();
        }
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * MAC地址<br>
     * 需权限：android.permission.ACCESS_WIFI_STATE
     */
    public static String getMacAddress(Context context) {
        String macAddress = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Yields null when the Wi-Fi service or its connection info is absent, and the method then
        // returns null.
        WifiInfo info = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        if (null != info) {
            macAddress = info.getMacAddress();
        }
        return macAddress;
    }

    /**
     * 得到AndroidManifest.xml中配置的<meta-data>里的参数
     */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metadata = appInfo.metaData;
                Logger.logDebug(("metadata: " + metadata));
                if (metadata != null) {
                    // A key that holds a non-string value, such as an integer, gives null from
                    // getString rather than "".
                    if (metadata.containsKey(name)) {
                        return metadata.getString(name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    public static String getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Joins width, height and density with '*', for example "1080*1920*480".
        return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

}
