package com.fentedor.mediclientcbd.data.shelves;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialtyData implements Parcelable {

    private String id;
    private String name;
    private boolean ischecked;

    public SpecialtyData() {
    }

    protected SpecialtyData(Parcel in) {
        id = in.readString();
        name = in.readString();
        ischecked = in.readByte() != 0;
    }

    public static final Creator<SpecialtyData> CREATOR = new Creator<SpecialtyData>() {
        @Override
        public SpecialtyData createFromParcel(Parcel in) {
            return new SpecialtyData(in);
        }

        @Override
        public SpecialtyData[] newArray(int size) {
            return new SpecialtyData[size];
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
        dest.writeByte((byte) (ischecked ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

}
