package com.valbefen.param.ui;

import com.valbefen.param.HybridParamCallBack;

/**
 * Header title set by a page: text, background and text colour (colour strings such as "#ffffff").
 */
public class HybridParamTitleParam extends HybridParamCallBack {

    private String title;

    private String background;

    private String titleColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
