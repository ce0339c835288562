/*
 * Wraps a list of CurrencyTypeData; the reference is stored and returned as is and stays null
 * until setList is called.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.CurrencyTypeData;

import java.util.List;

public class ParseSubscribeLHPData {

    private List<CurrencyTypeData> list;

    public List<CurrencyTypeData> getList() {
        return list;
    }

    public void setList(List<CurrencyTypeData> list) {
        this.list = list;
    }
}
