/*
 * createFromParcel needs a parcel written by Route's writeToParcel and read back in the same
 * order. newArray returns size empty null slots.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Route. The Route parcel constructor does all the field reading.
 */
final class RouteCreator implements Parcelable.Creator<Route> {
    @Override
    public Route createFromParcel(Parcel parcel) {
        return new Route(parcel);
    }

    @Override
    public Route[] newArray(int size) {
        return new Route[size];
    }
}
