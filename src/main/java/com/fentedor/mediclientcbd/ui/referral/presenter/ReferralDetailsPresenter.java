/*
 * Drives the referral details screen. The view first hands over its image, audio and visit-log
 * recycler views, which get empty adapters. getReferralDetails then asks the model for the
 * referral, and onGetReferralDetailsSuccess fills the three lists and styles the bottom button
 * from the server's button type. That type is kept in status and decides what a bottom-button
 * click does: open reception info, confirm cancellation, open the add-info screen, or cancel the
 * forward. Adding a record, cancelling a forward and changing the reception time all reload
 * details by the stored id, while cancelling the referral posts a refresh event and closes the
 * activity.
 */
package com.fentedor.mediclientcbd.ui.referral.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.referral.MedicalMessageData;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.referral.AddReferralInfoActivity;
import com.fentedor.mediclientcbd.ui.referral.ReceptionInfoActivity;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListImageAdapter;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralMedicalRecordsListAdapter;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralDetailsContract;
import com.fentedor.mediclientcbd.ui.referral.model.ReferralDetailsModel;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.SelectorReceptionTimeWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the model's callback, the records adapter's add-item listener and the time popup's
 * selection listener, so every asynchronous result comes back into this one object.
 */
public class ReferralDetailsPresenter extends BasePresenter<ReferralDetailsContract.view> implements ReferralDetailsContract.presenter,
        ReferralDetailsContract.callback, ReferralMedicalRecordsListAdapter.OnReferralAddItemCallback, SelectorReceptionTimeWindow.OnSelectorReceptionTime {
    private ReferralDetailsModel mModel;
    /**
     * 相关影像资料图片及语音列表
     */
    private XRecyclerView mXRecyclerViewImage, mXRecyclerViewAudio;
    private ReferralDetailsListImageAdapter mListImageAdapter;
    private ReferralDetailsListAudioAdapter mListAudioAdapter;
    /**
     * 就诊信息列表
     */
    private XRecyclerView mXRecyclerViewRecord;
    private ReferralMedicalRecordsListAdapter mRecordsListAdapter;
    /**
     * Position of the visit-log row whose reception time is being changed, recorded by
     * onClickModifyTime.
     */
    private int mMedicalPosition ;
    /**
     * Button type from the last loaded details. onClickReferralButton switches on it, so a click
     * before the first load sees 0 and does nothing.
     */
    private int status;
    /**
     * Referral id from the last getReferralDetails call, reused for reloads, new visit records and
     * reception-time updates.
     */
    private String id;
    /**
     * Server button types. In handleButtonStatus any value outside 1 to 4 is treated like DEFAULT
     * and hides both buttons.
     */
    private static final int DEFAULT = 0;
    private static final int RECEIVE_REFERRAL = 1;
    private static final int CANCEL_REFERRAL = 2;
    private static final int FORWARD_REFERRAL = 3;
    private static final int CANCEL_FORWARD = 4;
    private Bundle mBundle;
    /**
     * Last range chosen in the time popup, handed back to it on the next setData call. Both stay
     * null until the first choice is made.
     */
    private String startTime,endTime;
    private SelectorReceptionTimeWindow mReceptionTimeWindow;
    /**
     * The time popup is built once here and reused for every modify-time request and every Modify
     * retry.
     */
    public ReferralDetailsPresenter(Context context) {
        super(context);
        mReceptionTimeWindow = new SelectorReceptionTimeWindow(context,this);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        // Builds a model for this id that reports its results back to this presenter.
        // getReferralDetails skips the request if this has not run, and the other actions call
        // mModel directly.
        mModel = new ReferralDetailsModel(id,this);
    }

    @Override
    public void createRecyclerView(XRecyclerView recyclerView) {
        // Image strip: a horizontal list with thumbnails sized 64. It starts empty and is refilled
        // with replaceAll on each details load.
        mXRecyclerViewImage = recyclerView;
        if (mXRecyclerViewImage != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mXRecyclerViewImage.setLayoutManager(linearLayoutManager);
            mListImageAdapter = new ReferralDetailsListImageAdapter(getContext(), new ArrayList<>());
            mListImageAdapter.setImageSize(64);
            mXRecyclerViewImage.setNestedScrollingEnabled(false);
            mXRecyclerViewImage.setAdapter(mListImageAdapter);
        }
    }

    @Override
    public void getReferralDetails(String id) {
        // Stored before the request so later success callbacks can reload the same referral.
        this.id = id;
        if (mModel != null) {
            mModel.getReferralDetails(id);
        }
    }

    @Override
    public void onGetReferralDetailsSuccess(ReferralData referralDetailsData) {
        // A null response leaves the screen as it was. The three lists are used without null
        // checks, so createRecyclerView, onInitAudioRecyclerView and onInitRecordsRecyclerView
        // must have been called before details arrive.
        if (referralDetailsData != null) {
            status = referralDetailsData.getButtonType();
            handleButtonStatus(status,referralDetailsData.getButtonText());
            getView().showReferralDetails(referralDetailsData);
            // Each list is shown only when its data is non-empty and otherwise set to GONE.
            // replaceAll swaps out the previous load's items.
            if (referralDetailsData.getTransferDetail() != null && referralDetailsData.getTransferDetail().size() > 0){
                mXRecyclerViewImage.setVisibility(View.VISIBLE);
                mListImageAdapter.replaceAll(referralDetailsData.getTransferDetail());
            } else {
                mXRecyclerViewImage.setVisibility(View.GONE);
            }
            if (referralDetailsData.getRemarkAudio() != null && !referralDetailsData.getRemarkAudio().isEmpty()){
                mXRecyclerViewAudio.setVisibility(View.VISIBLE);
                mListAudioAdapter.replaceAll(referralDetailsData.getRemarkAudio());
            } else {
                mXRecyclerViewAudio.setVisibility(View.GONE);
            }
            //医生添加的就诊日志
            if (referralDetailsData.getTransferList() != null && !referralDetailsData.getTransferList().isEmpty()){
                mXRecyclerViewRecord.setVisibility(View.VISIBLE);
                mRecordsListAdapter.replaceAll(referralDetailsData.getTransferList());
            } else {
                mXRecyclerViewRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化不同状态的转诊详情按钮
     * @param type
     */
    private void handleButtonStatus(int type,String buttonTxt) {
        StateButton button = getView().getBottomButton();
        // The label is replaced only when the server sends text; otherwise the button keeps its
        // current label.
        if (!StringUtil.isEmpty(buttonTxt)){
            button.setText(buttonTxt);
        }
        // RECEIVE_REFERRAL draws white text on a color_BE3468 background, and the other three
        // types invert those colours. Only FORWARD_REFERRAL also shows the forward button: type 3
        // shows both buttons, while type 7 falls to default and hides both.
        switch (type){
            case DEFAULT:
            default:
                getView().getBottomButton().setVisibility(View.GONE);
                getView().getForwardButtonm().setVisibility(View.GONE);
                break;
            case RECEIVE_REFERRAL:
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                button.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_BE3468));
                button.setVisibility(View.VISIBLE);
                getView().getForwardButtonm().setVisibility(View.GONE);
                break;
            case CANCEL_REFERRAL:
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_BE3468));
                button.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
                button.setVisibility(View.VISIBLE);
                getView().getForwardButtonm().setVisibility(View.GONE);
                break;
            case FORWARD_REFERRAL:
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_BE3468));
                button.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
                button.setVisibility(View.VISIBLE);
                getView().getForwardButtonm().setVisibility(View.VISIBLE);
                break;
            case CANCEL_FORWARD:
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_BE3468));
                button.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
                button.setVisibility(View.VISIBLE);
                getView().getForwardButtonm().setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onPause() {
        // AudioPlayManager is a shared instance, so remark audio started from the audio list would
        // otherwise keep playing after the screen pauses.
        if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().stopPlay();
        }
    }

    @Override
    public void onInitAudioRecyclerView(XRecyclerView recyclerView) {
        // Audio strip, set up like the image strip but without an image size.
        mXRecyclerViewAudio = recyclerView;
        if (mXRecyclerViewAudio != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mXRecyclerViewAudio.setLayoutManager(linearLayoutManager);
            mListAudioAdapter = new ReferralDetailsListAudioAdapter(getContext(), new ArrayList<>());
            mXRecyclerViewAudio.setNestedScrollingEnabled(false);
            mXRecyclerViewAudio.setAdapter(mListAudioAdapter);
        }
    }

    @Override
    public void onInitRecordsRecyclerView(XRecyclerView recyclerView) {
        mXRecyclerViewRecord = recyclerView;
        if (mXRecyclerViewRecord != null) {
            // Registers this presenter as the adapter's callback, so modify-time taps on a row
            // reach onClickModifyTime.
            mRecordsListAdapter = new ReferralMedicalRecordsListAdapter(getContext(),new ArrayList<>());
            mRecordsListAdapter.setOnReferralAddItemCallback(this);
            mXRecyclerViewRecord.setNestedScrollingEnabled(false);
            mXRecyclerViewRecord.setAdapter(mRecordsListAdapter);
        }
    }

    @Override
    public void updateForwardReferral(String id) {
        mModel.updateReferralForwardStatus(id);
    }

    /**
     * 按钮点击事件
     * @param id
     */
    @Override
    public void onClickReferralButton(String id) {
        // Starts reception info with request code 1 and the add-info screen with code 100, and
        // onActivityResult tells the two apart by these codes. CANCEL_REFERRAL asks for
        // confirmation first, while CANCEL_FORWARD calls the model at once.
        switch (status){
            case RECEIVE_REFERRAL:
                mBundle = new Bundle();
                mBundle.putString("id",id);
                ActivityStartUtil.gotoActivityReSult(getContext(), ReceptionInfoActivity.class,mBundle,1);
                break;
            case CANCEL_REFERRAL:
                cancelReferral(id);
                break;
            case FORWARD_REFERRAL:
                mBundle = new Bundle();
                mBundle.putInt("type",1);
                ActivityStartUtil.gotoActivityReSult(getContext(), AddReferralInfoActivity.class,mBundle,100);
                break;
            case CANCEL_FORWARD:
                mModel.cancelForwardReferral(id);
                break;
            default:
                break;
        }
    }

    /**
     * 转诊转发按钮
     * @param mReferralId
     */
    @Override
    public void onClickForward(String mReferralId) {
        // Only the positive button fetches the forward content, and that content comes back
        // through onGetForwardReferralSuccess.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(CommonUtil.getString(R.string.confirm_forward_other_doctor));
        dialog.setPositiveButton(CommonUtil.getString(R.string.determine), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.getForwardContent(mReferralId);
            }
        });
        dialog.setNegativeButton(CommonUtil.getString(R.string.cancel),null );
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK ){
            switch (requestCode){
                case 1://接收转诊后关闭详情页面
                    ((Activity)getContext()).finish();
                    break;
                case 100:
                    // Builds a visit record from the add-info extras (content, image URLs and
                    // audio URLs), tied to the current referral id and stamped with the current
                    // time in milliseconds. On success, onGetAddReferralRecordSuccess reloads the
                    // details.
                    if (data != null) {
                        String comment = data.getStringExtra("content");
                        ArrayList<String> thumbnailImgUrlList = data.getStringArrayListExtra("imgUrls");
                        ArrayList<String> thumbnailAudioUrlList = data.getStringArrayListExtra("audioUrls");
                        MedicalMessageData itemData = new MedicalMessageData();
                        itemData.setId(id);
                        itemData.setContent(comment);
                        itemData.setImage(thumbnailImgUrlList);
                        itemData.setVoice(thumbnailAudioUrlList);
                        itemData.setCreated(System.currentTimeMillis());
                        mModel.addReferralRecords(itemData);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetReceptionTime(List<ReceptionTimeData> data) {
        // Passes the previous selection along with the fetched times before showing the popup.
        mReceptionTimeWindow.setData(data,startTime,endTime);
        mReceptionTimeWindow.show();
    }

    @Override
    public void onSelectorTime(String start, String end) {
        // Saved before confirmation, so the next setData call receives this choice even if the
        // user picks Modify.
        this.startTime = start;
        this.endTime =end;
        // The message is the prompt, a newline, then start and end joined by a space: for start
        // 09:00 and end 10:00 it ends with "\n09:00 10:00".
        String tips = CommonUtil.getString(R.string.modify_receptiontime)+"\n"+start+" "+end;
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(tips);
        // Not cancelable, so the user must either pick Modify, which reopens the popup, or
        // confirm, which sends the update for the stored referral id.
        dialog.setCancelable(false);
        dialog.setNegativeButton(CommonUtil.getString(R.string.modify),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReceptionTimeWindow.show();
            }
        });
        dialog.setPositiveButton(CommonUtil.getString(R.string.determine), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.updateReceiverTime(id,start,end);
            }
        });
        dialog.show();
    }

    /**
     * 取消转诊
     * @param mReferralId
     */
    @Override
    public void cancelReferral(String mReferralId) {
        // The model is only asked to cancel after the positive button is pressed; the negative
        // button just dismisses the dialog.
        CommonDialog mNoticeDialog = new CommonDialog(getContext());
        mNoticeDialog.setMessage(CommonUtil.getString(R.string.confirm_cancel_referral));
        mNoticeDialog.setNegativeButton(CommonUtil.getString(R.string.referral_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeDialog.dismiss();
            }
        });
        mNoticeDialog.setPositiveButton(CommonUtil.getString(R.string.referral_dialog_determine), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.cancelReferral(mReferralId);
            }
        });
        mNoticeDialog.show();

    }

    /**
     * 修改接诊时间
     * @param position
     */
    @Override
    public void onClickModifyTime(int position) {
        // Fetches the selectable times; the list arrives in onGetReceptionTime, which opens the
        // popup.
        mMedicalPosition = position;
        mModel.getReceptionTimeList();
    }

    /**
     * 添加就诊信息成功回调,刷新ui
     */
    @Override
    public void onGetAddReferralRecordSuccess() {
        // Reloads the details so the new record appears in the visit-log list.
        getReferralDetails(id);
    }

    /**
     * 取消转诊成功回调,通知刷新并关闭页面
     */
    @Override
    public void onGetCancelReferralSuccess() {
        // Posts on the refresh_referral_minutes tag so that subscribers can reload before this
        // screen closes.
        RxBus.getDefault().post("refresh_referral_minutes",new RefreshEvent(true));
        ToastUtil.normal(R.string.cancel_referral_success);
        ((Activity)getContext()).finish();
    }

    @Override
    public void onGetCancelForwardSuccess() {
        // Reloads because the server may now report a different button type.
        getReferralDetails(id);
    }

    @Override
    public void onGetModifyReceptionTimeSuccess() {
        getReferralDetails(id);
    }

    /**
     * 获取转诊转发的内容
     * @param data
     */
    @Override
    public void onGetForwardReferralSuccess(ReferralChangeData data) {
        if (data!= null){
            // Builds a referral chat message from the title, details and router, then hands it to
            // the forwarding flow with this screen's context.
            ChatMessageData chatData = MessageBuilder.createReferralMessage("",data.getTitle(),data.getDetails(),data.getRouter());
            ForwardManager.getInstance().forwardMessage(getContext(),chatData);
        }
    }
}
