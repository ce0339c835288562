/*
 * Builds a referral from the user's picks and submits it as JSON. Three pickers are started for a
 * result with request codes 1 (patient contact), 2 (note editor) and 3 (receiver).
 * onActivityResult applies each returned intent: code 1 updates the patient display, code 2
 * refills the note text and the image and audio lists, and code 3 stores the receiver id and group
 * flag in mReferralData. startReferral copies the current lists into mReferralData and hands the
 * serialized object to the model. The model's success callback routes onward and finishes the
 * activity. The recycler view setup methods must run before a code-2 result or the add-info click,
 * since both use those adapters and views without null checks.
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
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.ui.form.doctor.SelectCustomerActivity;
import com.fentedor.mediclientcbd.ui.referral.AddReferralInfoActivity;
import com.fentedor.mediclientcbd.ui.referral.ReferralContactListActivtiy;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListAudioAdapter;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralDetailsListImageAdapter;
import com.fentedor.mediclientcbd.ui.referral.contract.InitiateReferralContract;
import com.fentedor.mediclientcbd.ui.referral.model.InitiateReferralModel;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class InitiateReferralPresenter extends BasePresenter<InitiateReferralContract.view>
        implements InitiateReferralContract.presenter, InitiateReferralContract.callback {

    /**
     * 转诊对象实例
     */
    private ReferralData mReferralData = new ReferralData();
    private InitiateReferralModel mModel;

    public InitiateReferralPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new InitiateReferralModel(tag, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code, so the screen keeps its previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The username and phone extras are the ones
                // ReferralContactListPresenter.onItemClick sets when a contact row is tapped.
                case 1:
                    /*选择服务对象*/
                    if (data != null)
                    getView().onShowPatientInfo(data.getStringExtra("username"), data.getStringExtra("phone"));
                    break;
                case 2:
                    /*添加转诊备注，或者其他*/
                    if (data != null) {
                        // These keys match what AddReferralInfoPresenter puts in its result. A
                        // list that is absent arrives as null.
                        String content = data.getStringExtra("content");
                        List<String> imgUrls = data.getStringArrayListExtra("imgUrls");
                        List<String> audioUrls = data.getStringArrayListExtra("audioUrls");
                        /*文字备注*/
                        if (StringUtil.isEmpty(content))
                            getView().getMarkTextView().setVisibility(View.GONE);
                        else {
                            getView().getMarkTextView().setText(content);
                            getView().getMarkTextView().setVisibility(View.VISIBLE);
                        }
                        /*图片备注*/
                        mListImageAdapter.replaceAll(imgUrls);
                        // Each list's view is hidden when its list is null or empty, so emptying a
                        // note in the editor removes that section here.
                        if (imgUrls == null || imgUrls.isEmpty())
                            mXRecyclerViewImage.setVisibility(View.GONE);
                        else {
                            mXRecyclerViewImage.setVisibility(View.VISIBLE);
                        }
                        /*音频备注*/
                        mListAudioAdapter.replaceAll(audioUrls);
                        if (audioUrls == null || audioUrls.isEmpty())
                            mXRecyclerViewAudio.setVisibility(View.GONE);
                        else {
                            mXRecyclerViewAudio.setVisibility(View.VISIBLE);
                        }
                        /*文字，语音，图片备注一个都没有*/
                        if (StringUtil.isEmpty(content) && (imgUrls == null || imgUrls.isEmpty()) && (audioUrls == null || audioUrls.isEmpty())){
                            // With no text, images or audio, the prompt goes back to please_add in
                            // color_d1d1d1 and the bottom line hides. Otherwise it reads modify in
                            // color_4A4A4A with the line shown.
                            getView().getAddInfoTextView().setText(R.string.please_add);
                            getView().getAddInfoTextView().setTextColor(ContextCompat.getColor(getContext(),R.color.color_d1d1d1));
                            getView().getBottomLine().setVisibility(View.GONE);
                        }else {
                            getView().getAddInfoTextView().setText(R.string.modify);
                            getView().getAddInfoTextView().setTextColor(ContextCompat.getColor(getContext(),R.color.color_4A4A4A));
                            getView().getBottomLine().setVisibility(View.VISIBLE);
                        }


                    }
                    break;
                case 3:
                    /*选择接收方*/
                    if (data != null){
                        // The receiver id and group flag go straight into mReferralData for the
                        // next submit; the name is only displayed. isGroupChat defaults to 0 when
                        // the extra is absent.
                        mReferralData.setReceiverId(data.getStringExtra("id"));
                        mReferralData.setIsGroupChat(data.getIntExtra("isGroupChat",0));
                        getView().showReceiveName(data.getStringExtra("name"));
                    }
                    break;
            }
        }
    }

    /**
     * Set by createRecyclerView and onCreateAudioRecyclerView. The adapters stay null if those
     * methods never ran or got a null view.
     */
    private XRecyclerView mXRecyclerViewImage;
    private XRecyclerView mXRecyclerViewAudio;
    private ReferralDetailsListImageAdapter mListImageAdapter;
    private ReferralDetailsListAudioAdapter mListAudioAdapter;

    @Override
    public void onClickSelectContact() {
        ActivityStartUtil.gotoActivityReSult(getContext(), ReferralContactListActivtiy.class,null,1);
    }

    @Override
    public void onClickAddInfo() {
        Bundle bundle = new Bundle();
        // Type 0 makes the editor use its referral_info title and prompt. The current note text
        // and both lists are passed in so the editor opens pre-filled, and the casts assume the
        // adapters return ArrayList instances. Request code 2 routes the result to the matching
        // case in onActivityResult.
        bundle.putInt("type",0);
        bundle.putString("content",getView().getMarkTextView().getText().toString());
        bundle.putStringArrayList("imgUrls",(ArrayList<String>) mListImageAdapter.getDatas());
        bundle.putStringArrayList("audioUrls",(ArrayList<String>) mListAudioAdapter.getDataList());
        ActivityStartUtil.gotoActivityReSult(getContext(), AddReferralInfoActivity.class,bundle,2);
    }

    @Override
    public void startReferral() {
        // Each list is copied into mReferralData on every submit, so an emptied list replaces the
        // earlier value. The text note is not set here.
        if (mListImageAdapter != null){
            // The image list becomes the transfer detail and the audio list the remark audio. If
            // an adapter was never created, the earlier field value is kept.
            mReferralData.setTransferDetail(mListImageAdapter.getDatas());
        }
        if (mListAudioAdapter != null){
            mReferralData.setRemarkAudio(mListAudioAdapter.getDataList());
        }
        // The whole ReferralData, including the receiver fields from request code 3, is serialized
        // with JsonUtil. The reply arrives in onGetStartReferralSuccess.
        mModel.startReferral(JsonUtil.toJsonString(mReferralData));
    }

    @Override
    public ReferralData getReferralData() {
        // Returns the live instance, so the caller sees, and can change, the fields this presenter
        // fills.
        return mReferralData;
    }

    @Override
    public void createRecyclerView(XRecyclerView imageRecyclerView) {
        // The view is stored even when null, while the adapter is created only for a non-null
        // view.
        mXRecyclerViewImage = imageRecyclerView;
        if (imageRecyclerView != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imageRecyclerView.setLayoutManager(layoutManager);
            mListImageAdapter = new ReferralDetailsListImageAdapter(getContext(),new ArrayList<String>());
            imageRecyclerView.setNestedScrollingEnabled(false);
            imageRecyclerView.setAdapter(mListImageAdapter);
        }

    }

    @Override
    public void onCreateAudioRecyclerView(XRecyclerView audioRecyclerView) {
        mXRecyclerViewAudio = audioRecyclerView;
        if (audioRecyclerView != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mXRecyclerViewAudio.setLayoutManager(layoutManager);
            mListAudioAdapter = new ReferralDetailsListAudioAdapter(getContext(),new ArrayList<String>());
            mXRecyclerViewAudio.setNestedScrollingEnabled(false);
            mXRecyclerViewAudio.setAdapter(mListAudioAdapter);
        }

    }

    @Override
    public void onClickSelectServiceContact() {
        Bundle bundle = new Bundle();
        bundle.putString("title", CommonUtil.getString(R.string.choose_object));
        // Asks the customer picker for a single choice with type -1. Request code 3 routes the
        // selection back to onActivityResult.
        bundle.putInt("type", -1);
        bundle.putBoolean("is_single_choice",true);
        ActivityStartUtil.gotoActivityReSult(getContext(), SelectCustomerActivity.class, bundle,3);
    }

    @Override
    public void onPause() {
        // Stops the shared AudioPlayManager if a clip is playing, so note audio does not outlive
        // the screen.
        if (AudioPlayManager.getInstance().isPlaying())
            AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    public void onGetStartReferralSuccess(ReferralChangeData changeData) {
        if (changeData != null){
            Intent intent = new Intent();
            intent.putExtra("title",changeData.getTitle());
            intent.putExtra("details",changeData.getDetails());
            intent.putExtra("router",changeData.getRouter());
            // Navigation to the returned router happens before the result is set and the activity
            // finishes. A null reply does nothing, and the screen stays open.
            RouterManager.getInstance().navigation(getContext(),changeData.getRouter());
            ((Activity) getContext()).setResult(Activity.RESULT_OK,intent);
            ((Activity) getContext()).finish();
        }
    }
}
