/*
 * Describes one place by its name, address, thumbnail link, coordinates and city, and passes it
 * between components as a Parcelable. Equality and hashing use only the name, latitude and
 * longitude, so address, thumbURL and city play no part in identity.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 起点或者停留点或者终点
 */
public class Poi extends BaseBean implements Parcelable {

    public static final Creator<Poi> CREATOR = new PoiCreator();

    private String name;
    private String address;
    private String thumbURL;
    private double latitude;
    private double longitude;
    private String city;

    public Poi() {
    }

    /**
     * Reads the six fields in the same order writeToParcel writes them; changing either side alone
     * misaligns every field after the change.
     */
    public Poi(Parcel parcel) {
        name = parcel.readString();
        address = parcel.readString();
        thumbURL = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        city = parcel.readString();
    }

    /**
     * Takes address before name, the reverse of the field order. Both are strings, so callers must
     * pass address first, because the compiler cannot catch a swap.
     */
    public Poi(String address, String name, String thumbURL, double latitude, double longitude, String city) {
        this.name = name;
        this.address = address;
        this.thumbURL = thumbURL;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Poi poi = (Poi) o;

        if (Double.compare(poi.latitude, latitude) != 0) return false;
        if (Double.compare(poi.longitude, longitude) != 0) return false;
        return !(name != null ? !name.equals(poi.name) : poi.name != null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(name);
            dest.writeString(address);
            dest.writeString(thumbURL);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeString(city);
        }
    }

    @Override
    public String toString() {
        return "Poi{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", thumbURL='" + thumbURL + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", city='" + city + '\'' +
                '}';
    }
}
