/*
 * Presenter for the personal introduction screen; it only creates its model in bindModel, passing
 * the token and itself as the model's callback, and adds no request or result handling of its own.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.ui.certification.contract.PersonalIntroduceContract;
import com.fentedor.mediclientcbd.ui.certification.model.PersonalIntroduceModel;

public class PersonalIntroducePresenter extends BasePresenter<PersonalIntroduceContract.view> implements PersonalIntroduceContract.presenter, PersonalIntroduceContract.callback {
    private PersonalIntroduceModel mModel;

    public PersonalIntroducePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String token) {
        super.bindModel(token);
        mModel = new PersonalIntroduceModel(token, this);
    }
}
