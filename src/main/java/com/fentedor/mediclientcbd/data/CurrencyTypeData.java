/*
 * Plain bean describing one currency type: a name, an icon and a unit, plus total, totalValue and
 * proportion. Every field is a String with a plain getter and setter. Because the amounts are
 * text, any arithmetic needs the caller to parse them, and each field is null until set.
 */
package com.fentedor.mediclientcbd.data;

public class CurrencyTypeData {
    private String name;
    /**
     * total and totalValue are separate fields with separate setters; nothing here keeps them
     * consistent with each other or with proportion.
     */
    private String total;
    private String icon;
    private String totalValue;
    private String proportion;
    private String unit;

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getProportion() {
        return proportion;
    }

    public String getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
