/*
 * Plain bean holding a category's name, integer type and two URL strings, with a getter and setter
 * for each field and no other logic.
 */
package com.fentedor.mediclientcbd.data;

public class CategoryData {

    private String name;
    /**
     * No constants for type are declared here, and an unset type reads as 0.
     */
    private int type;
    private String ruleUrl;
    private String backgroundUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getName() {
        return name;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public int getType() {
        return type;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
