package com.fentedor.mediclientcbd.model;

public class DiseaseRecord implements java.io.Serializable {

    private String contactPhone;
    private String diseaseName;
    private String fullName;

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getFullName() {
        return fullName;
    }

}
