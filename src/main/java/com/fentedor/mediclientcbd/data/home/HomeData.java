/*
 * Aggregates all home page sections into one object: banners, the middle analysis block, service
 * entries, find-doctor entries, family doctor cards, library tabs, and lecture videos with their
 * title. Each section is a list of the matching type in this package, except the single
 * AnalysisData and the title string. No getter replaces null with an empty list, so callers must
 * check each section before iterating.
 */
package com.fentedor.mediclientcbd.data.home;

import java.util.List;

/**
 * 首页数据
 */
public class HomeData {

    private List<BannerData> bannerList;//banner数据
    /**
     * The accessors are getAnalysisData and setAnalysisData, so the bean property name is
     * analysisData while the field is analysisJson. Mapping by field and mapping by property
     * therefore see different names.
     */
    private AnalysisData analysisJson;//首页中间区域数据
    private List<HomeServiceData> serviceModuleJson;//服务模块界面数据
    private List<HomeFindDocData> findPageJson;//找医生界面数据
    private List<FamilyDoctorData> familyDoctorJson;//家庭医生界面数据
    /**
     * Each TabData is one titled library tab holding its own HomeDataBase list.
     */
    private List<TabData> documentLibraryJson;//文献库界面数据
    private List<HomeVideoData> largeClassroomJson;//大讲堂界面数据
    private String largeClassroomTitle;//大讲堂标题

    public AnalysisData getAnalysisData() {
        return analysisJson;
    }

    public List<BannerData> getBannerList() {
        return bannerList;
    }

    public List<TabData> getDocumentLibraryJson() {
        return documentLibraryJson;
    }

    public List<FamilyDoctorData> getFamilyDoctorJson() {
        return familyDoctorJson;
    }

    public List<HomeFindDocData> getFindPageJson() {
        return findPageJson;
    }

    public List<HomeVideoData> getLargeClassroomJson() {
        return largeClassroomJson;
    }

    public String getLargeClassroomTitle() {
        return largeClassroomTitle;
    }

    public List<HomeServiceData> getServiceModuleJson() {
        return serviceModuleJson;
    }

    public void setAnalysisData(AnalysisData analysisJson) {
        this.analysisJson = analysisJson;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public void setDocumentLibraryJson(List<TabData> documentLibraryJson) {
        this.documentLibraryJson = documentLibraryJson;
    }

    public void setFamilyDoctorJson(List<FamilyDoctorData> familyDoctorJson) {
        this.familyDoctorJson = familyDoctorJson;
    }

    public void setFindPageJson(List<HomeFindDocData> findPageJson) {
        this.findPageJson = findPageJson;
    }

    public void setLargeClassroomJson(List<HomeVideoData> largeClassroomJson) {
        this.largeClassroomJson = largeClassroomJson;
    }

    public void setLargeClassroomTitle(String largeClassroomTitle) {
        this.largeClassroomTitle = largeClassroomTitle;
    }

    public void setServiceModuleJson(List<HomeServiceData> serviceModuleJson) {
        this.serviceModuleJson = serviceModuleJson;
    }
}
