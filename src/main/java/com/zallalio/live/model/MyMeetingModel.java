/*
 * Requests one page of meetings from the server and reports the outcome to the contract callback
 * given at construction. loadMeetingList fills a private MeetingPageReq, posts it as JSON, and
 * waits for the asynchronous result. A success that carries a list passes that list to
 * onGetMeetingList. A transport error, a failure code, a missing body or list, or an exception
 * while sending all pass null instead. The tab type is echoed back on every path, so the callback
 * can tell which tab the page belongs to.
 */
package com.zallalio.live.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.live.mvp.contract.MyMeetingContract;
import com.zallalio.live.ui.bean.MeetingItemData;
import com.zallalio.live.ui.meetinglist.ParseMeetingListData;

import java.util.List;

/**
 * 我的会议列表模型
 */
public class MyMeetingModel {

    private static final String TAG = "MyMeetingModel";
    private MyMeetingContract.callback mCallback;
    /**
     * Passed as the last argument of every request sent to HttpUtil; the model itself does not
     * read it otherwise.
     */
    private String mTag;

    public MyMeetingModel(String tag, MyMeetingContract.callback callback) {
        this.mTag = tag;
        this.mCallback = callback;
    }

    /**
     * 加载会议列表
     * @param tabType 标签类型，大于0时作为状态过滤条件
     * @param page 页码
     * @param limit 每页数量
     */
    public void loadMeetingList(final int tabType, int page, int limit) {
        try {
            // 构建请求数据
            MeetingPageReq req = new MeetingPageReq();
            req.setPage(page);
            req.setLimit(limit);
            // Only positive tab types become a status filter. For example, tabType 2 sends status
            // 2, while tabType 0 leaves status null so no status is set.
            if (tabType > 0) {
                req.setStatus(tabType);
            }
            // Every page is sorted on the id column with asc false, meaning descending order.
            req.setColumn("id");
            req.setAsc(false);

            MaxLog.d(TAG, "loadMeetingList: " + JsonUtil.toJsonString(req));

            HttpUtil.getInstance().httPostJson("/face/meeting-admin/meeting/my-page", req, new ParseCallback<ParseMeetingListData>() {
                @Override
                public void onError(ResponseCode responseCode, Exception e, int i) {
                    MaxLog.e(TAG, "loadMeetingList error: " + e.getMessage());
                    // Failures report null rather than an empty list, so the callback has to
                    // handle a null list.
                    mCallback.onGetMeetingList(null, tabType);
                }

                @Override
                public void onFailure(ResponseCode responseCode, int i) {
                    MaxLog.e(TAG, "loadMeetingList onFailure: " + responseCode.getCode());
                    mCallback.onGetMeetingList(null, tabType);
                }

                @Override
                public void onSuccess(ParseMeetingListData data, ResponseCode responseCode, int i) {
                    MaxLog.d(TAG, "loadMeetingList success: " + JsonUtil.toJsonString(data));
                    // A successful response with no body or no list is reported the same way as a
                    // failure.
                    if (data != null && data.getList() != null) {
                        List<MeetingItemData> list = data.getList();
                        mCallback.onGetMeetingList(list, tabType);
                    } else {
                        mCallback.onGetMeetingList(null, tabType);
                    }
                }
            }, mTag);
        } catch (Exception e) {
            // Errors thrown while building, logging or sending the request also end in a null
            // result for the same tab.
            MaxLog.e(TAG, "loadMeetingList exception: " + e.getMessage());
            mCallback.onGetMeetingList(null, tabType);
        }
    }

    /**
     * 会议列表分页请求类
     */
    private static class MeetingPageReq {
        private int page;
        private int limit;
        private String column;
        private boolean asc;
        /**
         * Kept as an Integer rather than an int so it can stay unset when loadMeetingList applies
         * no status filter.
         */
        private Integer status;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
