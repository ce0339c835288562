/*
 * Wraps a single ChatUserBean under the name memberInfo, with a getter and setter, and it is null
 * until set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;

public class ParseChatUserBean {
    private ChatUserBean memberInfo;

    public ChatUserBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(ChatUserBean memberInfo) {
        this.memberInfo = memberInfo;
    }
}
