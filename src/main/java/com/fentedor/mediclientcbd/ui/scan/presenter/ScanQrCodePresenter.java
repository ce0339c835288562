/*
 * Turns scanned text into an action. onParseQrcodeContent stores the isResult flag and asks the
 * model to resolve the text. The model answers through the callback methods. A non-empty router
 * string is then either returned to the calling activity as the "data" extra or opened through
 * RouterManager, and the screen is closed. Empty content or a request error tells the view to
 * resume scanning, and only empty content also shows a toast.
 */
package com.fentedor.mediclientcbd.ui.scan.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.scan.contract.ScanQrCodeContract;
import com.fentedor.mediclientcbd.ui.scan.model.ScanQrCodeModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class ScanQrCodePresenter extends BasePresenter<ScanQrCodeContract.view> implements ScanQrCodeContract.presenter ,ScanQrCodeContract.callback{

    /**
     * Stored before the request starts so that the asynchronous success callback knows which
     * behaviour the caller asked for.
     */
    private boolean isResult;
    private ScanQrCodeModel mModel;
    public ScanQrCodePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model exists only after bindModel runs, so onParseQrcodeContent depends on bindModel
        // having been called first.
        mModel = new ScanQrCodeModel(tag,this);
    }

    @Override
    public void onGetParseQrCodeContent(String content) {
        if(!StringUtil.isEmpty(content)){
            // The context given to the constructor must be an Activity, because setResult and
            // finish need one.
            Activity context = (Activity)getContext();
            if(isResult){
                Intent intent = new Intent();
                intent.putExtra("data",content);
                context.setResult(Activity.RESULT_OK,intent);
            }else{
                RouterManager.getInstance().navigation(getContext(),content);
            }
            context.finish();
        }else{
            // The server answered but without a usable route, so scanning resumes and the user is
            // told that the code was not recognised.
            getView().onParseQrcodeFail();
            ToastUtil.normal(R.string.not_identify_ercode);
        }
    }

    @Override
    public void onGetParseQrCodeError() {
        // A network or server failure only resumes scanning, without a message.
        getView().onParseQrcodeFail();
    }

    @Override
    public void onParseQrcodeContent(String result,boolean isResult) {
        this.isResult = isResult;
        mModel.parseQrCodeContent(result);
    }
}
