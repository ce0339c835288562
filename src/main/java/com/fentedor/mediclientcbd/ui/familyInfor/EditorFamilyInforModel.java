/*
 * Posts a single-field update for one family member and reports the response string on success.
 * The request is wrapped in showLoading/hideLoading calls on the listener the model was built
 * with.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;

public class EditorFamilyInforModel {

    private EditorFamilyInforContract.onEditorFamilyListener mFamilyListener;
    public EditorFamilyInforModel(EditorFamilyInforContract.onEditorFamilyListener familyListener) {
        this.mFamilyListener = familyListener;
    }


    /**
     * 编辑家人信息(1:姓名. 2:电话 3:地址)
     * @param familyId
     * @param saveKey
     * @param saveValue
     */
    public void editorFamilyInfor(String familyId, String saveKey, String saveValue){
        RequestParams params = new RequestParams();
        // Unlike the add model, "id" is always put, even when null or empty. saveKey is used
        // directly as the parameter name; for example ("address", value) sends an "address"
        // parameter.
        params.put("id", familyId);
        params.put(saveKey, saveValue);
        HttpUtil.getInstance().httPost(Urls.UPDATE_FAMILY_INFOR, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                // Passes responseCode.getResponse() as it is, without parsing it into a bean;
                // failures produce no callback.
                mFamilyListener.saveFamilySuccessListener(responseCode.getResponse());
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestId) {
            }
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mFamilyListener.showLoading("");
            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mFamilyListener.hideLoading();
            }
        }, "editorFamilyInforActivity", 46);
    }
}
