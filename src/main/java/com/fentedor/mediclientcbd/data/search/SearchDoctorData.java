package com.fentedor.mediclientcbd.data.search;

public class SearchDoctorData {

    private String content;
    private String searchType;
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
