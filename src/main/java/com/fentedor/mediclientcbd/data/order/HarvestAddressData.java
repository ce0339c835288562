/*
 * Stores one delivery address (contact name, phone and address text, an id, a portrait string, an
 * int position, latitude, longitude and city name) and implements Parcelable, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the nine fields
 * in the same order and with the same types, and CREATOR lets Android rebuild instances.
 */
package com.fentedor.mediclientcbd.data.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class HarvestAddressData implements Parcelable {
    private String id;
    private String contactName;
    private String contactPhone;
    private String contactAddress;
    private String portrait; //个人图片
    private int position; //是否设为默认
    /**
     * latitude and longitude default to 0.0, so an address whose coordinates were never set looks
     * like a point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String cityName;

    public HarvestAddressData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactAddress);
        dest.writeString(this.portrait);
        // The types must line up with the reads: writeInt for position, then writeDouble twice for
        // latitude and longitude; reading a double where an int was written would misalign every
        // later field, including cityName.
        dest.writeInt(this.position);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.cityName);
    }

    protected HarvestAddressData(Parcel in) {
        this.id = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.contactAddress = in.readString();
        this.portrait = in.readString();
        this.position = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.cityName = in.readString();
    }

    public static final Parcelable.Creator<HarvestAddressData> CREATOR = new Parcelable.Creator<HarvestAddressData>() {
        @Override
        public HarvestAddressData createFromParcel(Parcel source) {
            return new HarvestAddressData(source);
        }

        @Override
        public HarvestAddressData[] newArray(int size) {
            return new HarvestAddressData[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * position is returned as the int it was set to; nothing here limits it to particular values.
     */
    public int getPosition() {
        return position;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
