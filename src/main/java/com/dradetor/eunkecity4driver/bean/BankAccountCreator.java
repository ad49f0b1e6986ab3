/*
 * Turns a Parcel back into a BankAccount through BankAccount's Parcel constructor, and makes
 * BankAccount arrays of the requested size.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BankAccountCreator implements Parcelable.Creator<BankAccount> {
    @Override
    public BankAccount createFromParcel(Parcel parcel) {
        return new BankAccount(parcel);
    }

    @Override
    public BankAccount[] newArray(int size) {
        return new BankAccount[size];
    }
}
