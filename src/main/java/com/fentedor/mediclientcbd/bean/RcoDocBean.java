/*
 * Holds one doctor record made of string fields, two booleans and an unread count, and implements
 * Parcelable so it can pass between Android components. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two methods share no other state, so that order is the contract. A field that is
 * added or moved must go into both methods at the same position, or every later value lands in the
 * wrong field.
 */
package com.fentedor.mediclientcbd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RcoDocBean  implements Parcelable  {

    private String id;
    private String portrait;
    private boolean inService;
    private String doctorType;
    private String username;
    private String realname;
    private String titleType;
    private String hospitalName;
    private String departmentName;
    private String special;
    private String countContracts;
    private String signStatus;
    private String signNumText;
    /**
     * Stored as a plain int with no bounds check, so a negative value passes through the setter
     * and the parcel unchanged.
     */
    private int unReadNum;
    /**
     * Exposed through isIsStar/setIsStar. Like inService, it travels through the parcel as a
     * single byte rather than as a boolean.
     */
    private boolean isStar;
    private String joinStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isInService() {
        return inService;
    }

    public void setInService(boolean inService) {
        this.inService = inService;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getCountContracts() {
        return countContracts;
    }

    public void setCountContracts(String countContracts) {
        this.countContracts = countContracts;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignNumText() {
        return signNumText;
    }

    public void setSignNumText(String signNumText) {
        this.signNumText = signNumText;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public boolean isIsStar() {
        return isStar;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    /**
     * Returns 0 because the parcel carries only strings, bytes and an int, with no file descriptor
     * that would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
                              }

    /**
     * Writes sixteen values in declaration order and ignores flags, so the output is the same in
     * every write context. writeString accepts null, and null comes back as null on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.portrait);
        // Booleans are encoded as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.inService ? (byte) 1 : (byte) 0);
        dest.writeString(this.doctorType);
        dest.writeString(this.username);
        dest.writeString(this.realname);
        dest.writeString(this.titleType);
        dest.writeString(this.hospitalName);
        dest.writeString(this.departmentName);
        dest.writeString(this.special);
        dest.writeString(this.countContracts);
        dest.writeString(this.signStatus);
        dest.writeString(this.signNumText);
        dest.writeInt(this.unReadNum);
        dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
        dest.writeString(this.joinStatus);
    }

    /**
     * Leaves every field at its Java default (null, false or 0) so that callers can fill it
     * through the setters.
     */
    public RcoDocBean() {
    }

    /**
     * Rebuilds an instance by reading exactly the sequence writeToParcel produced. For example,
     * the third read is the inService byte, so a parcel written with inService true yields byte 1
     * here and the field becomes true.
     */
    protected RcoDocBean(Parcel in) {
        this.id = in.readString();
        this.portrait = in.readString();
        this.inService = in.readByte() != 0;
        this.doctorType = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.titleType = in.readString();
        this.hospitalName = in.readString();
        this.departmentName = in.readString();
        this.special = in.readString();
        this.countContracts = in.readString();
        this.signStatus = in.readString();
        this.signNumText = in.readString();
        this.unReadNum = in.readInt();
        this.isStar = in.readByte() != 0;
        this.joinStatus = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RcoDocBean> CREATOR = new Parcelable.Creator<RcoDocBean>() {
        @Override
        public RcoDocBean createFromParcel(Parcel source) {
            return new RcoDocBean(source);
        }

        @Override
        public RcoDocBean[] newArray(int size) {
            // Every slot of the returned array starts as null.
            return new RcoDocBean[size];
        }
    };
}
