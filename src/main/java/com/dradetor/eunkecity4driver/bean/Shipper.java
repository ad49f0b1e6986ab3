/*
 * Carries one string through a Parcel. The parcel constructor reads exactly what writeToParcel
 * writes, so adding a field means changing both in the same order.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shipper of an order: the driver calls this mobile.
 */
public class Shipper extends BaseBean implements Parcelable {
    /**
     * Parcel finds the creator through this public static CREATOR field.
     */
    public static final Creator<Shipper> CREATOR = new ShipperCreator();

    private String mobile;

    public Shipper(Parcel parcel) {
        mobile = parcel.readString();
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
    }
}
