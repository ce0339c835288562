package com.zallalio.common.city.model;

/**
 * A recently chosen city, and the picker row that holds them.
 */
public class HistoryCity extends City {

    public HistoryCity() {
        super("历史访问城市");
    }

    @Override
    public String getSection() {
        return "历史访问城市";
    }

    /** A history entry with city's id, name and position. */
    public static HistoryCity conver(City city) {
        HistoryCity history = new HistoryCity();
        history.setId(city.getId());
        history.setName(city.getName());
        history.setLatitude(city.getLatitude());
        history.setLongitude(city.getLongitude());
        return history;
    }
}
