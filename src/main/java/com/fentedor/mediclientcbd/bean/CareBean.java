package com.fentedor.mediclientcbd.bean;

public class CareBean {

    private int groupId;
    private String id;
    private String name;
    private boolean check;

    public int getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
