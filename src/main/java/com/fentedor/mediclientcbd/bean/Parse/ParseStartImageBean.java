/*
 * Wraps a single BannerBean under image, and it is null until setImage is called.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.BannerBean;

public class ParseStartImageBean {

    private BannerBean image;

    public BannerBean getImage() {
        return image;
    }

    public void setImage(BannerBean image) {
        this.image = image;
    }

}
