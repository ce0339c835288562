package com.fentedor.mediclientcbd.data.chat;

import java.util.List;

public class ATMessageData {

    private List<String> userIds;

    public List<String> getUserIds() {
        return userIds;
    }

}
