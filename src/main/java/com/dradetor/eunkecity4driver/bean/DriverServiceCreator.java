/*
 * Supplies the unparcelling step for DriverService objects and leaves all field reading to
 * DriverService's own Parcel constructor.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对应Parcelable.CREATOR
 *
 * 该接口的主要方法有两个：createFromParcel(Parcel in)和newArray(int size)。
 * 第一种方法是从Parcel中读取数据，返回我们自定义的类的实例，第二种方法是创建一个类型为T，长度为size的数组。
 * @see DriverService
 * @see Parcelable.Creator
 */
final class DriverServiceCreator implements Parcelable.Creator<DriverService> {
    @Override
    public DriverService createFromParcel(Parcel in) {
        // The reading order is fixed inside that constructor, so it has to stay in step with the
        // order the fields went into the Parcel.
        return new DriverService(in);
    }

    @Override
    public DriverService[] newArray(int size) {
        return new DriverService[size];
    }
}
