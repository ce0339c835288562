/*
 * Connects the meeting-list view to MyMeetingModel and registers itself as the model's callback.
 * Results flow model to presenter to view, with the caller's position echoed back unchanged.
 * bindModel must run before loadMeetingList, because mModel is only created there.
 */
package com.zallalio.live.mvp.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.live.model.MyMeetingModel;
import com.zallalio.live.mvp.contract.MyMeetingContract;
import com.zallalio.live.ui.bean.MeetingItemData;

import java.util.List;

public class MyMeetingPresenter extends BasePresenter<MyMeetingContract.view> implements MyMeetingContract.presenter, MyMeetingContract.callback {
    private MyMeetingModel mModel;

    public MyMeetingPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        mModel = new MyMeetingModel(tag, this);
    }


    @Override
    public void loadMeetingList(int pageIndex, int pageSize, int position) {
        // Without network the model is skipped, and the view immediately receives null data for
        // the same position.
        if (isNetworkAvailable()) {
            mModel.loadMeetingList(pageIndex, pageSize, position);
        } else {
            getView().onMeetingListLoaded(null, position);
        }
    }

    @Override
    public void onGetMeetingList(List<MeetingItemData> data, int position) {
        getView().onMeetingListLoaded(data, position);
    }
}
