package com.fentedor.mediclientcbd.data.database;

import java.io.Serializable;

public class DataBaseListData implements Serializable {

    private String displayTime;
    private String icon;
    private String id;
    private String router;
    private String shareContent;
    private String title;
    private String type;
    private boolean add;
    private boolean check;

    public String getDisplayTime() {
        return displayTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getRouter() {
        return router;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
