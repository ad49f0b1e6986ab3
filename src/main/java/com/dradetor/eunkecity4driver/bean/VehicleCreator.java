/*
 * createFromParcel needs a parcel written by Vehicle's writeToParcel and read back in the same
 * order. newArray returns size empty null slots.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Vehicle. The Vehicle parcel constructor does all the field reading.
 */
final class VehicleCreator implements Parcelable.Creator<Vehicle> {
    @Override
    public Vehicle createFromParcel(Parcel parcel) {
        return new Vehicle(parcel);
    }

    @Override
    public Vehicle[] newArray(int size) {
        return new Vehicle[size];
    }
}
