/*
 * Runs the search screen. It tracks the chosen search type (medical staff by default), the last
 * keyword and the user's coordinates. searchDoctorList saves the keyword with its type, requests
 * page 1 and reloads the history. onLoadMore requests later pages with the stored keyword and the
 * current type. Results come back through onGetDoctorList or onGetContentList, and isNextPage
 * decides how an empty page is shown. History can be listed, cleared, or trimmed entry by entry
 * through the model. A tapped result leads to chat by way of a session id.
 */
package com.fentedor.mediclientcbd.ui.found.presenter;

import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.found.SearchDoctorHistoryAdatpter;
import com.fentedor.mediclientcbd.ui.found.contract.SearchHealthDoctorContract;
import com.fentedor.mediclientcbd.ui.found.model.SearchHealthDoctorModel;
import com.fentedor.mediclientcbd.ui.found.model.SectionContentBean;
import com.fentedor.mediclientcbd.util.CommonUtil;

import location.LocationCallback;
import location.LocationData;
import location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHealthDoctorPresenter extends BasePresenter<SearchHealthDoctorContract.view> implements SearchHealthDoctorContract.presenter,
        SearchHealthDoctorContract.callback {

    private SearchHealthDoctorModel mModel;
    /**
     * The type strings are passed to the model both for the search request and when a search
     * record is saved.
     */
    public static final String CONTENT = "内容";
    /*** 医护人员 */
    private static final String DOCTOR = "医护人员";
    /** 服务 */
    private static final String SERVER = "服务";
    /** 医药机构 */
    private static final String ORGANIZATION = "医药机构";
    /** 全部 */
    private static final String COMMODITY = "全部";

    /** 是否编辑图标*/
    private boolean isShowDeleteEdit = false;
    /** 医生列表param */
    private String searchContent;
    /** 当前请求的是否为后续页 */
    private boolean isNextPage;
    /** 经纬度 */
    private double longitude,latitude;
    /** 默认搜索类型 医护人员 */
    private String mCurrentSearchType = DOCTOR;
    /** 专门用于取消全部搜索记录，重新赋值adatper */
    private List<SearchDoctorData> emptyHistoryList = new ArrayList<>();

    public SearchHealthDoctorPresenter(Context context) {
        super(context);
        // A cached location is copied at once. Otherwise the coordinates are filled in when the
        // asynchronous fix arrives, and a search sent before that uses the fields' default values.
        requestLocation();
    }

    /**
     * 请求定位
     */
    private void requestLocation(){
        if(LocationHelper.getInstance().hasLocation()){
            latitude = LocationHelper.getInstance().getLocationData().getLatitude();
            longitude = LocationHelper.getInstance().getLocationData().getLongitude();
        }else {
            LocationHelper.getInstance().requestLocation(new LocationCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(LocationData bdLocation) {
                    // A null fix leaves the coordinates unchanged; start, failure and completion
                    // need no handling here.
                    if(bdLocation!=null){
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                    }
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SearchHealthDoctorModel(tag, this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(int index) {
        // Marking a follow-up page first means an empty reply keeps the rows already shown.
        isNextPage = true;
        mModel.searchDoctorList(searchContent,mCurrentSearchType,longitude,latitude,index);
    }

    @Override
    public void onClickSearchType(int position) {
        // The hint is the search word followed by the type label; for example, position 1 sets
        // SERVER and appends the service string. An unknown position keeps the type and shows the
        // search word alone.
        StringBuilder mBuilder = new StringBuilder(CommonUtil.getString(R.string.search));
        switch (position){
            case 0://医护人员
                mCurrentSearchType = DOCTOR;
                mBuilder.append(CommonUtil.getString(R.string.medical_care));
                break;
            case 1://服务
                mCurrentSearchType = SERVER;
                mBuilder.append(CommonUtil.getString(R.string.service));
                break;
            case 2://医药机构
                mCurrentSearchType = ORGANIZATION;
                mBuilder.append(CommonUtil.getString(R.string.mechanism));
                break;
            case 3://全部
                mCurrentSearchType = COMMODITY;
                mBuilder.append(CommonUtil.getString(R.string.goods));
                break;
            case 4://内容
                mCurrentSearchType = CONTENT;
                mBuilder.append(CommonUtil.getString(R.string.content));
                break;
        }
        getView().showSearchHint(mBuilder.toString());
    }

    @Override
    public void onClickDelete() {
        // Each tap toggles edit mode, while onClickFinishDelete always turns it off.
        isShowDeleteEdit = !isShowDeleteEdit;
        getView().showDeleteEditStatus(isShowDeleteEdit);
    }

    @Override
    public void onClickAllDelete() {
        // The view is cleared at once instead of waiting for history to reload from the model.
        mModel.deleteAllSearchRecord();
        getView().showHistorySearchList(emptyHistoryList);
    }

    @Override
    public void onClickFinishDelete() {
        isShowDeleteEdit = false;
        getView().showDeleteEditStatus(isShowDeleteEdit);
    }

    @Override
    public void onClickDeleteSearch(int position, SearchDoctorData data, SearchDoctorHistoryAdatpter mAdatpter) {
        if(mAdatpter!=null){
            // The row leaves the adapter before its record is deleted, and when the last one goes
            // the shared empty list replaces the history.
            mAdatpter.remove(position);
            mModel.deleteSingleSearchRecord(data);
            if(mAdatpter.getDatas().isEmpty()){
                getView().showHistorySearchList(emptyHistoryList);
            }
        }
    }

    @Override
    public void loadLocalSearchHistory() {
        mModel.getSearchHistoryList();
    }

    @Override
    public void onClickHistorySetType(String displayTemplate) {
        // Reusing a history entry makes its saved type the current one, so the next search runs
        // with that type.
        mCurrentSearchType = displayTemplate;
    }

    @Override
    public void onClickListItem(FoundListItemData data) {
        // Signed-out users are sent to login before the item is checked. A signed-in tap asks the
        // model for a session id, which onGetSessionId turns into the chat screen.
        if (AppStatusManager.getLoginStatus()) {
            if(data!=null){
                mModel.getUserSessionId(data.getId());
            }
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void searchDoctorList(String content) {
        // Empty keywords are ignored and the previous results stay.
        if(StringUtil.isEmpty(content)){
            return;
        }
        searchContent = content;
        // isNextPage is cleared before the request so that an empty first page shows the empty
        // message. The record is saved before the history reloads, so the new keyword appears in
        // it.
        isNextPage = false;
        getView().showStartSearch();
        mModel.saveSearchRecord(content,mCurrentSearchType);
        mModel.searchDoctorList(searchContent,mCurrentSearchType,longitude,latitude,1);
        loadLocalSearchHistory();
    }

    @Override
    public void onGetDoctorList(List<FoundListItemData> datas,boolean isLoadMore) {
        // A null or empty result is passed with isLoadMore false and shows the empty message. An
        // empty later page keeps the results already shown.
        if(datas!=null && datas.size()>0){
            getView().showSearchResultList(datas,isLoadMore);
        }else if(isNextPage){
            getView().showSearchResultList(new ArrayList<FoundListItemData>(),isLoadMore);
        }else {
            getView().showSearchResultList(datas,false);
            getView().showEmpty(CommonUtil.getString(R.string.no_found_health_doc));
        }
    }
    @Override
    public void onGetContentList(List<SectionContentBean> beans, boolean isLoadMore) {
        // Uses the same rules as onGetDoctorList for content search results.
        if(beans!=null && beans.size()>0){
            getView().showSearchResultList(beans,isLoadMore);
        }else if(isNextPage){
            getView().showSearchResultList(new ArrayList<SectionContentBean>(),isLoadMore);
        }else {
            getView().showSearchResultList(beans,false);
            getView().showEmpty(CommonUtil.getString(R.string.no_found_health_doc));
        }
    }

    @Override
    public void onGetSearchList(List<SearchDoctorData> datas) {
        // Null and empty history both show the shared empty list.
        if(datas!=null && !datas.isEmpty()){
            getView().showHistorySearchList(datas);
        }else {
            getView().showHistorySearchList(emptyHistoryList);
        }
    }

    /**
     * 获取会话id，跳转到聊天界面
     */
    @Override
    public void onGetSessionId(String sessionId) {
        if (!StringUtil.isEmpty(sessionId)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("sessionId", sessionId);
            ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, mBundle);
        }
    }
}
