/*
 * Ties the coupon screen together: the view shows a list, the presenter requests it by type and
 * abstractId, and the listener receives the parsed response from the model.
 */
package com.fentedor.mediclientcbd.ui.person_centre.voucher;

import com.fentedor.mediclientcbd.bean.VoucherBean;
import com.fentedor.mediclientcbd.bean.VoucherLinkBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public interface VoucherContract {

    interface view extends BaseView<presenter> {

        void showVoucher(ArrayList<VoucherBean> voucherList);
    }

    interface presenter extends BasePresenter {

        void getVoucherList(String type, String abstractId);
    }

    interface onGetVoucherListener extends BaseListener {

        void onGetVoucherSuccess(VoucherLinkBean voucherLinkBean);
    }
}
