/*
 * Holds the list of DiagnosisResultInfo entries under drInfoList, and with no initialiser
 * getDrInfoList returns null until the setter is called.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;

import java.util.List;

/**
 * 类描述：诊疗结果
 */

public class ParseDiagnosisBean {

    private List<DiagnosisResultInfo> drInfoList;

    public List<DiagnosisResultInfo> getDrInfoList() {
        return drInfoList;
    }

    public void setDrInfoList(List<DiagnosisResultInfo> drInfoList) {
        this.drInfoList = drInfoList;
    }

}
