package com.zallalio.common.city.model;

import java.io.Serializable;

/**
 * A city of the city picker (from the bundled city list or the server). pinyin and sortLetters
 * are filled when the list is sorted; getSection() names the index group it is shown under.
 */
public class City implements Serializable {

    private String id;
    private String name;
    private String pinyin;
    private String sortLetters;
    private double latitude;
    private double longitude;
    /** "1" when the city has a district list to pick from. */
    private String hasDistrictButton;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    /** The index group: the sort letter ("A".."Z"), "#" for others. */
    public String getSection() {
        return sortLetters == null || sortLetters.isEmpty() ? "#" : sortLetters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getHasDistrictButton() {
        return hasDistrictButton;
    }
}
