package com.fentedor.mediclientcbd.bean;

/**
 * A way a service is given (e.g. at home, in the clinic) with its price; the picker wheel shows its
 * name.
 */
public class ServiceMode {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
