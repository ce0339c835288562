/*
 * Callbacks the h5 page calls in the app: answer-list data as a JSON string, a doctor id, and
 * title-bar button changes.
 */
package com.fentedor.mediclientcbd.Interface;

public interface JsInterface {

    // 首页找答案点击回调方法： 传递数据获取医生信息、客户需求等
    void getAnswerList(String dataJson);

    //  找指定某个人
    void getHospitalId(String doctorId);


    //  令h5修改back跟右侧按钮
    void changTitle(String left, boolean isShowLeft, String right, boolean isShowRight,boolean haveShare);
}
