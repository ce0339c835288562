/*
 * Interfaces for signing with a doctor. The presenter signs by id or changes a sign list passed as
 * one string. The listener receives the parsed sign result, and the view either asks for profile
 * completion or confirms success.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class SignContract {

    public interface view extends BaseView<presenter> {

        void showPerfectInfo();

        void showSignSuccess();
    }

    public interface presenter extends BasePresenter {

        void sign(String id);

        void changeSign(String signList);

    }

    public interface OnGetSignListener extends BaseListener {

        void onGetSignSuccess(ParseSignBean signBean);

    }

}
