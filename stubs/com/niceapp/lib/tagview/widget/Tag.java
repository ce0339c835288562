// Stand-in for TagView (not served): one tag, its text, check state and look.
package com.niceapp.lib.tagview.widget;

import java.io.Serializable;

public class Tag implements Serializable {
    private int id;
    private String title;
    private boolean checked;
    private int backgroundResId;
    private int textColorResId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }
}
