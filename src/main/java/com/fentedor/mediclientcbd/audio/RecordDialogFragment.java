/*
 * Shows a bottom-anchored recording dialog and uploads the recorded clip. The record view reports
 * a finished file and its length in seconds. The fragment keeps these in audioBean, posts the
 * file, and hands the listener a new bean with the uploaded file path and the same duration. A
 * loading dialog is shown around the request through onBefore and onAfter.
 */
package com.fentedor.mediclientcbd.audio;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fentedor.core.ui.bean.AudioBean;
import com.fentedor.core.ui.view.RecordImageView;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.dialog.LoadViewDialog;

import java.io.File;

/**
 * 说明：底部弹出框(录音)
 */
public class RecordDialogFragment extends DialogFragment implements RecordImageView.RecordEventListener{

    private RecordImageView ivRecord;

    private LoadViewDialog loadViewDialog;

    private AudioBean audioBean;

    private OnGetRecordUrlListener onGetRecordUrlListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is set before initView, because findViewById on the dialog needs the
        // inflated layout.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hybird_record_dialog);
        dialog.setCanceledOnTouchOutside(true);
        initView(dialog);
        Window window = dialog.getWindow();
        // Changes the window's own attributes so the dialog sits at the bottom and fills the
        // width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    private void initView(Dialog dialog) {
        ivRecord = (RecordImageView) dialog.findViewById(R.id.ivRecord);
        ivRecord.setRecordEventListener(this);
        // The record view writes its files under the app's audio directory from DataManager.
        ivRecord.setAudioPath(DataManager.getInstance(getActivity()).getAudioPath());
    }

    @Override
    public void onFinishedRecord(String audioPath, int secs) {
        // Stored in a field so the upload success callback can copy the duration into the bean it
        // returns.
        audioBean = new AudioBean();
        audioBean.setLocalAudioPath(audioPath);
        audioBean.setDuration(secs);
        uploadRecordFile(audioBean.getLocalAudioPath());
    }

    /**
     * 上传录音文件
     */
    private void uploadRecordFile(final String recordFilePath) {
        File file = new File(recordFilePath);
        RequestParams params = new RequestParams();
        // Sent as multipart fields, with the file labelled as amr and typed as voice.
        params.put("suffix", "amr");
        params.put("type","语音");
        params.put("file", file);
        // The trailing tag and 91 are the request tag and request id passed to the HTTP layer.
        HttpUtil.getInstance().httPost(Urls.UPLOAD_VOICE, params, new ParseCallBack<String>(){

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                showLoadView();
            }

            @Override
            public void onSuccess(String data, ResponseCode code, int requestId) {
                // An empty response body leads to no listener call, so the caller gets no result
                // for that recording.
                if (!StringUtil.isEmpty(data)) {
                    AudioBean bean = new AudioBean();
                    bean.setAudioPath(JsonUtils.getUploadFile(data));
                    bean.setDuration(audioBean.getDuration());
                    // Requires setOnGetRecordUrlListener to have been called before an upload
                    // completes.
                    onGetRecordUrlListener.getRecordBean(bean);
                }
            }

            @Override
            public void onFailure(ResponseCode code, int requestId) {
                ToastUtil.showMessage(code.getMsg());
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                // Runs after success or failure, so the loading dialog is dismissed in both cases.
                hideLoadView();
            }
        }, "HybirdWebviewActivity", 91);
    }

    public void setOnGetRecordUrlListener(OnGetRecordUrlListener onGetRecordUrlListener) {
        this.onGetRecordUrlListener = onGetRecordUrlListener;
    }

    public interface OnGetRecordUrlListener{
        void getRecordBean(AudioBean bean);
    }

    public void showLoadView() {
        // Created on first use. hideLoadView discards it, so each request gets a new instance.
        if(loadViewDialog == null) {
            loadViewDialog = new LoadViewDialog(getActivity());
            loadViewDialog.setCancelable(true);
        }
        loadViewDialog.show();
    }

    public void hideLoadView() {
        if(loadViewDialog != null) {
            loadViewDialog.dismiss();
            loadViewDialog = null;
        }
    }
}
