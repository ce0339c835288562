package com.fentedor.mediclientcbd.meeting.academic.bean;

public class AcademicTypeBean {

    private String id;
    private String title;
    private boolean select;

    public AcademicTypeBean(String id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
