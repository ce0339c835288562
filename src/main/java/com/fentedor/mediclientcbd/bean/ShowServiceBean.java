/*
 * Plain mutable holder for the display data of a service entry. All of its fields are strings
 * except the boolean click flag. Each accessor reads or writes its field as is, with no defaults
 * beyond Java's null and false.
 */
package com.fentedor.mediclientcbd.bean;

public class ShowServiceBean {

    private String backGround;
    /**
     * Defaults to false. The class does not tie clickMessage to it, so a message may be present
     * whatever value click holds.
     */
    private boolean click;
    private String clickMessage;
    private String serviceName;
    private String serviceMessage;
    /**
     * serviceA pairs with serviceAcount, and serviceB with serviceBcount, only by naming. Nothing
     * in the class links them.
     */
    private String serviceA;
    private String serviceB;
    /**
     * The count values are Strings, not numbers, so any arithmetic or comparison needs parsing by
     * the caller. A null or non-numeric value is stored without complaint.
     */
    private String serviceAcount;
    private String serviceBcount;
    private String identifier;
    private String jumpLink;

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getClickMessage() {
        return clickMessage;
    }

    public void setClickMessage(String clickMessage) {
        this.clickMessage = clickMessage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceMessage() {
        return serviceMessage;
    }

    public void setServiceMessage(String serviceMessage) {
        this.serviceMessage = serviceMessage;
    }

    public String getServiceA() {
        return serviceA;
    }

    public void setServiceA(String serviceA) {
        this.serviceA = serviceA;
    }

    public String getServiceB() {
        return serviceB;
    }

    public void setServiceB(String serviceB) {
        this.serviceB = serviceB;
    }

    public String getServiceAcount() {
        return serviceAcount;
    }

    public void setServiceAcount(String serviceAcount) {
        this.serviceAcount = serviceAcount;
    }

    public String getServiceBcount() {
        return serviceBcount;
    }

    public void setServiceBcount(String serviceBcount) {
        this.serviceBcount = serviceBcount;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }
}
