/*
 * Handles profile edits on the personal page. It picks and crops a portrait image, and sends
 * birthday, nickname and portrait changes through PersonalModel. On success, birthday and nickname
 * changes only tell the view, while a portrait change also spreads the new URL to the event bus
 * and both member caches before telling the view.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.app.Activity;
import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.cache.ChatMemberCacheManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalContract;
import com.fentedor.mediclientcbd.ui.personal.model.PersonalModel;

import java.io.File;
import java.util.List;

public class PersonalPresenter extends BasePresenter< PersonalContract.view > implements
        PersonalContract.presenter, PersonalContract.callback {

    private PersonalModel mInfoModel;

    public PersonalPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mInfoModel = new PersonalModel(tag, this);
    }

    @Override
    public void onClickRight() {
        // The context is cast to Activity, so this presenter must be built with an Activity
        // context for the picker to open.
        PictureSelector.create((Activity) getContext())
                .isSingleModel(true)
                .enableCrop(true)
                .forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List< String > result) {
                        // Only the first path is uploaded; an empty or null result uploads
                        // nothing.
                        if (result != null && result.size() > 0) {
                            mInfoModel.updatePortrait(new File(result.get(0)));
                        }
                    }
                });
    }

    @Override
    public void updateBirthday(String birthdayStr) {
        // Empty strings are dropped here and in updateNickName, so the model never sends an empty
        // birthday or nickname.
        if (!StringUtil.isEmpty(birthdayStr)) {
            mInfoModel.updateBirthday(birthdayStr);
        }
    }

    @Override
    public void updateNickName(String nickName) {
        if (!StringUtil.isEmpty(nickName)) {
            mInfoModel.updateNickName(nickName);
        }
    }

    @Override
    public void onGetBirthday() {
        getView().updateSuccess();

    }

    @Override
    public void onGetNickName() {
        getView().updateSuccess();
    }

    @Override
    public void onGetPortrait(String url) {
        // Listeners on the bus for this event get the new URL, and both caches are updated so
        // later reads return the new portrait; the view is told last.
        RxBus.getDefault().post("UPDATE_USER_PORTRAIT", url);
        MemberCacheManager.getInstance().updateMemberPortrait(url);
        ChatMemberCacheManager.getInstance().updateSelfPortrait(MemberCacheManager.getInstance().getMemberId()
                , url);
        getView().updateSuccess();
    }
}
