package com.fentedor.mediclientcbd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Location the doctor search filters by: coordinates and the province, city, district and street names.
 */
public class LocationData implements Parcelable {

    private String longitude;
    private String latitude;
    private String province;
    private String city;
    private String district;
    private String street;

    public LocationData() {
    }

    protected LocationData(Parcel in) {
        longitude = in.readString();
        latitude = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Sets all parts at once.
     */
    public void setData(String longitude, String latitude, String province, String city, String district, String street) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    /**
     * Clears all parts.
     */
    public void cleanData() {
        setData(null, null, null, null, null, null);
    }
}
