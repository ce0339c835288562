/*
 * Holds a form's service type, icon, title, double price, information id and router string, each
 * passed through unchanged by a plain getter and setter with no checks.
 */
package com.fentedor.mediclientcbd.data.order;

public class OrderConfirmForm {

    private String formServiceType;
    private String formIcon;
    private String formTitle;
    /**
     * formPrice is a double, unlike the String prices in the other order classes, so it defaults
     * to 0.0 and can be used in arithmetic without parsing, at the cost of binary rounding.
     */
    private double formPrice;
    private String formInformationId;
    private String router;

    public String getFormIcon() {
        return formIcon;
    }

    public String getFormInformationId() {
        return formInformationId;
    }

    public double getFormPrice() {
        return formPrice;
    }

    public String getFormServiceType() {
        return formServiceType;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getRouter() {
        return router;
    }

    public void setFormIcon(String formIcon) {
        this.formIcon = formIcon;
    }

    public void setFormInformationId(String formInformationId) {
        this.formInformationId = formInformationId;
    }

    public void setFormPrice(double formPrice) {
        this.formPrice = formPrice;
    }

    public void setFormServiceType(String formServiceType) {
        this.formServiceType = formServiceType;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
