/*
 * Holds a doctor's profile for display and passes it between Android components as a Parcelable.
 * Accessors read and write the fields directly, and two helpers turn the signStatus and follow
 * ints into button labels. writeToParcel and the Parcel constructor handle every field in one
 * fixed sequence, and CREATOR calls that constructor, so the write and read steps must list the
 * fields in the same order and with matching types.
 */
package com.fentedor.mediclientcbd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DoctorData implements Parcelable {

    private String doctorId;
    private String portrait;
    private boolean inService;
    /**
     * isStar and isSign each have two setters (setStar/setIsStar and setSign/setIsSign) that write
     * the same field.
     */
    private boolean isStar;
    private String realname;
    private String titleType;
    private String hospitalName;
    private double rate;
    private int signStatus;
    private int follow; // 是否加关注（0未关注，1已关注）
    /**
     * countContracts is an int here; signNumText is a separate String that nothing here derives
     * from it.
     */
    private int countContracts;
    private String signNumText;
    /**
     * doctorId and id are held and parceled as separate Strings, and nothing here links them.
     */
    private String id;
    private int countServedText;
    private int countServedPhone;
    private int countServedOnCall;
    private String special;
    private String description;
    private boolean isSign;
    private String memberId;
    /**
     * Elements are written with writeList and read back using ServiceProvide's class loader.
     */
    private List<ServiceProvide> list;
    private String desc;
    private String titleTypeText;
    private String departmentName;
    private int joinStatus;
    private String identity;
    private String link;
    private String homeBarImageUrl;
    /**
     * doctorType is declared near the end but parceled fourth, right after inService; the parcel
     * sequence, not the declaration order, is what the reader must match.
     */
    private String doctorType;
    /**
     * Parceled as a typed list through SpecialtyBean.CREATOR, so SpecialtyBean must stay
     * Parcelable with that CREATOR.
     */
    private List<SpecialtyBean> specialty;
    private String servicePackageBannerUrl;
    private String servicePackageBannerLink;
    private String doctorDetailRoute;
    private String doctorTypeText;
    private String portraitBgColorFrom;
    private String portraitBgColorTo;



    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public String getServicePackageBannerUrl() {
        return servicePackageBannerUrl;
    }

    public void setServicePackageBannerUrl(String servicePackageBannerUrl) {
        this.servicePackageBannerUrl = servicePackageBannerUrl;
    }

    public String getServicePackageBannerLink() {
        return servicePackageBannerLink;
    }

    public void setServicePackageBannerLink(String servicePackageBannerLink) {
        this.servicePackageBannerLink = servicePackageBannerLink;
    }

    public List<SpecialtyBean> getSpecialty() {
        return specialty;
    }

    public void setSpecialty(List<SpecialtyBean> specialty) {
        this.specialty = specialty;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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

    /**
     * rate is a double, written with writeDouble and read with readDouble, so no precision is lost
     * in the parcel.
     */
    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getCountContracts() {
        return countContracts;
    }

    public void setCountContracts(int countContracts) {
        this.countContracts = countContracts;
    }

    public String getSignNumText() {
        return signNumText;
    }

    public void setSignNumText(String signNumText) {
        this.signNumText = signNumText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCountServedText() {
        return countServedText;
    }

    public void setCountServedText(int countServedText) {
        this.countServedText = countServedText;
    }

    public int getCountServedPhone() {
        return countServedPhone;
    }

    public void setCountServedPhone(int countServedPhone) {
        this.countServedPhone = countServedPhone;
    }

    public int getCountServedOnCall() {
        return countServedOnCall;
    }

    public void setCountServedOnCall(int countServedOnCall) {
        this.countServedOnCall = countServedOnCall;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


    /**
     * Returns the stored list itself; after unparceling it is a non-null ArrayList even if no
     * items were read.
     */
    public List<ServiceProvide> getList() {
        return list;
    }

    public void setList(List<ServiceProvide> list) {
        this.list = list;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitleTypeText() {
        return titleTypeText;
    }

    public void setTitleTypeText(String titleTypeText) {
        this.titleTypeText = titleTypeText;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHomeBarImageUrl() {
        return homeBarImageUrl;
    }

    public void setHomeBarImageUrl(String homeBarImageUrl) {
        this.homeBarImageUrl = homeBarImageUrl;
    }

    /**
     * 根据签约状态作恢复显示
     * 0: 签约
     * 1: 已签约
     *
     * @return
     */
    public String getStringSignStatus() {
        // Maps signStatus to a label: 0 gives 签约, 1 gives 已签约, and any other value, such as 2 or
        // -1, leaves the empty string.
        String msg = "";
        switch (signStatus) {
            case 0:
                msg = "签约";
                break;
            case 1:
                msg = "已签约";
                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * 根据是否关注作恢复显示
     * 0: 关注
     * 1: 已关注
     *
     * @return
     */
    public String getStringAttentionStatus() {
        // Uses the same pattern over follow: 0 gives 关注, 1 gives 已关注, and any other value returns
        // an empty string, so callers should not rely on a non-empty result.
        String msg = "";
        switch (follow) {
            case 0:
                msg = "关注";
                break;
            case 1:
                msg = "已关注";
                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * joinStatus is an int here and is parceled with writeInt/readInt between departmentName and
     * identity.
     */
    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getDoctorDetailRoute() {
        return doctorDetailRoute;
    }

    public void setDoctorDetailRoute(String doctorDetailRoute) {
        this.doctorDetailRoute = doctorDetailRoute;
    }

    public String getDoctorTypeText() {
        return doctorTypeText;
    }

    public void setDoctorTypeText(String doctorTypeText) {
        this.doctorTypeText = doctorTypeText;
    }

    /**
     * portraitBgColorFrom and portraitBgColorTo are Strings stored as given, and they are the last
     * two values in the parcel.
     */
    public String getPortraitBgColorFrom() {
        return portraitBgColorFrom;
    }

    public void setPortraitBgColorFrom(String portraitBgColorFrom) {
        this.portraitBgColorFrom = portraitBgColorFrom;
    }

    public String getPortraitBgColorTo() {
        return portraitBgColorTo;
    }

    public void setPortraitBgColorTo(String portraitBgColorTo) {
        this.portraitBgColorTo = portraitBgColorTo;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in DoctorData(Parcel) field for field; a new field
        // has to go at the same position in both, or the values after it are read into the wrong
        // fields.
        dest.writeString(this.doctorId);
        dest.writeString(this.portrait);
        // Booleans are written as a byte, 1 for true and 0 for false, because this code uses
        // writeByte for them.
        dest.writeByte(this.inService ? (byte) 1 : (byte) 0);
        dest.writeString(this.doctorType);
        dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
        dest.writeString(this.realname);
        dest.writeString(this.titleType);
        dest.writeString(this.hospitalName);
        dest.writeDouble(this.rate);
        dest.writeInt(this.signStatus);
        dest.writeInt(this.follow);
        dest.writeInt(this.countContracts);
        dest.writeString(this.signNumText);
        dest.writeString(this.id);
        dest.writeInt(this.countServedText);
        dest.writeInt(this.countServedPhone);
        dest.writeInt(this.countServedOnCall);
        dest.writeString(this.special);
        dest.writeString(this.description);
        dest.writeByte(this.isSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.memberId);
        // writeList writes each element through the Parcel's generic value encoding, so every
        // element must be a type that Parcel.writeValue accepts or the write throws.
        dest.writeList(this.list);
        dest.writeString(this.desc);
        dest.writeString(this.titleTypeText);
        dest.writeString(this.departmentName);
        dest.writeInt(this.joinStatus);
        dest.writeString(this.identity);
        dest.writeString(this.link);
        dest.writeString(this.homeBarImageUrl);
        dest.writeTypedList(this.specialty);
        dest.writeString(this.servicePackageBannerUrl);
        dest.writeString(this.servicePackageBannerLink);
        dest.writeString(this.doctorDetailRoute);
        dest.writeString(this.doctorTypeText);
        dest.writeString(this.portraitBgColorFrom);
        dest.writeString(this.portraitBgColorTo);
    }

    /**
     * Empty constructor for building instances through the setters; all references start null and
     * all numbers and flags start at 0 and false.
     */
    public DoctorData() {
    }

    /**
     * Protected, so outside code creates instances from a parcel through CREATOR.
     */
    protected DoctorData(Parcel in) {
        this.doctorId = in.readString();
        this.portrait = in.readString();
        // Any nonzero byte reads as true, so the 1/0 written above round-trips, and a 0 byte reads
        // as false.
        this.inService = in.readByte() != 0;
        this.doctorType = in.readString();
        this.isStar = in.readByte() != 0;
        this.realname = in.readString();
        this.titleType = in.readString();
        this.hospitalName = in.readString();
        this.rate = in.readDouble();
        // signStatus and follow come back as ints, so the label helpers give the same text after a
        // round trip.
        this.signStatus = in.readInt();
        this.follow = in.readInt();
        this.countContracts = in.readInt();
        this.signNumText = in.readString();
        this.id = in.readString();
        this.countServedText = in.readInt();
        this.countServedPhone = in.readInt();
        this.countServedOnCall = in.readInt();
        this.special = in.readString();
        this.description = in.readString();
        this.isSign = in.readByte() != 0;
        this.memberId = in.readString();
        // A fresh ArrayList is made first because readList only appends into the list it is given;
        // this also means list is never null after unparceling.
        this.list = new ArrayList<ServiceProvide>();
        in.readList(this.list, ServiceProvide.class.getClassLoader());
        this.desc = in.readString();
        this.titleTypeText = in.readString();
        this.departmentName = in.readString();
        this.joinStatus = in.readInt();
        this.identity = in.readString();
        this.link = in.readString();
        this.homeBarImageUrl = in.readString();
        // Builds a new ArrayList of SpecialtyBean through CREATOR rather than filling an existing
        // list.
        this.specialty = in.createTypedArrayList(SpecialtyBean.CREATOR);
        this.servicePackageBannerUrl = in.readString();
        this.servicePackageBannerLink = in.readString();
        this.doctorDetailRoute = in.readString();
        this.doctorTypeText = in.readString();
        this.portraitBgColorFrom = in.readString();
        this.portraitBgColorTo = in.readString();
    }

    /**
     * Parcel and Android components use this to rebuild DoctorData; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<DoctorData> CREATOR = new Parcelable.Creator<DoctorData>() {
        @Override
        public DoctorData createFromParcel(Parcel source) {
            // Consumes the parcel from its current position, so the read must start exactly where
            // writeToParcel began.
            return new DoctorData(source);
        }

        @Override
        public DoctorData[] newArray(int size) {
            return new DoctorData[size];
        }
    };
}
