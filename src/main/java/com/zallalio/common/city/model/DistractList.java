package com.zallalio.common.city.model;

import java.io.Serializable;

/**
 * A district (area) of a city.
 */
public class DistractList implements Serializable {

    private String id;
    private String name;
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
