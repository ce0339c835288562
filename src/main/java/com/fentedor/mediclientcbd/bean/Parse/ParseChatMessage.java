/*
 * Holds a list of ChatMessageBean entries that starts as an empty ArrayList, so getMsgs returns
 * non-null until setMsgs replaces it, possibly with null.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ParseChatMessage {
    private List<ChatMessageBean> msgs = new ArrayList<>();

    public List<ChatMessageBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<ChatMessageBean> msgs) {
        this.msgs = msgs;
    }
}
