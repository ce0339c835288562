package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamShelves {

    private String portrait;
    private String serviceDetail;
    private String serviceName;
    private String servicePrice;

    public String getPortrait() {
        return portrait;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

}
