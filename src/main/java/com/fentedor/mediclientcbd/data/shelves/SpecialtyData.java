package com.fentedor.mediclientcbd.data.shelves;

public class SpecialtyData {

    private String id;
    private String name;
    private boolean ischecked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

}
