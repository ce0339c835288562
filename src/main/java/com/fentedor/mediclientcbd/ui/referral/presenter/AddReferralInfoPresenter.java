/*
 * Backs a screen where a note is built from text, recorded audio clips and picked images, then
 * returned to the caller as an activity result. The caller's intent sets the title, the empty-save
 * message and any existing text and URLs. Both init methods must run first, since they create the
 * adapters that loadParseIntent and the callbacks fill. Recordings arrive through the voice
 * button's listener and images through the model's picker callback. Saving checks that something
 * was entered and that every upload finished, then returns content, imgUrls and audioUrls with
 * RESULT_OK and finishes the activity.
 */
package com.fentedor.mediclientcbd.ui.referral.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.upload.UploadAudioData;
import com.fentedor.mediclientcbd.data.upload.UploadImageData;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadAudioListAdapter;
import com.fentedor.mediclientcbd.ui.referral.adapter.UploadImageListAdapter;
import com.fentedor.mediclientcbd.ui.referral.contract.AddReferralInfoContract;
import com.fentedor.mediclientcbd.ui.referral.model.AddReferralInfoModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.button.ReferralRecordVoiceButton;

import java.util.ArrayList;
import java.util.List;

public class AddReferralInfoPresenter extends BasePresenter<AddReferralInfoContract.view>
        implements AddReferralInfoContract.presenter, AddReferralInfoContract.callback, ReferralRecordVoiceButton.RecordEventListener {
    private AddReferralInfoModel   mModel;
    private UploadAudioListAdapter mAudioListAdapter;
    /**
     * Message toasted when save finds nothing entered. Only loadParseIntent sets it, for type 0 or
     * 1; for any other type it stays null.
     */
    private String                 saveErrorTip;
    private UploadImageListAdapter mUploadImageListAdapter;

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model gets this presenter as its callback, so onClickAddImage needs bindModel to
        // have run first.
        mModel = new AddReferralInfoModel(tag, this);
    }

    public AddReferralInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void initAudioRecyclerView(XRecyclerView xRecyclerView, ReferralRecordVoiceButton button) {
        // The audio adapter is created even when the recycler view is null, so recordings and
        // restored URLs still have a list to go into. The image adapter below exists only if its
        // view does.
        mAudioListAdapter = new UploadAudioListAdapter(getContext(),new ArrayList<UploadAudioData>());
        if (xRecyclerView != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xRecyclerView.setLayoutManager(layoutManager);
            xRecyclerView.setNestedScrollingEnabled(false);
            xRecyclerView.setAdapter(mAudioListAdapter);
        }
        if (button != null){
            button.setRecordEventListener(this);
        }
    }


    @Override
    public void initImageRecyclerView(XRecyclerView xRecyclerView) {
        if (xRecyclerView != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xRecyclerView.setLayoutManager(layoutManager);
            mUploadImageListAdapter = new UploadImageListAdapter(getContext(),new ArrayList<UploadImageData>());
            xRecyclerView.setNestedScrollingEnabled(false);
            xRecyclerView.setAdapter(mUploadImageListAdapter);
        }
    }

    @Override
    public void loadParseIntent(Intent intent) {
        if (intent != null){
            String content = intent.getStringExtra("content");
            List<String> imgUrls = intent.getStringArrayListExtra("imgUrls");
            List<String> audioUrls = intent.getStringArrayListExtra("audioUrls");
            // A missing type defaults to 0. Type 0 picks the referral_info title and tip, type 1
            // the medical_record ones, and any other value sets neither.
            int type = intent.getIntExtra("type",0);
            switch (type){
                case 0:
                    getView().onShowBarTitle(CommonUtil.getString(R.string.referral_info));
                    saveErrorTip = CommonUtil.getString(R.string.please_fillin_referral_info);
                    break;
                case 1:
                    getView().onShowBarTitle(CommonUtil.getString(R.string.medical_record));
                    saveErrorTip = CommonUtil.getString(R.string.please_fillin_medical_record);
                    break;
            }
            if (!StringUtil.isEmpty(content)){
                getView().getInputEditText().setText(content);
                // Puts the cursor after the restored text; for example, a 12-character note leaves
                // the selection at 12.
                getView().getInputEditText().setSelection(getView().getInputEditText().getText().length());
            }
            if (imgUrls != null && !imgUrls.isEmpty()){
                List<UploadImageData> originDatas = new ArrayList<UploadImageData>();
                for (String imgUrl : imgUrls){
                    UploadImageData data = new UploadImageData();
                    data.setImageUrl(imgUrl);
                    // URLs passed back in get status 2, while images picked on this screen start
                    // at status 0 in onGetImageList. replaceAll swaps out whatever the adapter
                    // held.
                    data.setStatus(2);
                    originDatas.add(data);
                }
                mUploadImageListAdapter.replaceAll(originDatas);
            }
            if (audioUrls != null && !audioUrls.isEmpty()){
                List<UploadAudioData> originDatas = new ArrayList<UploadAudioData>();
                for (String audioUrl : audioUrls){
                    // Uses the same status 2 as restored images, against 0 for a fresh recording
                    // in onFinishedRecord.
                    originDatas.add(new UploadAudioData(2,audioUrl));
                }
                mAudioListAdapter.replaceAll(originDatas);
            }

        }
    }

    @Override
    public void onFinishedRecord(String filePath, int timeLength) {
        // The duration is handed over as text; for example, 7 becomes "7".
        mAudioListAdapter.uploadData(new UploadAudioData(filePath,String.valueOf(timeLength),0));
    }

    @Override
    public void onGetUploadAudioProgress(int progress, int max, int delta, FileData file) {

    }

    @Override
    public void onClickAddImage() {
        // The picked paths come back through onGetImageList.
        mModel.selectImage(getContext(),false);
    }

    @Override
    public void onGetImageList(List<String> paths) {
        if (paths != null && !paths.isEmpty()){
            List<UploadImageData> uploadDatas = new ArrayList<UploadImageData>();
            for (String path : paths){
                // A null or empty selection never reaches the adapter.
                uploadDatas.add(new UploadImageData(path,0));
            }
            mUploadImageListAdapter.uploadData(uploadDatas);
        }
    }

    @Override
    public void onClickAddSave() {
        // Save is refused only when text, images and audio are all empty, so any one of them
        // passes this check.
        if (StringUtil.isEmpty(getView().getInputEditText().getText().toString())
                && mUploadImageListAdapter.isEmpty()
                && mAudioListAdapter.isEmpty()){
            ToastUtil.normal(saveErrorTip);
            return;
        }
        // Each non-empty list must report isUploadSuccess. Saving while an upload is pending shows
        // a toast and keeps the activity open.
        if (!mUploadImageListAdapter.isEmpty() && !mUploadImageListAdapter.isUploadSuccess()){
            ToastUtil.normal(R.string.image_upload_unfinished);
            return;
        }
        if (!mAudioListAdapter.isEmpty() && !mAudioListAdapter.isUploadSuccess()){
            ToastUtil.normal(R.string.auido_upload_unfinished);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("content",getView().getInputEditText().getText().toString());
        // The casts assume the adapters return ArrayList instances. loadParseIntent and
        // InitiateReferralPresenter's request-code-2 case read these same keys, so a note can be
        // edited and returned again.
        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) mUploadImageListAdapter.getStringImageUrl());
        intent.putStringArrayListExtra("audioUrls", (ArrayList<String>) mAudioListAdapter.getStringAudioUrl());
        // getContext must be the hosting Activity, here and in onPause, or the cast fails.
        Activity activity = ((Activity) getContext());
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    @Override
    public void onPause() {
        // Stops playback on the shared AudioPlayManager so a clip does not keep playing after the
        // screen pauses, then hides the keyboard.
        if (AudioPlayManager.getInstance().isPlaying()){
            AudioPlayManager.getInstance().stopPlay();
        }
        AppUtil.closeInputMethod(((Activity) getContext()));
    }
}
