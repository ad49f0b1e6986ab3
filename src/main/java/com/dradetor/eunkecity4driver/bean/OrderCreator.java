/*
 * createFromParcel needs a parcel written by Order's writeToParcel and read back in the same
 * order. newArray returns size empty null slots.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Order. The Order parcel constructor does all the field reading.
 */
final class OrderCreator implements Parcelable.Creator<Order> {
    @Override
    public Order createFromParcel(Parcel parcel) {
        return new Order(parcel);
    }

    @Override
    public Order[] newArray(int size) {
        return new Order[size];
    }
}
