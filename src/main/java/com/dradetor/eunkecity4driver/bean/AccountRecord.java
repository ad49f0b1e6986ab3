/*
 * Holds one account transaction entry: deal and order ids, the paying and receiving user ids,
 * payment type, channel and id, status, amount and creation time. It can move across an Android
 * Parcel. writeToParcel writes the ten fields in a fixed order and the Parcel constructor reads
 * them back in that same order, so the two must always change together. The fields are private
 * with getters only, so after construction the object cannot be changed through its own methods.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountRecord extends BaseBean implements Parcelable {
    private String dealId;
    private String orderId;
    private int fromUserId;
    private int toUserId;
    private int payType;
    private int payChannel;
    private String payId;
    private int status;
    private int amount;
    private long createTime;

    public AccountRecord() {

    }

    /**
     * Reads strings, ints and the final long in exactly the sequence writeToParcel writes them.
     * Reading one field out of place would shift every later field onto the wrong bytes.
     */
    public AccountRecord(Parcel in) {
        dealId = in.readString();
        orderId = in.readString();
        fromUserId = in.readInt();
        toUserId = in.readInt();
        payType = in.readInt();
        payChannel = in.readInt();
        payId = in.readString();
        status = in.readInt();
        amount = in.readInt();
        createTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination is skipped, so nothing is written and no exception is raised here.
        if (dest != null) {
            dest.writeString(dealId);
            dest.writeString(orderId);
            dest.writeInt(fromUserId);
            dest.writeInt(toUserId);
            dest.writeInt(payType);
            dest.writeInt(payChannel);
            dest.writeString(payId);
            dest.writeInt(status);
            dest.writeInt(amount);
            dest.writeLong(createTime);
        }
    }

    public static final Creator<AccountRecord> CREATOR = new AccountRecordCreator();

    public String getDealId() {
        return dealId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getPayId() {
        return payId;
    }

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
