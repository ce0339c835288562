/*
 * Holds one call level: its label text and the background color CallLevelAdapter paints behind it.
 */
package com.fentedor.mediclientcbd.ui.form.call.bean;

public class CallLevelInfo {

    /**
     * Must be a string Color.parseColor accepts, such as "#RRGGBB".
     */
    private String bgColor;
    private String content;

    public CallLevelInfo(String bgColor, String content) {
        this.bgColor = bgColor;
        this.content = content;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getContent() {
        return content;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setContent(String contentId) {
        this.content = contentId;
    }
}
