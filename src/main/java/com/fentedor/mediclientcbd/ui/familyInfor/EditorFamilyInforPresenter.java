/*
 * Connects EditorFamilyInforActivity to EditorFamilyInforModel. start() creates the model with
 * this presenter as its listener, saveFamilyInfor forwards the field update, and the success and
 * loading callbacks are relayed to the view. start() must run before saveFamilyInfor.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.content.Context;

public class EditorFamilyInforPresenter implements EditorFamilyInforContract.presenter,
                                                    EditorFamilyInforContract.onEditorFamilyListener {

    private EditorFamilyInforContract.view mView;
    private Context mContext;
    private EditorFamilyInforModel mEditorFamilyInforModel;

    public EditorFamilyInforPresenter(Context context, EditorFamilyInforContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mEditorFamilyInforModel = new EditorFamilyInforModel(this);
    }

    @Override
    public void saveFamilyInfor(String familyId, String saveKey, String saveValue) {
       mEditorFamilyInforModel.editorFamilyInfor(familyId, saveKey, saveValue);
    }


    @Override
    public void saveFamilySuccessListener(String result) {
        mView.isSaveFamilySuccess(result);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is dropped; the view always receives "".
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
