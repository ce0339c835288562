package com.fentedor.mediclientcbd.model;

/**
 * A province, city or district to pick in the older personal data screen.
 */
public class Region {

    public String id;
    public String name;
}
