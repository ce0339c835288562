/*
 * Host-supplied hooks that provide the message fragment and react when a call ends.
 */
package com.fentedor.chat.common;

import androidx.fragment.app.Fragment;

public interface IMChatInitCallBack {

    //获取会话窗口
    Fragment getMessageFrgment();
    //结束通话回到话窗口
    void callEnd(String account,String callType);
}
