package com.fentedor.mediclientcbd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A specialty (field a doctor is good at).
 */
public class SpecialtyBean implements Parcelable {

    private String id;
    private String name;

    public SpecialtyBean() {
    }

    protected SpecialtyBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<SpecialtyBean> CREATOR = new Creator<SpecialtyBean>() {
        @Override
        public SpecialtyBean createFromParcel(Parcel in) {
            return new SpecialtyBean(in);
        }

        @Override
        public SpecialtyBean[] newArray(int size) {
            return new SpecialtyBean[size];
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
    }

    public String getName() {
        return name;
    }
}
