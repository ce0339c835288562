/*
 * Holds a related doctor's profile strings, two boolean flags and an unread count, and implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor walk the twelve fields in the same sequence. That sequence differs from
 * RcoDocBean's, so the two parcel layouts are not interchangeable. Changing either method without
 * the other shifts every read that follows.
 */
package com.fentedor.mediclientcbd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedDocBean implements Parcelable {

    private String description;
    private String id;
    private String special;
    private String departmentName;
    private String doctorType;
    private String hospitalName;
    private boolean inService;
    private boolean isStar;
    private String portrait;
    private String realname;
    private String titleTypeText;
    private int unReadNum;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public boolean isInService() {
        return inService;
    }

    public void setInService(boolean inService) {
        this.inService = inService;
    }

    public boolean isIsStar() {
        return isStar;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTitleTypeText() {
        return titleTypeText;
    }

    public void setTitleTypeText(String titleTypeText) {
        this.titleTypeText = titleTypeText;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * Returns 0 because nothing written is a file descriptor, so no special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two booleans back to back after hospitalName and finishes with the unread int.
     * flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.special);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorType);
        dest.writeString(this.hospitalName);
        // Each boolean becomes one byte, 1 for true and 0 for false, and the read side mirrors
        // this with readByte() != 0.
        dest.writeByte(this.inService ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
        dest.writeString(this.portrait);
        dest.writeString(this.realname);
        dest.writeString(this.titleTypeText);
        dest.writeInt(this.unReadNum);
    }

    /**
     * Leaves the strings null, the booleans false and unReadNum 0 until the setters run.
     */
    public RelatedDocBean() {
    }

    /**
     * Reads in write order: after six strings come inService and then isStar. Swapping the two
     * writes without swapping these reads would silently exchange the flags, since both are single
     * bytes.
     */
    protected RelatedDocBean(Parcel in) {
        this.description = in.readString();
        this.id = in.readString();
        this.special = in.readString();
        this.departmentName = in.readString();
        this.doctorType = in.readString();
        this.hospitalName = in.readString();
        this.inService = in.readByte() != 0;
        this.isStar = in.readByte() != 0;
        this.portrait = in.readString();
        this.realname = in.readString();
        this.titleTypeText = in.readString();
        this.unReadNum = in.readInt();
    }

    /**
     * The public static CREATOR field through which the Android framework unparcels this type.
     */
    public static final Parcelable.Creator<RelatedDocBean> CREATOR = new Parcelable.Creator<RelatedDocBean>() {
        @Override
        public RelatedDocBean createFromParcel(Parcel source) {
            return new RelatedDocBean(source);
        }

        @Override
        public RelatedDocBean[] newArray(int size) {
            // The new array's slots are null.
            return new RelatedDocBean[size];
        }
    };
}
