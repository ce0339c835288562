/*
 * Describes the family doctor card on the home page. It holds either the current doctor's details
 * or, through docList, recommended RecoFamilyDoctor entries, plus a session id and an unread
 * notice count. HomeData holds a list of these. Only getDocList does more than plain field access,
 * by guarding against a null list.
 */
package com.fentedor.mediclientcbd.data.home;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页家庭医生数据
 */
public class FamilyDoctorData {
    private String sessionId;//会话ID
    private boolean hasFamilyDoctor;//是否已存在家庭医生
    private String name;//家庭医生的随访计划标题
    private int notices;//没看的随访通知数
    private String id;//家庭医生的ID
    private String familyId;//家庭ID
    private String portrait;//家庭医生头像地址
    private List<RecoFamilyDoctor> docList;//推荐的家庭医生列表
    private String realname;//家庭医生姓名

    /**
     * Never returns null. When docList is unset, a fresh empty ArrayList is returned but not
     * stored, so anything added to it is lost: with docList null, calling getDocList().add(d) and
     * then getDocList().size() gives 0. Use setDocList to keep a list.
     */
    public List<RecoFamilyDoctor> getDocList() {
        return (docList == null) ? new ArrayList<RecoFamilyDoctor>() : docList;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNotices() {
        return notices;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isHasFamilyDoctor() {
        return hasFamilyDoctor;
    }

    public void setDocList(List<RecoFamilyDoctor> docList) {
        this.docList = docList;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setHasFamilyDoctor(boolean hasFamilyDoctor) {
        this.hasFamilyDoctor = hasFamilyDoctor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotices(int notices) {
        this.notices = notices;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
