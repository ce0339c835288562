/*
 * Groups the view, presenter and listener interfaces for a doctor's invite screen. The presenter
 * loads invite details by id and accepts or refuses the invite. The model reports fetched details
 * or a refusal through the listener, and the view shows the details or the outcome.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import com.fentedor.mediclientcbd.bean.InviteDocInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class DocInviteContract {

    public interface view extends BaseView<presenter> {

        void showInviteDocInfo(InviteDocInfoBean bean);

        void showAcceptSuccess();

        void showRefuseSuccess();

    }

    public interface presenter extends BasePresenter {

        void getInviteDocInfo(String id);

        void acceptInvite(String id);

        void refuseInvite(String id);

        void destory();

        void clickAvatar(InviteDocInfoBean docInfo);

    }

    public interface DocInviteListener extends BaseListener {

        void onGetInviteDocInfo(InviteDocInfoBean docInfo);

        void onGetRefuseSuccess();

    }

}
