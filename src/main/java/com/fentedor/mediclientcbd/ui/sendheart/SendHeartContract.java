/*
 * Defines the three roles of the gift payment screen: the view the activity implements, the
 * presenter the activity drives, and the listener the model uses to report results and loading
 * state back to the presenter.
 */
package com.fentedor.mediclientcbd.ui.sendheart;

import com.fentedor.mediclientcbd.bean.SendHeartBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface SendHeartContract {
     interface onGetSendMindListener extends BaseListener{

      void onGetSendMind(SendHeartBean sendHeartBean);

      void onCommitSendSuccess();

    }

    interface view extends BaseView{
        void showSendPay(SendHeartBean sendHeartBean);
    }

   interface presenter extends BasePresenter{
        void getSendData(String id);

        void commitSend(String id, int payType);
    }
}
