package com.zallalio.common.city.model;

/**
 * A hot city from the server, and the picker row that holds them.
 */
public class HotCity extends City {

    public HotCity() {
    }

    public HotCity(String name) {
        super(name);
    }

    @Override
    public String getSection() {
        return "热门城市";
    }
}
