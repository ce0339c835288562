package com.fentedor.mediclientcbd.data.wallet;

public class TransactionRecordData {

    private String key;
    private String router;
    private String value;

    public String getKey() {
        return key;
    }

    public String getRouter() {
        return router;
    }

    public String getValue() {
        return value;
    }

}
