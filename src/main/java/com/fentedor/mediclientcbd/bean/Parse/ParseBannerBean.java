/*
 * Holds one list of BannerBean entries behind a plain getter and setter, and the list stays null
 * until it is set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.BannerBean;

import java.util.List;

public class ParseBannerBean {

    private List<BannerBean> imageList;

    public List<BannerBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<BannerBean> imageList) {
        this.imageList = imageList;
    }

}
