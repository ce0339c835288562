package com.fentedor.mediclientcbd.data.personal;

public class SettingFunData {

    private String icon;
    private String name;
    private String router;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

}
