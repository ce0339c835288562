/*
 * The smallest contract in the package: the presenter renames a group by id, the listener reports
 * success, and the view shows it.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class EditGroupNameContract {

    public interface onGetEditGroupNameListener extends BaseListener{
        void onGetEditSuccess();//编辑成功
    }

    public interface view extends BaseView<presenter>{
        void showEditSuccess();
    }

    public interface presenter extends BasePresenter{
        void editGroupName(String groupId, String groupName);
    }

}
