/*
 * Declares the three interfaces for following a doctor: the presenter sends the follow request,
 * the model reports success through the listener, and the view is told of that success.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class AttentionDoctorContract {

    public interface view extends BaseView<presenter>{

        void showAttentionSuccess();

    }

    public interface presenter extends BasePresenter {

        void attention(String id,int follow);

    }

    public interface OnGetAttentionListener extends BaseListener {

        void getAttentionSuccess();

    }

}
