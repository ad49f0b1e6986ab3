/*
 * Recreates Driver objects from a Parcel through Driver's Parcel constructor, and allocates Driver
 * arrays of a given length.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DriverCreator implements Parcelable.Creator<Driver> {
    @Override
    public Driver createFromParcel(Parcel parcel) {
        return new Driver(parcel);
    }

    @Override
    public Driver[] newArray(int size) {
        return new Driver[size];
    }
}
