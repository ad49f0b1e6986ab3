/*
 * Order bean holding start and end places with their coordinates, three pass-by strings, a pickup
 * time, a status, prices and an embedded Shipper. Most fields are only read through getters;
 * orderId, status and cityCode also have setters, so these three are the ones a caller can change
 * after the object exists. toString joins most fields into one readable string.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;
import com.dradetor.eunkecity4driver.bean.Shipper;

public class OrderInfo extends BaseBean {
    private String orderId;//订单ID
    private int serviceType;
    private String startLocation;//起始位置
    private double startLng;//起始经度
    private double startLat;//起始纬度
    private String endLocation;//结束位置
    private double endLng;//结束经度
    private double endLat;//结束纬度
    private String passby1;//途经点1
    private String passby2;//途经点2
    private String passby3;//途经点3
    private int personCount;//人数
    /**
     * shipperId has no getter, so outside this class it shows up only in toString; the embedded
     * shipperBaseInfo is the shipper data that has an accessor.
     */
    private int shipperId;//发布人id
    private long expectPickupTime;//期望接人时间
    private int status;//订单状态
    private int payChannel;//支付方式
    private long createTime;//创建时间
    private long updateTime;//修改时间
    /**
     * dealPrice and price are floats, so an amount such as 0.1 is held only approximately.
     */
    private float dealPrice;//成交价
    private float price;
    private int expectCarType;//期望车型
    private String cityCode;//城市code

    private Shipper shipperBaseInfo;

    /**
     * The no-argument constructor leaves every numeric field at 0 and every object field null
     * until they are set.
     */
    public OrderInfo() {
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public double getStartLng() {
        return startLng;
    }

    public double getStartLat() {
        return startLat;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public double getEndLng() {
        return endLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public String getPassby1() {
        return passby1;
    }

    public String getPassby2() {
        return passby2;
    }

    public String getPassby3() {
        return passby3;
    }

    public int getPersonCount() {
        return personCount;
    }

    public long getExpectPickupTime() {
        return expectPickupTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getExpectCarType() {
        return expectCarType;
    }

    public Shipper getShipperBaseInfo() {
        return shipperBaseInfo;
    }


    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public float getPrice() {
        return price;
    }

    public float getDealPrice() {
        return dealPrice;
    }

    /**
     * Leaves out serviceType, price and dealPrice, so two orders that differ only in those print
     * the same; string fields are single-quoted, so a null startLocation prints as 'null'.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderId='" + orderId + '\'' +
                ", startLocation='" + startLocation + '\'' +
                ", startLng=" + startLng +
                ", startLat=" + startLat +
                ", endLocation='" + endLocation + '\'' +
                ", endLng=" + endLng +
                ", endLat=" + endLat +
                ", passby1='" + passby1 + '\'' +
                ", passby2='" + passby2 + '\'' +
                ", passby3='" + passby3 + '\'' +
                ", personCount=" + personCount +
                ", shipperId=" + shipperId +
                ", expectPickupTime=" + expectPickupTime +
                ", status=" + status +
                ", payChannel=" + payChannel +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", expectCarType=" + expectCarType +
                ", shipperBaseInfo=" + shipperBaseInfo +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }
}
