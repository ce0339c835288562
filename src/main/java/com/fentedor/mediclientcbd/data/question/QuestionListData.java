package com.fentedor.mediclientcbd.data.question;

public class QuestionListData {

    private String id;
    private int status;
    private String submitColor;
    private String submitStatus;
    private String title;
    private String updated;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubmitColor() {
        return submitColor;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated() {
        return updated;
    }

}
