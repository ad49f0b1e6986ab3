/*
 * Holds a driver's pricing (base price, starting distance, price per km) plus three yes/no flags
 * for furniture, air-conditioner and bulky-goods service. Parcel transfer writes the two floats,
 * then the three flags as ints 1 or 0, then startDistance last. The Parcel constructor reads in
 * that same order.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 司机提供的服务，收费信息
 */
public class DriverService extends BaseBean implements Parcelable {

    private float basePrice;
    /**
     * The explicit 0 equals the int default. The Parcel constructor overwrites it with the value
     * that was written.
     */
    private int startDistance = 0;
    private float pricePerKm;
    private boolean furnitureService;
    private boolean airConditionerService;
    private boolean bulkyGoodsService;

    public DriverService() {

    }

    public DriverService(Parcel in) {
        basePrice = in.readFloat();
        pricePerKm = in.readFloat();
        // Each flag is decoded by comparing with 1, so only a written 1 reads back as true and any
        // other int gives false.
        furnitureService = in.readInt() == 1;
        airConditionerService = in.readInt() == 1;
        bulkyGoodsService = in.readInt() == 1;
        // startDistance comes last in the stream although it is declared second, and it must stay
        // last in writeToParcel too.
        startDistance = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeFloat(basePrice);
            dest.writeFloat(pricePerKm);
            dest.writeInt(furnitureService ? 1 : 0);
            dest.writeInt(airConditionerService ? 1 : 0);
            dest.writeInt(bulkyGoodsService ? 1 : 0);
            dest.writeInt(startDistance);
        }
    }

    public float getBasePrice() {
        return basePrice;
    }

    public int getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(int startDistance) {
        this.startDistance = startDistance;
    }

    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    public float getPricePerKm() {
        return pricePerKm;
    }

    public void setPricePerKm(float pricePerKm) {
        this.pricePerKm = pricePerKm;
    }

    public boolean isFurnitureService() {
        return furnitureService;
    }

    public void setFurnitureService(boolean furnitureService) {
        this.furnitureService = furnitureService;
    }

    public boolean isAirConditionerService() {
        return airConditionerService;
    }

    public void setAirConditionerService(boolean airConditionerService) {
        this.airConditionerService = airConditionerService;
    }

    public boolean isBulkyGoodsService() {
        return bulkyGoodsService;
    }

    public void setBulkyGoodsService(boolean bulkyGoodsService) {
        this.bulkyGoodsService = bulkyGoodsService;
    }

    public static final Creator<DriverService> CREATOR = new DriverServiceCreator();

    /**
     * Returns the same CREATOR instance as the static field, for callers that want it through a
     * method.
     */
    public static Parcelable.Creator<DriverService> getCreator() {
        return CREATOR;
    }
}
