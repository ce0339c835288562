package com.fentedor.mediclientcbd.data;

/**
 * A town (street office) of a district in the region lists.
 */
public class TownData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
