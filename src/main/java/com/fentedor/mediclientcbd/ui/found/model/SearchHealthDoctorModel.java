/*
 * Backs the search screen with two sources: local history records kept through DbOperation on a
 * ThreadPoolManager worker, and paged remote searches on the screen endpoint. History reads return
 * to the UI thread before calling onGetSearchList, while deletes and saves run on the pool and
 * report nothing. A remote search result is split by type: the content type is flattened into
 * header and item rows of SectionContentBean, and any other type is parsed as doctor rows. User
 * session ids are resolved through CreateSessionManager.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.ui.found.contract.SearchHealthDoctorContract;

import java.util.ArrayList;
import java.util.List;

public class SearchHealthDoctorModel {

    private String tag;
    private SearchHealthDoctorContract.callback mCallback;

    public SearchHealthDoctorModel(String tag, SearchHealthDoctorContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * 查询所有历史记录
     */
    public void getSearchHistoryList() {
        // The database query runs on a pool thread, and HandlerUtil posts the result back so the
        // callback runs on the UI thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<SearchDoctorData> searchDoctorDataList = DbOperation.queryAllSearchList();
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onGetSearchList(searchDoctorDataList);
                    }
                });
            }
        });

    }

    /**
     * 删除所有历史记录
     */
    public void deleteAllSearchRecord() {
        // Runs without any callback, so the caller has to update its own list; nothing here orders
        // this delete against a getSearchHistoryList that is queued right after it.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbOperation.deleteAllSearchRecord();
            }
        });

    }

    /**
     * 删除单条项目
     *
     * @param searchDoctorData
     */
    public void deleteSingleSearchRecord(final SearchDoctorData searchDoctorData) {
        // The record is final so the Runnable can capture it; DbOperation decides which stored row
        // it matches.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbOperation.deleteSearchSingleRecord(searchDoctorData);
            }
        });


    }

    /**
     * 保存历史搜索记录
     */
    public void saveSearchRecord(String doctorName, String searchType) {
        // The record is built on the calling thread, so its time is taken when the search is made,
        // not when the pool thread inserts it.
        final SearchDoctorData searchDoctorData = new SearchDoctorData();
        searchDoctorData.setContent(doctorName);
        searchDoctorData.setSearchType(searchType);
        searchDoctorData.setTime(System.currentTimeMillis());

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbOperation.addNewSearchRecord(searchDoctorData);
            }
        });

    }

    /**
     * @param doctorName
     * @param searchType 科室 doctor topic question sector content 内容搜索
     * @param longitude  经度
     * @param latitude   纬度
     * @param currentPage
     */
    public void searchDoctorList(String doctorName, final String searchType, double longitude, double latitude, int currentPage) {
        // Uses the same endpoint as FoundListModel.loadMoreData, with realname carrying the typed
        // text in place of tag ids.
        RequestParams params = new RequestParams();
        params.put("name", searchType);
        params.put("realname", doctorName);
        params.put("longitude", longitude+"");
        params.put("latitude", latitude+"");
        params.put("page", currentPage);

        HttpUtil.getInstance().httGet("/mixi/find/screen/", params, new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String str, ResponseCode code, int id) {
                if (code != null && !StringUtil.isEmpty(code.getResponseStr())) {
                    String jsonStr = code.getResponseStr();
                    // hasNext is worked out once and used by both branches; it is false when the
                    // pager block is absent.
                    boolean hasNext = code.getPagerBean() != null && code.getPagerBean().isHasNext();
                    // Only the exact literal "内容" takes the content branch. searchType is final so
                    // the callback can read it, and a null value would throw a
                    // NullPointerException at this equals call.
                    if (searchType.equals("内容")) {
                        List<SearchContentBean> list = JsonUtil.parseArrList(jsonStr, SearchContentBean.class);
                        dealWithContentData(list);
                        mCallback.onGetContentList(dealWithContentData(list), hasNext);
                    } else {
                        List<FoundListItemData> list = JsonUtil.parseArrList(jsonStr, FoundListItemData.class);
                        mCallback.onGetDoctorList(list, hasNext);
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * 内容数据处理
     *
     * @param list
     * @return
     */
    private List<SectionContentBean> dealWithContentData(List<SearchContentBean> list) {
        // Flattens the groups into one list for a sectioned adapter. For example, group A with 2
        // items and group B with 1 item give 5 rows: header A, A item, A item, header B, B item.
        // Each row holds its group's contentSize (2 or 1) and its tag fields.
        List<SectionContentBean> data = new ArrayList<>();
        SectionContentBean sectionContentData;
        for (SearchContentBean contentData : list) {
            // For a header row, the title goes to SectionEntity as its header text and is also
            // copied into tagTitle.
            sectionContentData = new SectionContentBean(true, contentData.getTagTitle());
            sectionContentData.setContentSize(contentData.getContent().size());
            sectionContentData.setShowMore(contentData.getShowMore());
            sectionContentData.setTagType(contentData.getTagType());
            sectionContentData.setTagTitle(contentData.getTagTitle());
            sectionContentData.setTagTypeExt(contentData.getTagTypeExt());
            data.add(sectionContentData);

            for (SearchContentBean.ContentBean item : contentData.getContent()) {
                // Item rows repeat the group's fields, so a single row can be handled without
                // finding its header; the item itself goes into SectionEntity's public t field.
                sectionContentData = new SectionContentBean(false, contentData.getTagTitle());
                sectionContentData.setContentSize(contentData.getContent().size());
                sectionContentData.setShowMore(contentData.getShowMore());
                sectionContentData.setTagType(contentData.getTagType());
                sectionContentData.setTagTitle(contentData.getTagTitle());
                sectionContentData.setTagTypeExt(contentData.getTagTypeExt());
                sectionContentData.t = item;
                data.add(sectionContentData);
            }
        }
        return data;
    }

    /**
     * Performs the same session lookup as FoundListModel.getUserSessionId, reporting through this
     * screen's callback.
     */
    public void getUserSessionId(String userId) {
        CreateSessionManager.getInstance().queryUserSession(userId, new OnCreateSessionCallback() {

            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                mCallback.onGetSessionId(sessionId);
            }
        });
    }
}
