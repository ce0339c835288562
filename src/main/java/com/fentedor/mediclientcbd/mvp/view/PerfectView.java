/*
 * Callbacks a presenter uses to drive a personal-profile editing screen: picker lists for weight
 * and height, one person's details, the care-group member list, and the results of submitting
 * basic info (with a user id), an avatar path or a care record.
 */
package com.fentedor.mediclientcbd.mvp.view;

import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.PersonalData;

import java.util.List;

public interface PerfectView{

    /**
     * 体重列表
     */
    void setWeightData(List<String> pickerDataWeight);

    /**
     * 厘米列表
     */
    void setHeightData(List<String> pickerDataHeight);

    /**
     * 获取就医人详细信息
     */
    void getPersonal(PersonalData dataPerosnal);

    /**
     * 获取成员名称列表
     */
    void getCareGroup(List<CareGroup> list);

    /**
     * 提交基础信息
     */
    void submit(int userId);

    /**
     * 提交头像
     * @param path
     */
    void submitAvatar(String path);

    /**
     * 提交就医人
     */
    void submitCare();
}
