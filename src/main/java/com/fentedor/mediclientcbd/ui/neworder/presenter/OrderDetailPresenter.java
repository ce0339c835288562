/*
 * Shows an order's detail and turns clicks on its service entries into navigation or model calls.
 * getOrderDetail remembers the id and asks OrderDetailModel for the data, and the result is cached
 * in onOrderDetail. serviceClick then reads ids, phone and doctor data from that cached detail.
 * Booking a report reading fetches the detail again with the remembered id, so the view refreshes.
 * start() must run first because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentedor.mediclientcbd.bean.OperateServiceBean;
import com.fentedor.mediclientcbd.bean.OrderDetailBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.ComeFeedBackActivity;
import com.fentedor.mediclientcbd.ui.ServiceTableActivity;
import com.fentedor.mediclientcbd.ui.call.CallActivity;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.neworder.MedicalReportActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderDetailContract;
import com.fentedor.mediclientcbd.ui.neworder.model.OrderDetailModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class OrderDetailPresenter implements OrderDetailContract.presenter,
        OrderDetailContract.onOrderDetailListener {
    private Context mContext;
    private OrderDetailContract.view mView;
    private OrderDetailModel mOrderDetailModel;
    private OrderDetailBean mOrderDetail;
    private DataManager mDataManager;
    /**
     * Kept so that onAppointmentReadReportSuccess can reload the same order.
     */
    private String mOrderId;

    public OrderDetailPresenter(Context context, OrderDetailContract.view view, DataManager dataManager) {
        mContext = context;
        mView = view;
        mDataManager = dataManager;
    }

    @Override
    public void start() {
        mOrderDetailModel = new OrderDetailModel(this);
    }

    @Override
    public void getOrderDetail(String abstractId) {
        mOrderId = abstractId;
        mOrderDetailModel.getOrderDetail(abstractId);
    }

    @Override
    public void onOrderDetail(OrderDetailBean orderDetail) {
        // Stored even when null, so after a failed load later service clicks do nothing.
        mOrderDetail = orderDetail;
        if (orderDetail != null) {
            mView.showOrderDetail(orderDetail);
        }
    }

    @Override
    public void serviceClick(OperateServiceBean serviceOperate) {
        if (serviceOperate != null) {
            serviceOperate(serviceOperate);
        }
    }

    @Override
    public void onAppointmentReadReportSuccess() {
        ToastUtil.showMessage("您已预约体检报告成功");
        // The new fetch refreshes both the cached detail and the view through onOrderDetail.
        mOrderDetailModel.getOrderDetail(mOrderId);
    }


    @Override
    public void showLoading(String title) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    private void serviceOperate(OperateServiceBean serviceOperate) {
        // Clicks are ignored until a detail has loaded.
        if (mOrderDetail != null) {
            // A disabled entry only shows its server message, and shows nothing when that message
            // is empty.
            if (!serviceOperate.isStatus()) {
                if (!TextUtils.isEmpty(serviceOperate.getMessage())) {
                    ToastUtil.showMessage(serviceOperate.getMessage());
                }
            } else {
                // The identifier must be non-null, since a switch on a null String throws
                // NullPointerException; an unknown identifier matches no case and does nothing.
                switch (serviceOperate.getIdentifier()) {
                    case "TWZX"://调用图文咨询
                        // The chat screen gets the member id and order id from the cached detail.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("memberId", mOrderDetail.getMemberId());
                        mBundle.putString("abstractId", mOrderDetail.getAbstractId());
                        mDataManager.gotoActivity(ChattingActivity.class, mBundle);
                        break;

                    case "DHZX"://调用电话
                        // The call screen gets the doctor's phone, name and image URL, plus the
                        // order id.
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", mOrderDetail.getDoctorTel());
                        bundle.putString("username", mOrderDetail.getDoctorName());
                        bundle.putString("abstractId", mOrderDetail.getAbstractId());
                        bundle.putString("url", mOrderDetail.getDoctorImg());

                        mDataManager.gotoActivity(CallActivity.class, bundle);
                        break;

                    case "JKPGB"://健康评估表
                        // This case and the next one open the same web table screen with the
                        // entry's jump link and differ only in the title.
                        Bundle bundleWeb = new Bundle();
                        bundleWeb.putString("url", serviceOperate.getJumpLink());
                        bundleWeb.putString("title", "健康评估表");
                        mDataManager.gotoActivity(ServiceTableActivity.class, bundleWeb);
                        break;

                    case "ZLJL"://诊疗记录
                        Bundle bundleJL = new Bundle();
                        bundleJL.putString("url", serviceOperate.getJumpLink());
                        bundleJL.putString("title", "诊疗记录");
                        mDataManager.gotoActivity(ServiceTableActivity.class, bundleJL);
                        break;
                    case "SMFK"://实名反馈：
                        Bundle bundleFeedback = new Bundle();
                        bundleFeedback.putString("abstractId", mOrderDetail.getAbstractId());
                        mDataManager.gotoActivity(ComeFeedBackActivity.class, bundleFeedback);
                        break;
                    case "YYJDBG"://预约阅读报告：
                        // No screen opens here; a success comes back through
                        // onAppointmentReadReportSuccess.
                        mOrderDetailModel.appointmentReadReport(mOrderDetail.getAbstractId());
                        break;
                    case "TJBG"://体检报告：
                        // The report screen also gets a download link, and its title goes under
                        // the key "titleStr" rather than "title".
                        Bundle bundleReport = new Bundle();
                        bundleReport.putString("url", serviceOperate.getJumpLink());
                        bundleReport.putString("downloadUrl", serviceOperate.getDownloadLink());
                        bundleReport.putString("titleStr", "体检报告");
                        mDataManager.gotoActivity(MedicalReportActivity.class, bundleReport);
                        break;
                }
            }
        }
    }
}
