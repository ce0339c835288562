/*
 * Drives a form where the user fills in service details for an order, and links the view,
 * ServiceInforWriteModel and three popups. start() must run first, because it creates the model
 * and the date, time and photo popups. Loading service info also asks the model for bookable times
 * for that service way; picking a time then takes two steps, with the date popup calling
 * getSelcetDate, which opens the time popup, and that popup calling getSelectTime. Photos are
 * compressed and uploaded, and the returned URL goes back to the view. A voice/text toggle needs
 * RECORD_AUDIO in one direction, and a successful commit shows a dialog that must be answered to
 * leave the screen.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.valbefen.utils.HybridUtil;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.bean.CasesBean;
import com.fentedor.mediclientcbd.bean.ServiceInforBean;
import com.fentedor.mediclientcbd.bean.UserServiceInforWriteBean;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.popupwindow.PopupPhotoWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectDateWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectTimeWindow;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.neworder.PaySuccessOrderDetailActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.ServiceInforWriteContract;
import com.fentedor.mediclientcbd.ui.neworder.model.ServiceInforWriteModel;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import com.zallalio.common.res.base.BaseAppManager;
import common.dialog.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

public class ServieceInforWritePresenter implements ServiceInforWriteContract.presenter, ServiceInforWriteContract.onGetServiceInforListener, PopupSelectDateWindow.SelectDateCallBack, PopupSelectTimeWindow.SelectTimeCallBack {
    /**
     * The two values switchType can hold; it starts at TEXT_TYPE.
     */
    public static final int VOICE_TYPE = 1;
    public static final int TEXT_TYPE = 2;
    private ServiceInforWriteContract.view mView;
    private ServiceInforWriteModel mServiceInforWriteModel;
    private Activity mActivity;
    /**
     * Replaced as a whole by each onGetServiceTime call; while it is empty, selectServiceTime
     * shows nothing.
     */
    private ArrayList<ApponitDate> mApponitDateList = new ArrayList<>();
    private PopupSelectDateWindow selectDateWindow;
    private PopupSelectTimeWindow selectTimeWindow;
    /**
     * Saved by selectServiceTime so that getSelcetDate can anchor the time popup to the same view.
     */
    private LinearLayout mLlServiceTime;
    private ApponitDate apponitDate;
    private String dateStr;
    private String timeStr;
    private PopupPhotoWindow popupPhotoWindow;
    /**
     * From TEXT_TYPE a toggle moves to VOICE_TYPE with no check, but from VOICE_TYPE it moves back
     * only once RECORD_AUDIO is granted.
     */
    private int switchType = TEXT_TYPE;
    private final String[] mVoicePermission = {Manifest.permission.RECORD_AUDIO};
    private View.OnClickListener mOncOnClickListener;
    private DataManager mDataManager;

    public ServieceInforWritePresenter(Context mContext, DataManager dataManager, ServiceInforWriteContract.view mView, View.OnClickListener onClickListener) {
        // The Context must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) mContext;
        this.mView = mView;
        this.mOncOnClickListener = onClickListener;
        this.mDataManager = dataManager;
    }

    @Override
    public void start() {
        this.mServiceInforWriteModel = new ServiceInforWriteModel(this);
        initWindow();
    }

    private void initWindow() {
        selectDateWindow = new PopupSelectDateWindow(mActivity);
        selectDateWindow.setSelectDateCallBack(this);
        selectTimeWindow = new PopupSelectTimeWindow(mActivity);
        selectTimeWindow.setSelectTimeCallBack(this);

        // The photo popup gets the caller's click listener, which routes its buttons to
        // clickTakeCamera and clickAlbum.
        popupPhotoWindow = new PopupPhotoWindow(mActivity, mOncOnClickListener);
    }

    @Override
    public void getServiceInfor(String orderId) {
        mServiceInforWriteModel.getServiceInfor(orderId);
    }

    @Override
    public void onGetServiceTime(ArrayList<ApponitDate> list) {
        mApponitDateList.clear();
        mApponitDateList.addAll(list);
    }

    @Override
    public void onGetServiceInfor(ServiceInforBean bean) {
        if (bean != null) {
            // The time request and the display of the info start together; the bookable times come
            // back later through onGetServiceTime.
            mServiceInforWriteModel.getServiceTiem(bean.getServiceWay());
            mView.showServiceInfor(bean);
        }
    }

    @Override
    public void selectServiceTime(LinearLayout llServiceTime) {
        mLlServiceTime = llServiceTime;
        // With no times loaded the tap is ignored, but the anchor view is still stored.
        if (mApponitDateList.size() > 0) {
            selectDateWindow.addListData(mApponitDateList);
            selectDateWindow.showAtLocation(llServiceTime, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void clickShowPhotoWindow() {
        popupPhotoWindow.show();
    }

    @Override
    public void clickTakeCamera() {
        popupPhotoWindow.dismiss();
        // The camera path goes through HybridUtil's camera and file permission request, while the
        // album path opens with no permission step.
        HybridUtil.applyCameraAndFilePermissions(mActivity);
    }

    @Override
    public void clickAlbum() {
        popupPhotoWindow.dismiss();
        CameraUtil.getInstance().goAlbumViewActivity(mActivity);
    }

    @Override
    public void voiceOrTextSwitch() {
        if (switchType == VOICE_TYPE) {
            isApplyPermission();
        } else if (switchType == TEXT_TYPE) {
            switchType = VOICE_TYPE;
            mView.showVoiceOrText("切换语音", View.GONE, View.VISIBLE, switchType);
        }
    }

    private void isApplyPermission() {
        // The array holds a single permission, so checking index 0 covers all of it.
        if (PermissionsManager.getInstance().isGranted(mActivity, mVoicePermission[0])) {
            switchType = TEXT_TYPE;
            mView.showVoiceOrText("切换文字", View.VISIBLE, View.GONE, switchType);
        } else {
            applyPermission(mVoicePermission);
        }
    }

    private void applyPermission(String[] permissions) {
        // Only the granted case is handled; if it is denied, switchType stays VOICE_TYPE and the
        // next toggle asks again.
        PermissionsManager.getInstance().applyPermission(mActivity, permissions, new PermissionsResult() {
            @Override
            public void onGranted() {
                switchType = TEXT_TYPE;
                mView.showVoiceOrText("切换文字", View.VISIBLE, View.GONE, switchType);
            }
        });
    }

    @Override
    public void commitServicePhoto(String photoPath) {
        // Without a network the view shows an error and no compression happens; otherwise the
        // compressed copy is uploaded only if the file exists, and a toast is shown if it does
        // not.
        if (NetWorkUtil.isAvailable(mActivity)) {
            File file = new File(FileUtils.compressionImage(mActivity, photoPath));
            if (file.exists()) {
                mServiceInforWriteModel.uploadImage(file);
            } else {
                ToastUtil.showMessage(R.string.file_exits);
            }
        } else {
            mView.showNetError();
        }
    }

    @Override
    public void onCommitSuccess(String abstractId) {
        commitOrderDialog(abstractId);
    }

    private void commitOrderDialog(final String abstractId) {
        // The dialog cannot be cancelled by the back key or an outside tap, so the user must pick
        // one of its two buttons.
        final MaterialDialog mustDialog = new MaterialDialog(mActivity);
        mustDialog.setTitle("提交订单成功");
        mustDialog.setMessage(R.string.commit_order_message);
        mustDialog.setCancelable(false);
        mustDialog.setCanceledOnTouchOutside(false);
        // This button opens the order detail with the "abstractId" key, posts the "1006"
        // paySuccess event and finishes this Activity.
        mustDialog.setNegativeButton(R.string.check_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mustDialog.dismiss();
                Bundle mBundle = new Bundle();
                mBundle.putString("abstractId", abstractId);
                mDataManager.gotoActivity(PaySuccessOrderDetailActivity.class, mBundle);
                FamilyInforChangedEvent writeBean = new FamilyInforChangedEvent();
                writeBean.setPaySuccess(true);
                RxBus.getDefault().post("1006", writeBean);
                mActivity.finish();
            }
        });
        // This button clears through BaseAppManager and opens NewMainActivity, without posting the
        // order-changed event.
        mustDialog.setPositiveButton(R.string.go_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mustDialog.dismiss();
                BaseAppManager.getInstance().clear(mActivity);
                mDataManager.gotoActivity(NewMainActivity.class);
            }
        });
        mustDialog.show();
    }

    @Override
    public void onCommitServicePhotoSuccess(String url) {
        // The uploaded URL is wrapped in a CasesBean, so the view gets the same type it uses for
        // case images.
        CasesBean bean = new CasesBean();
        bean.setImageUrl(url);
        mView.showPhoto(bean);
    }

    @Override
    public void commitServiceInfor(UserServiceInforWriteBean writeBean) {
        mServiceInforWriteModel.commitServiceInfor(writeBean);
    }

    @Override
    public void getSelcetDate(ApponitDate data) {
        apponitDate = data;
        // A null pick still replaces apponitDate with null, but dateStr keeps its old value and no
        // time popup opens.
        if (data != null) {
            dateStr = data.getDate();
            selectTimeWindow.addListData(apponitDate);
            selectTimeWindow.showAtLocation(mLlServiceTime, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void getSelectTime(String time) {
        // The date and time are joined with one space, so date "D" and time "T" give "D T"; if no
        // date was ever picked, dateStr is null and the text begins with "null ".
        timeStr = dateStr + " " + time;
        mView.showServiceTime(timeStr);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
