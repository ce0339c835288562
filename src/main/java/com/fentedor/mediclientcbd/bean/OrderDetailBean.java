package com.fentedor.mediclientcbd.bean;

import java.util.ArrayList;

public class OrderDetailBean {

    private String abstractId;
    private String backGroundImg;
    private String doctorAddress;
    private String doctorImg;
    private String doctorName;
    private String doctorTel;
    private String doctorTitle;
    private String introduce;
    private String introduceUrl;
    private String memberId;
    private String model;
    private ArrayList<ShowServiceBean> orderDetail;
    private ArrayList<OperateServiceBean> packageDetail;

    public String getAbstractId() {
        return abstractId;
    }

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public String getDoctorAddress() {
        return doctorAddress;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTel() {
        return doctorTel;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getModel() {
        return model;
    }

    public ArrayList<ShowServiceBean> getOrderDetail() {
        return orderDetail;
    }

    public ArrayList<OperateServiceBean> getPackageDetail() {
        return packageDetail;
    }

}
