/*
 * Declares the three sides of sign-out: the view told of success, the presenter's logout action,
 * and the listener the model notifies when logout succeeds.
 */
package com.fentedor.mediclientcbd.ui.dialog;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class SignOutContract {

    public interface view extends BaseView<presenter> {
        void showLogoutLoginSuccess();
    }

    public interface presenter extends BasePresenter {
        void logoutLogin();
    }

    public interface Listener extends BaseListener {
        void onGetLogoutLogin();
    }
}
