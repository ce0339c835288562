/*
 * Holds one list of UpdateInfoBean entries with a getter and setter, and the field is null until
 * set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.UpdateInfoBean;

import java.util.List;

public class ParseUpdateInfoBena {

    //月结算单/审核项
    private List<UpdateInfoBean> list;

    public List<UpdateInfoBean> getList() {
        return list;
    }

    public void setList(List<UpdateInfoBean> list) {
        this.list = list;
    }
}
