/*
 * Callback params plus a recordMode string, stored as given with no check of its value.
 */
package com.fentedor.mediclientcbd.hybrid.param;

import com.valbefen.param.HybridParamCallBack;

public class HybridParamRecord extends HybridParamCallBack {

    private String recordMode;

    public String getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(String recordMode) {
        this.recordMode = recordMode;
    }
}
