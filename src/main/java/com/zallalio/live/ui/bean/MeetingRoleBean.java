/*
 * Public-field holder linking a meeting and a user to that user's role names.
 */
package com.zallalio.live.ui.bean;

import java.util.List;

public class MeetingRoleBean {
    /** 会议id */
    public String meetingId;
    /** 用户id */
    public String userId;
    /** 用户角色 */
    public List<String> roleList;
}
