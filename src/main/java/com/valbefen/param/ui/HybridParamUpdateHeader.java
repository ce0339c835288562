/*
 * Bean describing a header update for one web view: left and right button lists, a title object
 * and the target web view id.
 */
package com.valbefen.param.ui;

import java.util.ArrayList;

public class HybridParamUpdateHeader {
    /**
     * Both lists and the title start as empty objects, so the getters return non-null values
     * unless a setter is handed null.
     */
    private ArrayList<NavigationButtonParam> left = new ArrayList<>();
    private ArrayList<NavigationButtonParam> right = new ArrayList<>();
    private HybridParamTitleParam title = new HybridParamTitleParam();
    /**
     * Defaults to 0 when never set.
     */
    private int webViewId;

    public ArrayList<NavigationButtonParam> getLeft() {
        return left;
    }

    public void setLeft(ArrayList<NavigationButtonParam> left) {
        this.left = left;
    }

    public ArrayList<NavigationButtonParam> getRight() {
        return right;
    }

    public void setRight(ArrayList<NavigationButtonParam> right) {
        this.right = right;
    }

    public HybridParamTitleParam getTitle() {
        return title;
    }

    public void setTitle(HybridParamTitleParam title) {
        this.title = title;
    }

    public int getWebViewId() {
        return webViewId;
    }

    public void setWebViewId(int webViewId) {
        this.webViewId = webViewId;
    }
}
