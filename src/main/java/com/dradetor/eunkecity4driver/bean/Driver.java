/*
 * Carries a driver's profile: id, name, mobile, avatar and licence images, licence number, licence
 * verification status and home city. Each image has a separate 300x300 variant that Gson fills
 * from its own JSON key. It can pass across a Parcel, which writes nine scalar fields and then the
 * nested CityBean. The Parcel constructor reads them back in that same order, so a new field must
 * be added at the same position in both.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 司机
 */
public class Driver extends BaseBean implements Parcelable {

    /**
     * Declared static but not final, so any caller can change these values at runtime.
     */
    public static int DRIVER_LICENCE_VERIFIED = 1;
    public static int DRIVER_LICENCE_UNVERIFIED = 0;

    private int driverId;
    private String name;
    private String headImg;
    private String mobile;
    private String driverLicence;
    private String driverLicenceImg;
    private int driverLicenceVerifyStatus;
    @SerializedName("headImg300x300")
    private String headImg300;
    @SerializedName("driverLicenceImg300x300")
    private String driverLicenceImg300;

    private CityBean city;

    public Driver() {
    }

    /**
     * Only the id is set here; every string and the city stay null, and the verify status stays 0.
     */
    public Driver(int driverId) {
        this.driverId = driverId;
    }

    /**
     * Sets every field except city, which stays null until setCity is called. The parameter order
     * puts mobile before headImg, unlike the Parcel order, so positional arguments must follow
     * this signature.
     */
    public Driver(int driverId,
                  String name,
                  String mobile,
                  String headImg,
                  String driverLicence,
                  String driverLicenceImg,
                  int driverLicenceVerifyStatus,
                  String headImg300,
                  String driverLicenceImg300
    ) {
        this.driverId = driverId;
        this.name = name;
        this.mobile = mobile;
        this.headImg = headImg;
        this.driverLicence = driverLicence;
        this.driverLicenceImg = driverLicenceImg;
        this.driverLicenceVerifyStatus = driverLicenceVerifyStatus;
        this.headImg300 = headImg300;
        this.driverLicenceImg300 = driverLicenceImg300;
    }

    /**
     * Reads driverId, name, headImg, mobile, licence number, licence image, verify status, the two
     * 300x300 images, then city. This mirrors writeToParcel.
     */
    public Driver(Parcel in) {
        driverId = in.readInt();
        name = in.readString();
        headImg = in.readString();
        mobile = in.readString();
        driverLicence = in.readString();
        driverLicenceImg = in.readString();
        driverLicenceVerifyStatus = in.readInt();
        headImg300 = in.readString();
        driverLicenceImg300 = in.readString();
        // Uses CityBean's class loader so the nested Parcelable class can be resolved. A city
        // written as null comes back as null.
        city = in.readParcelable(CityBean.class.getClassLoader());
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public String getDriverLicenceImg() {
        return driverLicenceImg;
    }

    public void setDriverLicenceImg(String driverLicenceImg) {
        this.driverLicenceImg = driverLicenceImg;
    }

    public int getDriverLicenceVerifyStatus() {
        return driverLicenceVerifyStatus;
    }

    public String getDriverLicenceImg300() {
        return driverLicenceImg300;
    }

    public void setDriverLicenceImg300(String driverLicenceImg300) {
        this.driverLicenceImg300 = driverLicenceImg300;
    }

    public void setDriverLicenceVerifyStatus(int driverLicenceVerifyStatus) {
        this.driverLicenceVerifyStatus = driverLicenceVerifyStatus;
    }

    public String getHeadImg300() {
        return headImg300;
    }

    public void setHeadImg300(String headImg300) {
        this.headImg300 = headImg300;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing.
        if (dest != null) {
            dest.writeInt(driverId);
            dest.writeString(name);
            dest.writeString(headImg);
            dest.writeString(mobile);
            dest.writeString(driverLicence);
            dest.writeString(driverLicenceImg);
            dest.writeInt(driverLicenceVerifyStatus);
            dest.writeString(headImg300);
            dest.writeString(driverLicenceImg300);
            // The nested city writes itself with the same flags and must stay last to match the
            // reader.
            dest.writeParcelable(city, flags);
        }
    }

    public final static Creator<Driver> CREATOR = new DriverCreator();
}
