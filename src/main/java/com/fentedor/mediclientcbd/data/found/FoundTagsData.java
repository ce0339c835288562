package com.fentedor.mediclientcbd.data.found;

public class FoundTagsData {

    private int displayTemplate;
    private String name;
    private String thirdMenuList;

    public int getDisplayTemplate() {
        return displayTemplate;
    }

    public String getName() {
        return name;
    }

    public String getThirdMenuList() {
        return thirdMenuList;
    }

}
