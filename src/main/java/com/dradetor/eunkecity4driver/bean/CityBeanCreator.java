/*
 * Recreates CityBean objects from a Parcel through CityBean's Parcel constructor, and allocates
 * CityBean arrays of a given length.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CityBeanCreator implements Parcelable.Creator<CityBean> {
    @Override
    public CityBean createFromParcel(Parcel parcel) {
        return new CityBean(parcel);
    }

    @Override
    public CityBean[] newArray(int size) {
        return new CityBean[size];
    }
}
