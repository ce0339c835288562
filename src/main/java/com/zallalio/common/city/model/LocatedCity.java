package com.zallalio.common.city.model;

/**
 * The first row of the picker: the city found by location.
 */
public class LocatedCity extends City {

    public LocatedCity(String name) {
        super(name);
    }

    @Override
    public String getSection() {
        return "定位城市";
    }
}
