package com.fentedor.mediclientcbd.data.found;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendDocData implements Parcelable {

    private String hospitalName;
    private String id;
    private String portrait;
    private String realname;
    private String specialty;
    private String title;
    private boolean checked;

    public RecommendDocData() {
    }

    protected RecommendDocData(Parcel in) {
        hospitalName = in.readString();
        id = in.readString();
        portrait = in.readString();
        realname = in.readString();
        specialty = in.readString();
        title = in.readString();
        checked = in.readByte() != 0;
    }

    public static final Creator<RecommendDocData> CREATOR = new Creator<RecommendDocData>() {
        @Override
        public RecommendDocData createFromParcel(Parcel in) {
            return new RecommendDocData(in);
        }

        @Override
        public RecommendDocData[] newArray(int size) {
            return new RecommendDocData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hospitalName);
        dest.writeString(id);
        dest.writeString(portrait);
        dest.writeString(realname);
        dest.writeString(specialty);
        dest.writeString(title);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
