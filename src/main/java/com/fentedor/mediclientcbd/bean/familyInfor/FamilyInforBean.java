package com.fentedor.mediclientcbd.bean.familyInfor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A family member of the user (name, relation, gender, birthday, phone, address).
 */
public class FamilyInforBean implements Parcelable {

    private String id;
    private String name;
    private String relation;
    private String relationStr;
    private String genderStr;
    private String birthdayStr;
    private String phone;
    private String address;

    public FamilyInforBean() {
    }

    protected FamilyInforBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        relation = in.readString();
        relationStr = in.readString();
        genderStr = in.readString();
        birthdayStr = in.readString();
        phone = in.readString();
        address = in.readString();
    }

    public static final Creator<FamilyInforBean> CREATOR = new Creator<FamilyInforBean>() {
        @Override
        public FamilyInforBean createFromParcel(Parcel in) {
            return new FamilyInforBean(in);
        }

        @Override
        public FamilyInforBean[] newArray(int size) {
            return new FamilyInforBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(relation);
        dest.writeString(relationStr);
        dest.writeString(genderStr);
        dest.writeString(birthdayStr);
        dest.writeString(phone);
        dest.writeString(address);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelationStr() {
        return relationStr;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
