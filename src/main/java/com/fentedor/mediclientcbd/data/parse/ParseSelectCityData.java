/*
 * Wraps a list of HotCity entries; the setter keeps the given list and the getter returns it, null
 * until set.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.zallalio.common.city.model.HotCity;

import java.util.List;

public class ParseSelectCityData {

    private List<HotCity> hotList;

    public List<HotCity> getHotList() {
        return hotList;
    }

    public void setHotList(List<HotCity> hotList) {
        this.hotList = hotList;
    }
}
