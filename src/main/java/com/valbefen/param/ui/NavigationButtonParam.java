/*
 * Describes one navigation button by type code, text, icon and text colour, on top of whatever
 * HybridParamCallBack carries.
 */
package com.valbefen.param.ui;

import com.valbefen.param.HybridParamCallBack;

/**
 * 类描述：NavigationButtonParam
 */

public class NavigationButtonParam extends HybridParamCallBack {
    /**
     * Stored as given with no range check, and it is 0 until set.
     */
    private int buttonType;
    /**
     * The string fields start null, so readers must allow for a missing text, icon or colour.
     */
    private String buttonText;
    private String icon;
    private String buttonTextColor;

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
