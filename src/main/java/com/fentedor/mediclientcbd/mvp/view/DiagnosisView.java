/*
 * Callback through which a presenter hands the loaded list of diagnosis results to its screen.
 */
package com.fentedor.mediclientcbd.mvp.view;

import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;

import java.util.List;

public interface DiagnosisView{

    /**
     * 获取诊断结果列表
     * @param infos
     */
    public void getDiagnosisResultList(List<DiagnosisResultInfo> infos);

}
