/*
 * Packs a member id and a list of select-section label entries into one object, which
 * LabelListModel turns into the JSON body of the submit request.
 */
package com.fentedor.mediclientcbd.ui.label.bean;

import java.util.List;

public class SubmitLabelBean {

    private String memberId;
    private List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> personalLabelList;

    /**
     * Keeps the list reference passed in, so edits to that list made before serialization appear
     * in the sent body.
     */
    public SubmitLabelBean(String memberId, List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> personalLabelList) {
        this.memberId = memberId;
        this.personalLabelList = personalLabelList;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> getPersonalLabelList() {
        return personalLabelList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPersonalLabelList(List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> personalLabelList) {
        this.personalLabelList = personalLabelList;
    }
}
