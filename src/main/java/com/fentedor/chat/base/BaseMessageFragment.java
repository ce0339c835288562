/*
 * Abstract fragment base for message screens; every subclass must accept a room id.
 */
package com.fentedor.chat.base;

public abstract class BaseMessageFragment extends BaseFragment {

    //设置会话房间id
    public abstract void setRoomId(String id);
}
