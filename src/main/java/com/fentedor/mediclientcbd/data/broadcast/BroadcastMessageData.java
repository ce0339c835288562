/*
 * Holds one broadcast message for display: the sender's details, text, links, attachments and
 * local photo URIs, plus two view flags for expansion and the check-all button. Setters store what
 * they receive without checks. The exception is setContentSpan, which also derives the check-all
 * flag from the styled text.
 */
package com.fentedor.mediclientcbd.data.broadcast;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class BroadcastMessageData {

    private int mode;// 会话模式
    private String content;// 描述内容
    /**
     * Kept apart from created, and no setter keeps the text date and the numeric time in step.
     */
    private String date;// 发送时间
    private long created;// 发送时间
    private String portrait;// 头像
    private String icon;// 图标
    private String link;// 内容重定向链接
    private String title;// 标题/昵称
    private String nickname;// 发送人昵称
    private String groupName;// 群名称
    private String mid;// 消息id
    /**
     * The list reference is kept and returned as is, so changes a caller makes through it show up
     * here.
     */
    private List<String> attachs;// 会话保存的附件队列
    /**
     * View state only: it starts false and changes only through setExpanded.
     */
    private boolean isExpanded; // 是否展开
    private boolean isShowCheckAll;// 是否显示全文按钮
    private SpannableStringBuilder contentSpan;// 带样式的内容文本
    private List<Uri> mUriList; // 本地照片

    /**
     * The span must be non-null, because toString is called on it. The check-all flag is
     * recomputed from its plain text using the app context, so a later setShowCheckAll call
     * overrides that result, and calling this method afterwards overwrites a flag set by hand.
     */
    public void setContentSpan(SpannableStringBuilder contentSpan) {
        this.contentSpan = contentSpan;
        isShowCheckAll = CommonUtil.calculateShowCheckAllText(AppCache.getContext(),contentSpan.toString());
    }

    public List<String> getAttachs() {
        return attachs;
    }

    public String getContent() {
        return content;
    }

    public SpannableStringBuilder getContentSpan() {
        return contentSpan;
    }

    public long getCreated() {
        return created;
    }

    public String getDate() {
        return date;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getMid() {
        return mid;
    }

    public int getMode() {
        return mode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTitle() {
        return title;
    }

    public List<Uri> getUriList() {
        return mUriList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isShowCheckAll() {
        return isShowCheckAll;
    }

    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Replaces the flag outright; the next setContentSpan call recomputes it and discards this
     * value.
     */
    public void setShowCheckAll(boolean showCheckAll) {
        isShowCheckAll = showCheckAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUriList(List<Uri> mUriList) {
        this.mUriList = mUriList;
    }
}
