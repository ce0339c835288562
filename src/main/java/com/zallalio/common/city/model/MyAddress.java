package com.zallalio.common.city.model;

/**
 * Row of the picker that holds the user's saved addresses.
 */
public class MyAddress extends City {

    public MyAddress(String name) {
        super(name);
    }

    @Override
    public String getSection() {
        return "我的地址";
    }
}
