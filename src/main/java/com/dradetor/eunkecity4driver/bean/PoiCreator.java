/*
 * createFromParcel needs a parcel written by Poi's writeToParcel and read back in the same order.
 * newArray returns size empty null slots.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Poi. The Poi parcel constructor does all the field reading.
 */
final class PoiCreator implements Parcelable.Creator<Poi> {
    @Override
    public Poi createFromParcel(Parcel parcel) {
        return new Poi(parcel);
    }

    @Override
    public Poi[] newArray(int size) {
        return new Poi[size];
    }
}
