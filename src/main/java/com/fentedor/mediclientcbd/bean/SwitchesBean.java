package com.fentedor.mediclientcbd.bean;

public class SwitchesBean {

    private String showStr;
    private boolean open;

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

}
