package com.fentedor.mediclientcbd.data.chat;

import java.util.List;

/**
 * The members mentioned (@) in a group chat message, kept as JSON in the message's extend.
 */
public class ATMessageData {

    private List<String> userIds;

    public ATMessageData(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<String> getUserIds() {
        return userIds;
    }
}
