/*
 * A recommended doctor shown under the family doctor card. FamilyDoctorData returns these from
 * getDocList, each with a tag type, portrait, name and member id.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 家庭医生下的推荐医生
 */
public class RecoFamilyDoctor {
    /**
     * The class assigns no value itself, so tagType is null until setTagType is called.
     */
    private String tagType;//标签状态：０-推荐，１-新医生，默认为0
    private String portrait;
    private String realname;//医生名称
    private String memberId;//医生ID

    public String getMemberId() {
        return memberId;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getTagType() {
        return tagType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
