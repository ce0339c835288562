package com.fentedor.mediclientcbd.data.search;

/**
 * A search text kept in the search history (table of SearchDoctorDataDao). The content is unique:
 * searching the same text again replaces the old entry with the new time.
 */
public class SearchDoctorData {

    private Long id;
    private String content;
    private String searchType;
    private long time;

    public SearchDoctorData(Long id, String content, String searchType, long time) {
        this.id = id;
        this.content = content;
        this.searchType = searchType;
        this.time = time;
    }

    public SearchDoctorData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
