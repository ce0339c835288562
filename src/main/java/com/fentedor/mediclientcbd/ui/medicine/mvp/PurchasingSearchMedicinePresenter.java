/*
 * Backs a medicine search screen with two data sources: a local database table of past search
 * strings and a remote drug-search GET request. A one-argument search first drops an empty key,
 * then stores the key in history unless an equal trimmed entry already exists, then sends the
 * request. The parsed list reaches the view only when the response body is non-empty. Reading and
 * clearing history go straight to the same DAO, and the view is called back on the same call.
 */
package com.fentedor.mediclientcbd.ui.medicine.mvp;

import db.DbManager;
import db.DbDao;

import android.content.Context;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;

import java.util.List;

public class PurchasingSearchMedicinePresenter  extends BasePresenter<PurchasingSearchMedicineContract.view>
        implements PurchasingSearchMedicineContract.presenter {
    public PurchasingSearchMedicinePresenter(Context context) {
        super(context);
    }


    /**
     * Holds the last non-empty key passed to the one-argument search; it is set before the record
     * is saved and the request is sent.
     */
    private String searchContent;

    // 仅保存尚未存在的搜索记录
    private void saveSearchRecord(String content) {
        DbDao<SearchDoctorData> dao = DbManager.getInstance().getDao(SearchDoctorData.class);
        List<SearchDoctorData> list = dao.query().find();
        if (list.size() == 0) {
            SearchDoctorData shopSearchRecord = new SearchDoctorData();
            shopSearchRecord.setContent(content);
            dao.insert(shopSearchRecord);
        }else {
            // Becomes true when any stored entry matches after both sides are trimmed, so "aspirin
            // " and "aspirin" count as one entry; the untrimmed text is what gets inserted.
            boolean canSave = false;
            for (SearchDoctorData record : list) {
                if (record.getContent().trim().equals(content.trim())) {
                    canSave = true;
                }
            }
            if (!canSave) {
                SearchDoctorData shopSearchRecord = new SearchDoctorData();
                shopSearchRecord.setContent(content);
                dao.insert(shopSearchRecord);
            }

        }
    }
    @Override
    public void deleteAllData() {
        DbDao<SearchDoctorData> dao = DbManager.getInstance().getDao(SearchDoctorData.class);
        if (dao != null){
            List<SearchDoctorData> results = dao.query().find();
            if (results != null && results.size() > 0){
                for (SearchDoctorData searchDoctorData : results){
                    // Each stored row is removed through a content-match query built from that
                    // row's own content.
                    dao.delete("content=?", searchDoctorData.getContent());
                }
            }
        }

        // The view is told the history was cleared even when the DAO was null or held no rows.
        getView().showDeleteAllDate();
    }
    @Override
    public void getSearchHistoryList() {
        DbDao<SearchDoctorData> dao = DbManager.getInstance().getDao(SearchDoctorData.class);
        List<SearchDoctorData> list = dao.query().find();
        getView().onGetHistorySearchList(list);
    }
    @Override
    public void searchDoctorList(String key) {
        if (StringUtil.isEmpty(key))
            return;
        searchContent = key;
        saveSearchRecord(key);
        // Delegates to the two-argument request with the fixed type value "19".
        searchDoctorList(key, "19");
    }
    /**
     * @param keyWord           搜索关键字
     * @param type              类型
     */
    public void searchDoctorList(String keyWord, String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        requestParams.put("keyWord", keyWord);
        HttpUtil.getInstance().httGet("/purchase/search/drugs/",
                requestParams, new ParseCallback<String>() {
                    @Override
                    public void onSuccess(String s, ResponseCode data, int code) {
                        // With a null response or an empty body, the view gets no callback at all.
                        if (data != null && !StringUtil.isEmpty(data.getResponseStr())) {
                            List<SelectMedicineJsonBean.DataBean> list = JsonUtil.parseArrList(data.getResponseStr(),SelectMedicineJsonBean.DataBean.class);
                                getView().showSearchResult(list);
                        }
                    }
                    @Override
                    public void onAfter(int code) {
                        super.onAfter(code);
                    }

                    @Override
                    public void onBefore(int code) {
                        super.onBefore(code);
                    }
                }, "SearchMedicinePresenter");
    }
}
