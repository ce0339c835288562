/*
 * Holds a list of CareBean entries that starts as an empty ArrayList, so getList never returns
 * null unless setList is given null.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.CareBean;

import java.util.ArrayList;
import java.util.List;

public class ParseCareBean {
    private List<CareBean> list=new ArrayList<>();

    public List<CareBean> getList() {
        return list;
    }

    public void setList(List<CareBean> list) {
        this.list = list;
    }
}
