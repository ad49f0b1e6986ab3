/*
 * Holds a bank card's number, holder name, card type and opening bank. It can be built empty, from
 * the four values, or from a Parcel. cardType is a plain int meant to hold one of the three TYPE_
 * constants, but the constructors accept any value.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行账户
 */
public class BankAccount extends BaseBean implements Parcelable {

    //存折
    public static final int TYPE_DEPOSIT_CARD = 0;

    //信用卡
    public static final int TYPE_CREDIT_CARD = 1;

    //半存折
    public static final int TYPE_HALF_DEPOSIT_CARD = 2;
    private String cardNum;
    private String cardUserName;
    //银行账户类型
    private int cardType;

    //开户行
    private String cardBankName;

    public BankAccount() {
    }

    public BankAccount(String cardNum, String cardUserName, int cardType, String cardBankName) {
        this.cardNum = cardNum;
        this.cardUserName = cardUserName;
        this.cardType = cardType;
        this.cardBankName = cardBankName;
    }

    /**
     * Reads in the order number, holder, type, bank, which matches writeToParcel. Adding a field
     * means inserting it at the same position in both places.
     */
    public BankAccount(Parcel in) {
        cardNum = in.readString();
        cardUserName = in.readString();
        cardType = in.readInt();
        cardBankName = in.readString();
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardBankName() {
        return cardBankName;
    }

    public static final Creator<BankAccount> CREATOR = new BankAccountCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNum);
        dest.writeString(cardUserName);
        dest.writeInt(cardType);
        dest.writeString(cardBankName);
    }
}
