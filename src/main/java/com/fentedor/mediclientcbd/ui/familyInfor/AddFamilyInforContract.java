/*
 * Defines the add/edit family-member screen as three interfaces. The view callbacks are
 * implemented by AddFamilyInforActivity, the presenter holds the operations the screen calls, and
 * onAddFamilyListener carries load, save and delete results back from the data layer.
 * saveFamilyInfor has two forms: seven fields at once for adding a member, and a key/value form
 * for saving one field of an existing record.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforBean;
import com.fentedor.mediclientcbd.bean.familyInfor.UserRelationBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

/**
 * 新增家人信息
 */

public interface AddFamilyInforContract {

    interface view extends BaseView<presenter> {
        void showFamilyInfor(FamilyInforBean mInforBean);
        void showSaveFamilyInforSuccess();
        void showDeleteFamilySuccess();
        void showSelectDate(String date);
        void showUserRelation(UserRelationBean userRelation);
        /**
         * Called after a single-field save, with the result string. The activity then reloads the
         * record.
         */
        void isSaveFamilySuccess(String result);
    }

    /**********************************接口**********************************/
    interface onAddFamilyListener extends BaseListener{
        void onFamilyInfor(FamilyInforBean mInforBean);
        void onSaveFamilyInfor();
        void onDeleteFamily();
    }

    interface presenter extends BasePresenter {
        /**
         * memberId is the family record id. The loaded record returns through showFamilyInfor.
         */
        void getFamilyInfor(boolean isUpdate, String memberId);
        //带参数保存网络接口
        void saveFamilyInfor(String familyId, String sexId, String relationId, String birthday,
                String nameStr, String phoneStr, String addressStr);
        //保存关系、出生日期、性别网络接口
        void saveFamilyInfor(String familyId, String keyStr, String dataStr);
        //删除家人信息
        void deleteFamilyInfor(String familyId);
        /**
         * Opens a date picker seeded with the current value. The chosen date returns through
         * showSelectDate.
         */
        void selectDateWindow(TextView tvBirthDate, String birtyhay);
        /**
         * Opens the relation picker at the given layout with the current relationId. The choice
         * returns through showUserRelation.
         */
        void selectUserRelation(LinearLayout llUserRelation, String relationId);
    }
}
