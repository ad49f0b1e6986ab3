/*
 * Describes a vehicle record: its type code, dimensions, capacities, plate number, photos and
 * licence data. It is passed between components as a Parcelable, and Gson annotations give several
 * fields JSON keys that differ from the field names. The Parcel constructor and writeToParcel copy
 * all thirteen fields in one shared order. parseTextId turns a type code into a string resource id
 * for display.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradetor.eunkecity4driver.R;
import com.google.gson.annotations.SerializedName;

public class Vehicle extends BaseBean implements Parcelable {

    /**
     * The four type codes are distinct powers of two (1, 2, 4 and 8). parseTextId matches exact
     * values only, so a combined value such as 3 is not split into its bits.
     */
    public static final int VEHICLE_TYPE_MINIBUS = 1;
    public static final int VEHICLE_TYPE_BUS = 1 << 1;
    public static final int VEHICLE_TYPE_IVECO = 1 << 2;
    public static final int VEHICLE_TYPE_VAN = 1 << 3;

    // 1：已上传行驶证并通过
    public static final int VEHICLE_CERTIFICATE_VERIFIED = 1;

    public static final Creator<Vehicle> CREATOR = new VehicleCreator();

    private int type; // 车型
    @SerializedName("carLong")
    private float sizeLength; // 车长
    @SerializedName("carHeight")
    private float sizeHeight; // 车高
    @SerializedName("carWidth")
    private float sizeWidth; // 车宽
    @SerializedName("carLoad")
    private float carryCapacity; // 载重
    @SerializedName("mannedNumber")
    private int personCapacity; // 载员
    /**
     * The value 1 corresponds to VEHICLE_CERTIFICATE_VERIFIED, and no other status codes are
     * defined in this class.
     */
    private int certificateVerifyStatus; //行驶证验证状态
    private String plateNumber; // 车牌号
    private String vehicleImage; // 车辆照片
    private String vehicleLicence; // 行驶证
    private String vehicleLicenceImage; // 行驶证照片
    /**
     * This annotation names the same key Gson would derive from the field name anyway.
     * vehicleLicenceImage300 below has no annotation and is keyed by its own name.
     */
    @SerializedName("vehicleImage300")
    private String vehicleImage300;
    private String vehicleLicenceImage300;

    public Vehicle() {
    }

    /**
     * Reads the thirteen fields in writeToParcel's order: the int type, four floats for length,
     * height, width and load, two ints, and then six strings. All six strings share one type, so
     * swapping two of them would silently mix up their values rather than fail.
     */
    public Vehicle(Parcel parcel) {
        type = parcel.readInt();
        sizeLength = parcel.readFloat();
        sizeHeight = parcel.readFloat();
        sizeWidth = parcel.readFloat();
        carryCapacity = parcel.readFloat();
        personCapacity = parcel.readInt();
        certificateVerifyStatus = parcel.readInt();
        plateNumber = parcel.readString();
        vehicleImage = parcel.readString();
        vehicleLicence = parcel.readString();
        vehicleLicenceImage = parcel.readString();
        vehicleImage300 = parcel.readString();
        vehicleLicenceImage300 = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null dest writes nothing and raises no error.
        if (dest != null) {
            dest.writeInt(type);
            dest.writeFloat(sizeLength);
            dest.writeFloat(sizeHeight);
            dest.writeFloat(sizeWidth);
            dest.writeFloat(carryCapacity);
            dest.writeInt(personCapacity);
            dest.writeInt(certificateVerifyStatus);
            dest.writeString(plateNumber);
            dest.writeString(vehicleImage);
            dest.writeString(vehicleLicence);
            dest.writeString(vehicleLicenceImage);
            dest.writeString(vehicleImage300);
            dest.writeString(vehicleLicenceImage300);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getSizeLength() {
        return sizeLength;
    }

    public void setSizeLength(float sizeLength) {
        this.sizeLength = sizeLength;
    }

    public float getSizeHeight() {
        return sizeHeight;
    }

    public void setSizeHeight(float sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public float getSizeWidth() {
        return sizeWidth;
    }

    public void setSizeWidth(float sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    public float getCarryCapacity() {
        return carryCapacity;
    }

    public void setCarryCapacity(float carryCapacity) {
        this.carryCapacity = carryCapacity;
    }

    public int getPersonCapacity() {
        return personCapacity;
    }

    public void setPersonCapacity(int personCapacity) {
        this.personCapacity = personCapacity;
    }

    public int getCertificateVerifyStatus() {
        return certificateVerifyStatus;
    }

    public String getVehicleLicenceImage300() {
        return vehicleLicenceImage300;
    }

    public void setVehicleLicenceImage300(String vehicleLicenceImage300) {
        this.vehicleLicenceImage300 = vehicleLicenceImage300;
    }

    public void setCertificateVerifyStatus(int certificateVerifyStatus) {
        this.certificateVerifyStatus = certificateVerifyStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public String getVehicleLicence() {
        return vehicleLicence;
    }

    public void setVehicleLicence(String vehicleLicence) {
        this.vehicleLicence = vehicleLicence;
    }

    public String getVehicleLicenceImage() {
        return vehicleLicenceImage;
    }

    public void setVehicleLicenceImage(String vehicleLicenceImage) {
        this.vehicleLicenceImage = vehicleLicenceImage;
    }

    public String getVehicleImage300() {
        return vehicleImage300;
    }

    public void setVehicleImage300(String vehicleImage300) {
        this.vehicleImage300 = vehicleImage300;
    }

    @Override
    public String toString() {
        return "Vehicle{" +
                "type=" + type +
                ", sizeLength=" + sizeLength +
                ", sizeHeight=" + sizeHeight +
                ", sizeWidth=" + sizeWidth +
                ", carryCapacity=" + carryCapacity +
                ", personCapacity=" + personCapacity +
                ", certificateVerifyStatus=" + certificateVerifyStatus +
                ", plateNumber='" + plateNumber + '\'' +
                ", vehicleImage='" + vehicleImage + '\'' +
                ", vehicleLicence='" + vehicleLicence + '\'' +
                ", vehicleLicenceImage='" + vehicleLicenceImage + '\'' +
                ", vehicleImage300='" + vehicleImage300 + '\'' +
                '}';
    }

    /**
     * Starts from the minibus text, so any code outside the four cases falls back to it, including
     * 0 and combined flags. For example, VEHICLE_TYPE_VAN (8) gives R.string.vehicle_type_van,
     * while 3 or 16 give R.string.vehicle_type_minibus.
     */
    public static int parseTextId(int type) {
        int result = R.string.vehicle_type_minibus;
        switch (type) {
            case VEHICLE_TYPE_IVECO:
                result = R.string.vehicle_type_iveco;
                break;
            case VEHICLE_TYPE_MINIBUS:
                result = R.string.vehicle_type_minibus;
                break;
            case VEHICLE_TYPE_VAN:
                result = R.string.vehicle_type_van;
                break;
            case VEHICLE_TYPE_BUS:
                result = R.string.vehicle_type_bus;
                break;
        }
        return result;
    }
}
