package com.fentedor.mediclientcbd.data.found;

import java.util.List;

public class FoundTagsData {

    private int displayTemplate;
    private String name;
    private List<FoundScreenData> thirdMenuList;

    public int getDisplayTemplate() {
        return displayTemplate;
    }

    public String getName() {
        return name;
    }

    public List<FoundScreenData> getThirdMenuList() {
        return thirdMenuList;
    }

}
