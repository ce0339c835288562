/*
 * Defines the registration contract. The view supplies phone, code and password, the presenter
 * handles the get-code, register and service-page taps, and RegisterModel reports back through the
 * listener, passing on the member list it parsed on success.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class RegisterContract {

    //对应View需要实现的接口
    public interface view extends BaseView<presenter> {
        String getUserPhone();

        String getCode();

        String getPassWord();

        void showGetCodeSuccess();

        void showRegsiterSuccess();
    }

    //对应注册界面需要实现的业务
    public interface presenter extends BasePresenter {
        void clickGetCode();

        void clickRegsiter();

        void clickServiceWeb();
    }

    //与服务端对应的回调接口
    public interface RegisterListener extends BaseListener {
        void onGetCodeSuccess();

        void onRegsiterSuccess(List<PersonalInfoBean> data);
    }
}
