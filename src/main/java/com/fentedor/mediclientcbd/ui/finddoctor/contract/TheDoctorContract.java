/*
 * Interfaces for the signed-doctor page. The presenter fetches the signed doctor and the listener
 * receives it as data. The view is handed a Fragment to display rather than the data itself.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import androidx.fragment.app.Fragment;

import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class TheDoctorContract {

    public interface view extends BaseView<presenter> {

        void showSignDoc(Fragment fragment);

    }

    public interface presenter extends BasePresenter {

        void getSignDoc();

    }

    public interface onGetSignDocListener extends BaseListener {

        void onGetSignDocSuccess(NewDocData signDoc);

    }

}
