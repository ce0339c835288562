// Stand-in for the NetEase NIM SDK (not served): sending and keeping messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    void sendCustomNotification(CustomNotification notification);

    void saveMessageToLocal(IMMessage message, boolean notify);

    void sendMessage(IMMessage message, boolean resend);
}
