/*
 * Rebuilds AccountRecord objects from a Parcel by passing the whole Parcel to AccountRecord's
 * Parcel constructor, and allocates AccountRecord arrays of a requested length.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountRecordCreator implements Parcelable.Creator<AccountRecord> {
    @Override
    public AccountRecord createFromParcel(Parcel source) {
        return new AccountRecord(source);
    }

    @Override
    public AccountRecord[] newArray(int size) {
        return new AccountRecord[size];
    }
}
