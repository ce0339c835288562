package com.fentedor.mediclientcbd.bean.familyInfor;

public class UserRelationBean {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

}
