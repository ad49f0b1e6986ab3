/*
 * Serves Shipper.CREATOR. createFromParcel reads the single string that writeToParcel wrote, and
 * newArray returns size empty null slots.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Shipper. The Shipper parcel constructor does all the field reading.
 */
final class ShipperCreator implements Parcelable.Creator<Shipper> {
    @Override
    public Shipper createFromParcel(Parcel parcel) {
        return new Shipper(parcel);
    }

    @Override
    public Shipper[] newArray(int size) {
        return new Shipper[size];
    }
}
