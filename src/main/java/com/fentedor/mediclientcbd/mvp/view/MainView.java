/*
 * Callbacks for the main screen, through which the presenter supplies navigation entries and the
 * unread-message count.
 */
package com.fentedor.mediclientcbd.mvp.view;

import com.fentedor.mediclientcbd.bean.Navigation;

import java.util.List;

public interface MainView{

    /**
     * 设置导航数据
     * @param list
     */
    void setNavigationData(List<Navigation> list);

    /**
     * 获取未读消息数
     */
    void getMsgCount(int count);
}
