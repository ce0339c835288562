package com.fentedor.mediclientcbd.model;

public class OrderInfo implements java.io.Serializable {

    private String avatarUrl;
    private String doctorName;
    private String price;
    private String serviceId;
    private String serviceName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

}
