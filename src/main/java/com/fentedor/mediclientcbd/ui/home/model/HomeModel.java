package com.fentedor.mediclientcbd.ui.home.model;

import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.ui.home.contract.HomeContract;

/**
 * Data of the home screen: the unread message count over all chat sessions.
 */
public class HomeModel {

    private String tag;
    private HomeContract.callback mCallback;

    public HomeModel(String tag, HomeContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Sums the unread counts of the stored chat sessions and reports the total.
     */
    public void getUnreadSession() {
        long count = SessionCacheManager.getInstance().queryUnreadMessageCount();
        mCallback.onGetUnreadSessionCount((int) Math.max(0, Math.min(Integer.MAX_VALUE, count)));
    }
}
