/*
 * Holds a vehicle's details: plate, type, image addresses, licence data and its review status,
 * dimensions, load and passenger count. The class has no setters or constructor, so its values
 * come from Gson filling the fields, and callers read them through getters. The dimensions and
 * load are floats; the type, review status and passenger count are ints.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class CarInfo extends BaseBean {

    private String plateNumber; // 车牌号
    private int carType; // 车辆类型
    private String carImg; // 车辆图片地址
    /**
     * Gson maps the JSON key "carImg300x300" to this field; fields without the annotation use
     * their own names as keys.
     */
    @SerializedName("carImg300x300")
    private String carImg300;
    private String vehicleLicence;
    private String vehicleLicenceImg; // 行驶证图片
    private int vehicleLicenceVerifyStatus; // 行驶证审核状态
    /**
     * The same mapping applies to the "vehicleLicenceImg300x300" key.
     */
    @SerializedName("vehicleLicenceImg300x300")
    private String vehicleLicenceImg300;
    private float carLong; // 车辆长度
    private float carWidth; // 车辆宽度
    private float carHeight; // 车辆高度
    private float carLoad; // 车辆载重
    private int mannedNumber; // 车辆载员
    private boolean hasBox; // 是否厢式货车

    public String getVehicleLicenceImg300() {
        return vehicleLicenceImg300;
    }

    public String getCarImg300() {
        return carImg300;
    }

    public String getCarImg() {
        return carImg;
    }

    public int getCarType() {
        return carType;
    }

    public String getVehicleLicence() {
        return vehicleLicence;
    }

    public String getVehicleLicenceImg() {
        return vehicleLicenceImg;
    }

    public int getVehicleLicenceVerifyStatus() {
        return vehicleLicenceVerifyStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public float getCarLong() {
        return carLong;
    }

    public float getCarWidth() {
        return carWidth;
    }

    public float getCarHeight() {
        return carHeight;
    }

    public float getCarLoad() {
        return carLoad;
    }

    public int getMannedNumber() {
        return mannedNumber;
    }
}
