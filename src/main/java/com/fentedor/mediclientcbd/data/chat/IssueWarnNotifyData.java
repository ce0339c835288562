/*
 * Stores one scheduled reminder for an issue: the issue id, a start time as a long and a start
 * date as text, an advance time, a frequency and the reminder content. It is built either from all
 * seven values at once or empty and then filled through setters.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 问题预警消息定时数据库实体
 */
public class IssueWarnNotifyData {
    private Long id;
    private String issueId;//问题id
    /**
     * startTime and startDate are separate fields, and nothing here keeps them consistent;
     * updating one leaves the other unchanged.
     */
    private long startTime;//发起时间
    private String startDate;//发起日期
    /**
     * forwardTime is kept as text and frequency as an int; neither is parsed or range-checked
     * here, so any value, including 0 or a negative frequency, is accepted.
     */
    private String forwardTime;//提前时间
    private int frequency;//提醒频率
    private String content;//提醒内容

    public IssueWarnNotifyData(Long id, String issueId, long startTime,
                               String startDate, String forwardTime, int frequency,
                               String content) {
        this.id = id;
        this.issueId = issueId;
        this.startTime = startTime;
        this.startDate = startDate;
        this.forwardTime = forwardTime;
        this.frequency = frequency;
        this.content = content;
    }

    public IssueWarnNotifyData() {
    }

    public String getContent() {
        return content;
    }

    public String getForwardTime() {
        return forwardTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForwardTime(String forwardTime) {
        this.forwardTime = forwardTime;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
