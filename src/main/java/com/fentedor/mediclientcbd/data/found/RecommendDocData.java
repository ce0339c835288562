package com.fentedor.mediclientcbd.data.found;

public class RecommendDocData {

    private String hospitalName;
    private String id;
    private String portrait;
    private String realname;
    private String specialty;
    private String title;
    private boolean checked;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
