/*
 * Holds a list of CareGroup entries under the name data, and it stays null until setData is
 * called.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.CareGroup;

import java.util.List;

public class ParseCareGroupBean {
    private List<CareGroup> data;

    public List<CareGroup> getData() {
        return data;
    }

    public void setData(List<CareGroup> data) {
        this.data = data;
    }
}
