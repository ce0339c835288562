/*
 * Presenter for the add/edit family-member screen, sitting between the view contract and two
 * models. AddFamilyInforModel fetches, saves and deletes a whole member; EditorFamilyInforModel
 * updates a single field. The presenter is itself the listener for both models and for the date
 * and relation pop-ups, so every asynchronous result comes back through its callback methods and
 * is forwarded to the view. The pop-ups are built in the constructor but the models only in
 * start(), so start() must run before any request method.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforBean;
import com.fentedor.mediclientcbd.bean.familyInfor.UserRelationBean;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow;
import com.fentedor.mediclientcbd.popupwindow.UserRelationPopup;
import com.fentedor.mediclientcbd.utils.StringUtils;

public class AddFamilyInforPresenter implements AddFamilyInforContract.onAddFamilyListener,
        AddFamilyInforContract.presenter,
        EditorFamilyInforContract.onEditorFamilyListener, PopupSelectMyDateWindow.GetSelectDateCallBack,
        UserRelationPopup.SelectUserRelationCallBack {

    private Context mContext;
    private AddFamilyInforContract.view mView;
    private PopupSelectMyDateWindow selectMyDateWindow;
    private UserRelationPopup mUserRelationPopup;
    private AddFamilyInforModel mAddFamilyInforModel;
    /**
     * Both models stay null until start() is called.
     */
    private EditorFamilyInforModel mEditorFamilyInforModel;


    public AddFamilyInforPresenter(Context context, AddFamilyInforContract.view view) {
        this.mContext = context;
        this.mView = view;
        initWindow();
    }

    /**
     * The Context is cast to Activity, so the presenter must be constructed with an Activity.
     */
    private void initWindow() {
        selectMyDateWindow = new PopupSelectMyDateWindow((Activity) mContext);
        selectMyDateWindow.setSelectDateCallBack(this);

        mUserRelationPopup = new UserRelationPopup((Activity) mContext);
        mUserRelationPopup.setSelectUserRelationCallBack(this);
    }

    @Override
    public void start() {
        mAddFamilyInforModel = new AddFamilyInforModel(this);
        mEditorFamilyInforModel = new EditorFamilyInforModel(this);
    }

    @Override
    public void getFamilyInfor(boolean isShowLoading, String familyId) {
        mAddFamilyInforModel.getFamilyInfor(isShowLoading, familyId);
    }

    @Override
    public void saveFamilyInfor(String familyId, String sexId, String relationId, String birthday, String nameStr, String phoneStr, String addressStr) {
        mAddFamilyInforModel.saveFamilyInfor(familyId, sexId, relationId, birthday, nameStr, phoneStr, addressStr);
    }

    @Override
    public void deleteFamilyInfor(String familyId) {
        mAddFamilyInforModel.deleteFamilyInfor(familyId);
    }

    @Override
    public void saveFamilyInfor(String familyId, String saveKey, String saveValue) {
        mEditorFamilyInforModel.editorFamilyInfor(familyId, saveKey, saveValue);
    }

    @Override
    public void selectDateWindow(TextView tvBirthDate, String birthday) {
        // Type 1 tags this pop-up as a birthday pick; getSelectDate forwards only results carrying
        // type 1. The TextView argument is not used.
        selectMyDateWindow.setData(birthday, 1);
        selectMyDateWindow.show();
    }

    @Override
    public void selectUserRelation(LinearLayout llUserRelation, String relationId) {
        mUserRelationPopup.showAtLocation(llUserRelation,
                Gravity.BOTTOM, 0, 0);
        mUserRelationPopup.setData(relationId);
    }


    @Override
    public void onFamilyInfor(FamilyInforBean inforBean) {
        // Null beans are dropped, so the view is only asked to draw parsed data.
        if (inforBean != null) {
            mView.showFamilyInfor(inforBean);
        }
    }

    @Override
    public void onSaveFamilyInfor() {
        mView.showSaveFamilyInforSuccess();
    }

    @Override
    public void onDeleteFamily() {
        mView.showDeleteFamilySuccess();
    }

    @Override
    public void showLoading(String message) {
        // The incoming message is ignored; the view always receives "".
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getSelectDate(String date, int type) {
        // An empty date is ignored. Any type other than 1 is dropped; for example, a date returned
        // with type 2 reaches no view method.
        if (!StringUtils.isEmpty(date)) {
            switch (type) {
                case 1:
                    mView.showSelectDate(date);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getSelectUserRelation(UserRelationBean userRelation) {
        if (userRelation != null) {
            mView.showUserRelation(userRelation);
        }
    }

    @Override
    public void saveFamilySuccessListener(String result) {
        // The result string from the edit model is passed to the view unchanged.
        mView.isSaveFamilySuccess(result);
    }
}
