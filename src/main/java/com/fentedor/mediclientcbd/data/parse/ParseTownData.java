/*
 * Wraps a list of TownData entries with one getter and one setter.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.TownData;

import java.util.List;

/**
 * 类描述：解析获取乡镇字典数据
 */

public class ParseTownData {
    /**
     * No access modifier, so classes in this package can read or replace the list directly, not
     * only through the accessors.
     */
    List<TownData> list;

    public List<TownData> getList() {
        return list;
    }

    public void setList(List<TownData> list) {
        this.list = list;
    }
}
