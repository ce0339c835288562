/*
 * Supplies region lists without a network call: the full list comes from DataCache, a fixed hot
 * list is built fresh, and getRegionList hands both to the callback directly.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.RegionData;
import com.fentedor.mediclientcbd.ui.login.contract.SelectRegionContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择地区
 * <p>
 */

public class SelectRegionModel {
    private SelectRegionContract.callback mCallback;

    public SelectRegionModel(SelectRegionContract.callback callback) {
        this.mCallback = callback;
    }

    /**
     * Builds eight fixed entries, each pairing a Chinese region name with its dialing prefix; a
     * new list is created on every call.
     */
    private List<RegionData> getHotRegionList(){
        List<RegionData> list=new ArrayList<>();
        list.add(new RegionData("中国","+86"));
        list.add(new RegionData("美国","+1"));
        list.add(new RegionData("香港","+852"));
        list.add(new RegionData("澳门","+853"));
        list.add(new RegionData("日本","+81"));
        list.add(new RegionData("台湾","+886"));
        list.add(new RegionData("韩国","+82"));
        list.add(new RegionData("新加坡","+65"));

        return list;
    }

    public void getRegionList(){
        mCallback.onGetRegionList(DataCache.getRegionDataList(),getHotRegionList());
    }
}
