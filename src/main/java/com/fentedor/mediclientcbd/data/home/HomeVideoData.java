/*
 * Data for one lecture video on the home page, listed in HomeData's largeClassroomJson. It keeps
 * two image addresses, one for the home page and one as the video background, plus a live status
 * code and its text, a router and a title.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 大讲堂视频数据
 */
public class HomeVideoData {
    private String homeIcon;//首页图片
    private String icon;//视频背景图
    private String id;//视频id
    /**
     * The status and its display text are separate strings, so updating liveStatus leaves
     * liveStatusText unchanged; callers must set both.
     */
    private String liveStatus;//直播状态
    private String liveStatusText;//直播文本
    private String router;//视频路由
    private String title;//视频标题

    public String getHomeIcon() {
        return homeIcon;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveStatusText() {
        return liveStatusText;
    }

    public String getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveStatusText(String liveStatusText) {
        this.liveStatusText = liveStatusText;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
