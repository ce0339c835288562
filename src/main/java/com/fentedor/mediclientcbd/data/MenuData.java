package com.fentedor.mediclientcbd.data;

public class MenuData {

    private int id;
    private String name;
    private boolean remind;
    private String group;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isRemind() {
        return remind;
    }

    public String getGroup() {
        return group;
    }

}
