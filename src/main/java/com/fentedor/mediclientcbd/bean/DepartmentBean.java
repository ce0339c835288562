package com.fentedor.mediclientcbd.bean;

/**
 * The department of a doctor (DoctorBean.department); screens show its name.
 */
public class DepartmentBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
