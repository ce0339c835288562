/*
 * Presenter for a paged list of meetings: refresh stores the list type and requests page 1,
 * loadMore asks for later pages of that stored type, and the model returns each page through
 * onGetLearningMeetingList.
 */
package com.fentedor.mediclientcbd.ui.meeting.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.meeting.MeetingListData;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingListContract;
import com.fentedor.mediclientcbd.ui.meeting.model.LearningMeetingListModel;

import java.util.List;

public class LearningMeetingListPresenter extends BasePresenter<LearningMeetingListContract.view> implements
		LearningMeetingListContract.presenter, LearningMeetingListContract.callback {

	private LearningMeetingListModel mModel;
	private String type;

	public LearningMeetingListPresenter(Context context) {
		super(context);
	}

	@Override
	public void bindModel(String sessionId) {
		super.bindModel(sessionId);
		mModel = new LearningMeetingListModel(sessionId, this);
	}

	@Override
	public void refresh(String type) {
		this.type = type;
		mModel.getLearningMeetingList(type, 1);
	}

	@Override
	public void loadMore(int page) {
		// Uses the type stored by the last refresh, so refresh has to run first.
		mModel.getLearningMeetingList(type, page);
	}

	@Override
	public void onGetLearningMeetingList(List<MeetingListData> meetings, boolean isMore) {
		// A null result is dropped; isMore is passed through to the view unchanged.
		if (meetings != null) {
			getView().showLearningMeetingList(meetings, isMore);
		}
	}

}
