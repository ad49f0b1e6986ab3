/*
 * Models a transport order that Android components pass to one another as a Parcelable, and maps
 * numeric status codes to display string resources. The Parcel constructor and writeToParcel move
 * nineteen fields in one fixed sequence, with Route, Poi, Driver and Shipper nested through their
 * own Parcelable code, so the two methods must change together. Identity rests on orderId alone,
 * and equals and hashCode ignore every other field. Two static maps are filled once in the static
 * initializer and only read afterwards; getStatusResId and getActionResId look codes up in them
 * and return 0 for any code they lack.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecitylib.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Order extends BaseBean implements Parcelable {

    // 实时订单
    public static final int ORDER_TYPE_REALTIME = 1;
    // 预约订单
    public static final int ORDER_TYPE_RESERVATION = 2;

    /**
     * 订单状态
     */
    public static final int STATUS_CANCELLED = -1;
    public static final int STATUS_EXPIRED = -2;
    /**
     * Codes 0 through 9 are the ordinary states, and the two negative codes above stand for
     * cancellation and expiry. Each of the twelve codes has an entry in both lookup maps below.
     */
    public static final int STATUS_NEW = 0;
    public static final int STATUS_DISPATCHING = 1;
    public static final int STATUS_ROBBED = 2;
    public static final int STATUS_SELECTED = 3;
    public static final int STATUS_DELIVERING = 4;
    public static final int STATUS_ARRIVED = 5;
    public static final int STATUS_CONFIRM_ARRIVAL = 6;
    public static final int STATUS_PAYING = 7;
    public static final int STATUS_PAID = 8;
    public static final int STATUS_EVALUATED = 9;

    /**
     * Maps each status code to the string resource for its label. The keys are the twelve STATUS_
     * constants, and any other code has no entry.
     */
    private static final Map<Integer, Integer> STATUS_DICT = new HashMap<>();
    /**
     * Maps each status code to the string resource for its action text. NEW, CANCELLED, EVALUATED
     * and EXPIRED reuse their status labels, so both lookups return the same id for those four.
     */
    private static final Map<Integer, Integer> ACTION_DICT = new HashMap<>();

    static {
        STATUS_DICT.put(STATUS_NEW, R.string.order_status_new);
        STATUS_DICT.put(STATUS_DISPATCHING, R.string.order_status_dispatching);
        STATUS_DICT.put(STATUS_SELECTED, R.string.order_status_selected);
        STATUS_DICT.put(STATUS_ROBBED, R.string.order_status_robbed);
        STATUS_DICT.put(STATUS_DELIVERING, R.string.order_status_delivering);
        STATUS_DICT.put(STATUS_ARRIVED, R.string.order_status_arrived);
        STATUS_DICT.put(STATUS_CONFIRM_ARRIVAL, R.string.order_status_confirm_arrived);
        STATUS_DICT.put(STATUS_PAYING, R.string.order_status_paying);
        STATUS_DICT.put(STATUS_PAID, R.string.order_status_paid);
        STATUS_DICT.put(STATUS_CANCELLED, R.string.order_status_cancelled);
        STATUS_DICT.put(STATUS_EVALUATED, R.string.order_status_evaluated);
        STATUS_DICT.put(STATUS_EXPIRED, R.string.order_status_expired);

        ACTION_DICT.put(STATUS_NEW, R.string.order_status_new);
        ACTION_DICT.put(STATUS_DISPATCHING, R.string.order_action_dispatching);
        ACTION_DICT.put(STATUS_SELECTED, R.string.order_action_selected);
        ACTION_DICT.put(STATUS_ROBBED, R.string.order_action_robbed);
        ACTION_DICT.put(STATUS_DELIVERING, R.string.order_action_delivering);
        ACTION_DICT.put(STATUS_ARRIVED, R.string.order_action_arrived);
        ACTION_DICT.put(STATUS_CONFIRM_ARRIVAL, R.string.order_action_confirm_arrival);
        ACTION_DICT.put(STATUS_PAYING, R.string.order_action_paying);
        ACTION_DICT.put(STATUS_PAID, R.string.order_action_paid);
        ACTION_DICT.put(STATUS_CANCELLED, R.string.order_status_cancelled);
        ACTION_DICT.put(STATUS_EVALUATED, R.string.order_status_evaluated);
        ACTION_DICT.put(STATUS_EXPIRED, R.string.order_status_expired);
    }

    /**
     * Android finds this field by name when unparcelling an Order, so it has to stay public,
     * static and named CREATOR.
     */
    public static final Creator<Order> CREATOR = new OrderCreator();

    private String orderId;
    private String cityCode;
    private int type;
    private Route route;
    private Poi start;
    private Poi destination;
    private List<String> extraServices;
    private float price;
    private int status;
    private Driver driver;
    private int personCount;
    private int expectCarType;
    private long expectPickupTime;
    private int payChannel;
    private long createTime;
    private long updateTime;
    private Shipper shipper;
    private float dealPrice;
    private int serviceType;

    public Order() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, which is not the
     * declaration order; for example, cityCode, serviceType and dealPrice come last. If one read
     * gets out of step, every later value is shifted. Each nested object is read with its own
     * class loader so that its CREATOR can be found.
     */
    public Order(Parcel parcel) {
        orderId = parcel.readString();
        type = parcel.readInt();
        route = parcel.readParcelable(Route.class.getClassLoader());
        start = parcel.readParcelable(Poi.class.getClassLoader());
        destination = parcel.readParcelable(Poi.class.getClassLoader());

        // The fresh list is assigned before it is filled, so extraServices is never null after
        // this constructor, unlike after the no-arg one.
        extraServices = new LinkedList<>();
        parcel.readStringList(extraServices);

        price = parcel.readFloat();
        status = parcel.readInt();
        driver = parcel.readParcelable(Driver.class.getClassLoader());
        personCount = parcel.readInt();
        expectCarType = parcel.readInt();
        expectPickupTime = parcel.readLong();
        payChannel = parcel.readInt();
        createTime = parcel.readLong();
        updateTime = parcel.readLong();
        shipper = parcel.readParcelable(Shipper.class.getClassLoader());
        cityCode = parcel.readString();
        serviceType = parcel.readInt();
        dealPrice = parcel.readFloat();
    }

    /**
     * Sets only the id, route, endpoints and status, and every other field keeps its default. As a
     * result type is 0, which matches neither ORDER_TYPE_ constant, and extraServices is null.
     * start and destination are stored as passed in, not taken from route.
     */
    public Order(String orderId, Route route, Poi start, Poi destination, int status) {
        this.orderId = orderId;
        this.route = route;
        this.destination = destination;
        this.start = start;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Order that = (Order) o;

        return !(orderId != null ? !orderId.equals(that.orderId) : that.orderId != null);
    }

    @Override
    public int hashCode() {
        return orderId != null ? orderId.hashCode() : 0;
    }

    /**
     * An order built from just an id equals any fully populated Order with the same id, because
     * equals looks only at orderId.
     */
    public Order(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this order
     * and in what writeToParcel writes.
     */
    public List<String> getExtraServices() {
        return extraServices;
    }

    public void setExtraServices(List<String> extraServices) {
        this.extraServices = extraServices;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public long getExpectPickupTime() {
        return expectPickupTime;
    }

    public void setExpectPickupTime(long expectPickupTime) {
        this.expectPickupTime = expectPickupTime;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getExpectCarType() {
        return expectCarType;
    }

    public void setExpectCarType(int expectCarType) {
        this.expectCarType = expectCarType;
    }

    public Shipper getShipper() {
        return shipper;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public float getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(float dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Logs the code, then returns the label resource id, or 0 when the code is not one of the
     * twelve STATUS_ constants. For example, STATUS_PAID gives R.string.order_status_paid, while
     * 10 gives 0, so callers need to check for 0 before using the result as a resource.
     */
    public static int getStatusResId(int status) {
        Logger.logDebug("getStatusResId-->" + status);
        if (STATUS_DICT.containsKey(status)) {
            // The containsKey check protects the unboxing step: for a missing key, get would
            // return null, and converting that null to int would throw.
            return STATUS_DICT.get(status);
        } else {
            return 0;
        }
    }

    /**
     * Performs the same lookup as getStatusResId but against ACTION_DICT. For example,
     * STATUS_DELIVERING gives R.string.order_action_delivering, while STATUS_CANCELLED gives
     * R.string.order_status_cancelled.
     */
    public static int getActionResId(int status) {
        Logger.logDebug("getActionResID-->" + status);
        if (ACTION_DICT.containsKey(status)) {
            return ACTION_DICT.get(status);
        } else {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(orderId);
            dest.writeInt(type);
            dest.writeParcelable(route, flags);
            dest.writeParcelable(start, flags);
            dest.writeParcelable(destination, flags);
            dest.writeStringList(extraServices);
            dest.writeFloat(price);
            dest.writeInt(status);
            dest.writeParcelable(driver, flags);
            dest.writeInt(personCount);
            dest.writeInt(expectCarType);
            dest.writeLong(expectPickupTime);
            dest.writeInt(payChannel);
            dest.writeLong(createTime);
            dest.writeLong(updateTime);
            dest.writeParcelable(shipper, flags);
            dest.writeString(cityCode);
            dest.writeInt(serviceType);
            dest.writeFloat(dealPrice);
        }
    }

    @Override
    public String toString() {
        return "Order{" +
                "orderId='" + orderId + '\'' +
                ", type=" + type +
                ", route=" + route +
                ", start=" + start +
                ", destination=" + destination +
                ", extraServices=" + extraServices +
                ", price=" + price +
                ", status=" + status +
                ", driver=" + driver +
                ", personCount=" + personCount +
                ", expectCarType=" + expectCarType +
                ", expectPickupTime=" + expectPickupTime +
                ", payChannel=" + payChannel +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", cityCode='" + cityCode + '\'' +
                ", dealPrice=" + dealPrice +
                ", shipper=" + shipper +
                ", serviceType=" + serviceType +
                '}';
    }
}
