package com.fentedor.mediclientcbd.bean;

import java.util.ArrayList;
import java.util.List;

public class PaySucOrderDetailBean {

    private String address;
    private List<String> descVoiceList;
    private String description;
    private String discountAmount;
    private List<String> diseaseImgUrl;
    private String doctorDetailRoute;
    private String id;
    private String idCard;
    private String insuranceAmount;
    private ArrayList<InsuranceBean> insuranceList;
    private String introduce;
    private String introduceUrl;
    private String model;
    private String orderProcessUrl;
    private String partyBId;
    private String partyBName;
    private String patientName;
    private String payAmount;
    private String paymentMethod;
    private String phone;
    private String portrait;
    private String realPayAmount;
    private String servePackName;
    private Price servePackPrice;
    private String serveTime;
    private ArrayList<ServiceItemsBean> serviceDetail;

    public String getAddress() {
        return address;
    }

    public List<String> getDescVoiceList() {
        return descVoiceList;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public List<String> getDiseaseImgUrl() {
        return diseaseImgUrl;
    }

    public String getDoctorDetailRoute() {
        return doctorDetailRoute;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public ArrayList<InsuranceBean> getInsuranceList() {
        return insuranceList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getModel() {
        return model;
    }

    public String getOrderProcessUrl() {
        return orderProcessUrl;
    }

    public String getPartyBId() {
        return partyBId;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public String getServePackName() {
        return servePackName;
    }

    public Price getServePackPrice() {
        return servePackPrice;
    }

    public String getServeTime() {
        return serveTime;
    }

    public ArrayList<ServiceItemsBean> getServiceDetail() {
        return serviceDetail;
    }

    public static class Price {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
