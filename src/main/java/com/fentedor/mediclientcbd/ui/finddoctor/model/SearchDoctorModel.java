/*
 * Keeps a keyword search history of at most five entries in shared preferences as a JSON string
 * array, and runs paged keyword searches for doctors. History reads and writes go through
 * getHistoryRecord, which turns missing or blank stored data into an empty list; updateHistory
 * moves the latest keyword to the front and writes the trimmed list back. Searches show loading
 * before the request and hide it afterwards, passing the doctor list and a has-next-page flag to
 * the listener given at construction.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorListBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.SearchDoctorContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorModel {
    private SearchDoctorContract.SearchDoctorListener mListener;

    public SearchDoctorModel(SearchDoctorContract.SearchDoctorListener listener) {
        mListener = listener;
    }

    /**
     * Answers synchronously; the stored list is passed to the listener on the caller's thread.
     */
    public void getHistoryList() {
        mListener.onGetHistoryList(getHistoryRecord());
    }

    /**
     * Most recent first, no duplicates: history [a, b, c] with keyword b becomes [b, a, c]; with
     * keyword d it becomes [d, a, b, c]. The empty-list branch gives the same result as
     * prepending.
     */
    public void updateHistory(String keywords) {
        List<String> mHistoryList = getHistoryRecord();
        if (mHistoryList.isEmpty()) {
            mHistoryList.add(keywords);
        } else {
            if (mHistoryList.contains(keywords)) {
                // Removing the old copy before re-adding keeps every keyword in the list once.
                mHistoryList.remove(keywords);
                mHistoryList.add(0, keywords);
            } else {
                mHistoryList.add(0, keywords);
            }
        }
        // Trims to the five newest; a sixth keyword pushes the oldest entry off the end, and the
        // trimmed view is serialized right away.
        if (mHistoryList.size() > 5) {
            mHistoryList = mHistoryList.subList(0, 5);
        }
        String jsonString = JsonUtil.toJsonString(mHistoryList);
        SPUtils.saveTempData(ClientApp.getApp(), "search_doctor_history", jsonString);
    }

    private List<String> getHistoryRecord() {
        List<String> mHistoryList = new ArrayList<>();
        // Reads the stored JSON with an empty default, so a first run yields an empty list rather
        // than a parse attempt.
        String history = (String) SPUtils.readTempData(ClientApp.getApp(), "search_doctor_history", "");
        if (!StringUtil.isBlank(history)) {
            // updateHistory adds to and removes from this list, so it relies on parseArrList
            // returning a modifiable list.
            mHistoryList = JsonUtil.parseArrList(history, String.class);
        }
        return mHistoryList;
    }

    /**
     * Sends keywords and the page index as GET parameters; an empty keyword is not checked here.
     */
    public void getDoctorLit(String keywords, int indexPage) {
        RequestParams params = new RequestParams();
        params.put("keywords", keywords);
        params.put("page", indexPage);
        HttpUtil.getInstance().httGet(Urls.SEARCH_DOCTOR, params, new ParseCallBack<ParseDoctorListBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseDoctorListBean parseDoctorListBean, ResponseCode responseCode, int i) {
                if (parseDoctorListBean != null) {
                    // The flag is read from the full raw response, while the list comes from the
                    // already parsed bean.
                    boolean hasNexPage = JsonUtils.hasNextpage(responseCode.getResponse());
                    mListener.onGetDoctorList(parseDoctorListBean.getSignList(), hasNexPage);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "search_activity", 34);
    }

}
