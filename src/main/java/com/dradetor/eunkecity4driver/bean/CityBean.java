/*
 * Describes a city by province, display name and code. Gson fills name and code from the JSON keys
 * sname and gaodeCode. Equality and hashing use only name and code, so two beans that differ only
 * in province are equal and hash alike. That matters when they are kept in sets or used as map
 * keys. Parcel writing and reading share the order province, name, code.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CityBean extends BaseBean implements Parcelable {
    private String province;
    /**
     * 城市名称
     */
    @SerializedName("sname")
    private String name;

    /**
     * 城市代码
     */
    @SerializedName("gaodeCode")
    private String code;

    public CityBean() {

    }

    public CityBean(Parcel in) {
        province = in.readString();
        name = in.readString();
        code = in.readString();
    }

    public CityBean(String province, String name, String code) {
        this.province = province;
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a plain CityBean.
        if (o == null || getClass() != o.getClass()) return false;

        CityBean cityBean = (CityBean) o;

        // TextUtils.equals treats two nulls as equal, so beans whose name and code are both null
        // compare equal.
        return TextUtils.equals(code, cityBean.code) && TextUtils.equals(name, cityBean.name);
    }

    @Override
    public int hashCode() {
        // Combines name then code with the factor 31, and a null counts as 0. For example, a bean
        // with both fields null hashes to 31 * 0 + 0 = 0, consistent with equals treating such
        // beans as equal.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Skips writing entirely when the destination is null.
        if (dest != null) {
            dest.writeString(province);
            dest.writeString(name);
            dest.writeString(code);
        }
    }

    public static final Creator<CityBean> CREATOR = new CityBeanCreator();

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
