package com.fentedor.mediclientcbd.data.certification;

public class CertificationListData {

    private String name;
    private String router;
    private String status;

    public String getName() {
        return name;
    }

    public String getRouter() {
        return router;
    }

    public String getStatus() {
        return status;
    }

}
