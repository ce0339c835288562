/*
 * Presenter for a meeting's discussion chat. It loads message history through a model, which
 * reports back through onGetChatMessageList. Outgoing messages go through the IMMessageManager
 * singleton and are blocked while a ban text is set; the ban and relieve callbacks set and clear
 * that text. bindModel must run before refreshMessageList, because that is where the model is
 * created.
 */
package com.fentedor.mediclientcbd.ui.meeting.presenter;

import android.content.Context;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingDiscussContract;
import com.fentedor.mediclientcbd.ui.meeting.model.LearningMeetingDiscussModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.List;

public class LearningMeetingDiscussPresenter extends BasePresenter<LearningMeetingDiscussContract.view> implements
		LearningMeetingDiscussContract.presenter, LearningMeetingDiscussContract.calback {

	private LearningMeetingDiscussModel mDiscussModel;
	/**
	 * Null or empty means the user may speak; otherwise it holds the text that is shown as a toast
	 * when a send is blocked.
	 */
	private String noSpeakingTxt;

	public LearningMeetingDiscussPresenter(Context context) {
		super(context);
	}

	@Override
	public void bindModel(String sessionId) {
		super.bindModel(sessionId);
		// The model gets this presenter as its callback, so history results arrive in
		// onGetChatMessageList.
		mDiscussModel = new LearningMeetingDiscussModel(sessionId,this);
	}

	@Override
	public void refreshMessageList(String sessionId,ChatMessageData chatMessageData) {
		MaxLog.d("TAG", "学术会议房间拉取历史记录" + sessionId);
		mDiscussModel.getChatMessageList(sessionId, chatMessageData);
	}

	@Override
	public void onGetChatMessageList(List<ChatMessageData> list) {
		// A null list, or a view that is no longer attached, makes the result be dropped.
		if (list != null && getView() != null) {
			getView().showChatMessageList(list);
		}
	}

	@Override
	public void sendMessage(ChatMessageData chatMessageData, boolean isloadMore) {
		// Sending goes ahead only while no ban text is set.
		if (StringUtil.isEmpty(noSpeakingTxt)) {
			// When isloadMore is true, the message is appended to the adapter; otherwise an item
			// already in the adapter is given status 1 and the list is redrawn.
			if (isloadMore) {
				getView().getChatMessageAdapter().sendAddMessage(chatMessageData);
			} else {
				chatMessageData.setStatus(1);
				getView().getChatMessageAdapter().notifyDataSetChanged();
			}
			// The adapter is refreshed on both success and failure, so the item's shown state
			// follows the send result.
			IMMessageManager.getInstance().sendMessage(chatMessageData, new ChatMessageCallback() {
				@Override
				public void onSuccess(ChatMessageData chatMessageData) {
					super.onSuccess(chatMessageData);
					if (isloadMore) {
						getView().getChatMessageAdapter().notifyDataAdapter(true);
					} else {
						getView().getChatMessageAdapter().notifyDataSetChanged();
					}
				}

				@Override
				public void onFail(ChatMessageData chatMessageData) {
					super.onFail(chatMessageData);
					getView().getChatMessageAdapter().notifyDataSetChanged();
				}
			});
		} else {
			getView().reset();
			ToastUtil.normal(noSpeakingTxt);
		}
	}

	@Override
	public void onHandleBannedChat(String status) {
		MaxLog.d("TAG", "学术会议房间进行禁言处理");// 学术会议房间进行禁言处理
		// "all" sets the all-members ban text, "banned" sets the individual ban text and "normal"
		// clears it. Any other value leaves the current text as it is, and a null or empty status
		// is ignored.
		if (!StringUtil.isEmpty(status)) {
			switch (status) {
			case "all":
				noSpeakingTxt = CommonUtil.getString(R.string.all_no_speaking);
				break;
			case "banned":
				noSpeakingTxt = CommonUtil.getString(R.string.alone_no_speaking);
				break;
			case "normal":
				noSpeakingTxt = null;
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onHandleRelieveChat(String status) {
		MaxLog.d("TAG", "学术会议房间进行解除禁言处理");
		// The text is cleared before the switch, so any relieve notice re-enables sending,
		// whatever its status.
		noSpeakingTxt = null;
		if (!StringUtil.isEmpty(status)) {
			switch (status) {
			case "all":

				break;
			case "banned":

				break;
			case "normal":

				break;
			}
		}
	}

}
