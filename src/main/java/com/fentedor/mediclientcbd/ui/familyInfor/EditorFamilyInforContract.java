/*
 * Contract for the single-field editor. The view receives the save result, the presenter takes a
 * field key and value for a member id, and the listener carries the model's success back to the
 * presenter.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface EditorFamilyInforContract {

    interface view extends BaseView<presenter> {
        void isSaveFamilySuccess(String result);
    }

    interface presenter extends BasePresenter {
        void saveFamilyInfor(String familyId, String saveKey, String saveValue);
    }

    interface onEditorFamilyListener extends BaseListener {
        void saveFamilySuccessListener(String result);
    }

}
