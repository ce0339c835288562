/*
 * Groups the interfaces for changing a role: the presenter's setRoleParent takes no input, the
 * callback carries both the list of ProfessionData choices and a submit-success signal, and the
 * view shows the result as one String.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ProfessionData;

import java.util.List;

public class EditInformationContract {
    public interface presenter extends IPresenter<view> {
        void setRoleParent();//获取修改的角色
    }

    public interface view extends BaseView {
        void showRoleParent(String parent);//展示修改后的角色
    }

    public interface callback extends BaseCallback{
        void onGetSubmitRoleParentSuccess();//修改角色成功
        void onGetRoleParent(List<ProfessionData> parent);//获取修改角色列表
    }
}
