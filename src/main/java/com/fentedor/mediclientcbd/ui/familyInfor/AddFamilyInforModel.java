/*
 * Sends the network requests behind the add/edit family-member screen: fetching one member's
 * details, saving all of a member's fields at once, and deleting a member. Each method builds
 * RequestParams and issues the call through the shared HttpUtil instance. Only successful results
 * go back, to the single listener given at construction; in the shown code that listener is
 * AddFamilyInforPresenter. Where loading is shown, it is shown in onBefore and hidden in onAfter,
 * so the listener sees a showLoading/hideLoading pair around the request. No failure reaches any
 * listener method.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.text.TextUtils;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.StringUtils;

public class AddFamilyInforModel {

    /**
     * Receives every result and loading callback from the three requests; it is fixed in the
     * constructor and never replaced.
     */
    private AddFamilyInforContract.onAddFamilyListener mAddFamilyListener;

    public AddFamilyInforModel(AddFamilyInforContract.onAddFamilyListener familyListener) {
        this.mAddFamilyListener = familyListener;
    }

    /**
     * 获取家人信息
     * @param isShowLoading
     * @param familyId
     */
    public void getFamilyInfor(final boolean isShowLoading, String familyId){
        RequestParams params = new RequestParams();
        // The id is sent only when it is non-empty, so a null or "" familyId produces a request
        // with no "id" parameter at all.
        if (!TextUtils.isEmpty(familyId)) {
            params.put("id", familyId);
        }
        HttpUtil.getInstance().httGet(Urls.GET_FAMILY_INFOR, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                // The member is read from the "patientFamily" object of the parsed response JSON
                // and turned back into a string, so JsonUtil can map it onto FamilyInforBean.
                String jsonStr = responseCode.getResponseJson().getAsJsonObject("patientFamily").toString();
                FamilyInforBean inforBean = JsonUtil.getObject(jsonStr, FamilyInforBean.class);
                // The presenter passes the bean on to the view only when it is non-null.
                mAddFamilyListener.onFamilyInfor(inforBean);
            }
            @Override
            public void onFailure(ResponseCode responseCode, int requestId) {
            }
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // isShowLoading lets a caller refresh without a loading indicator. The same flag
                // gates the hide in onAfter, so shows and hides stay paired.
                if (isShowLoading) {
                    mAddFamilyListener.showLoading("");
                }
            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (isShowLoading) {
                    mAddFamilyListener.hideLoading();
                }
            }
        }, "addFamilyInforActivity", 47);

    }

    /**
     * 保存家人信息
     * @param familyId
     * @param sexId
     * @param relationId
     * @param birthday
     * @param nameStr
     * @param phoneStr
     * @param addressStr
     */
    public void saveFamilyInfor(String familyId, String sexId, String relationId, String birthday, String nameStr, String phoneStr, String addressStr){
        RequestParams params = new RequestParams();
        // With an empty familyId no "id" is put; this is the only difference in the request
        // between saving a member without an id and saving an existing one.
        if (!StringUtils.isEmpty(familyId)) {
            params.put("id", familyId);
        }
        // Name, phone and address are always put, even when empty or null. Gender, relation and
        // birthday below are put only when non-empty.
        params.put("name", nameStr);
        params.put("phone", phoneStr);
        params.put("address", addressStr);
        if(!StringUtils.isEmpty(sexId)) {
            params.put("gender", sexId);
        }
        if(!StringUtils.isEmpty(relationId)) {
            params.put("relation", relationId);
        }
        if(!StringUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        HttpUtil.getInstance().httPost(Urls.SAVE_FAMILY_INFOR, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                // Success carries no payload; the response body is not read here.
                mAddFamilyListener.onSaveFamilyInfor();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestId) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // Unlike getFamilyInfor, saving and deleting always show the loading indicator.
                mAddFamilyListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mAddFamilyListener.hideLoading();
            }

        }, "addFamilyInforActivity", 56);
    }

    /**
     * 删除家人信息
     * @param familyId
     */
    public void deleteFamilyInfor(String familyId){
        RequestParams params = new RequestParams();
        // Without a non-empty id the delete request goes out with no parameters.
        if (!StringUtils.isEmpty(familyId)) {
            params.put("id", familyId);
        }

        // Deletion goes through httGet, the same helper getFamilyInfor uses, not httPost.
        HttpUtil.getInstance().httGet(Urls.DELETE_FAMILY_INFOR, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                mAddFamilyListener.onDeleteFamily();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestId) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mAddFamilyListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mAddFamilyListener.hideLoading();
            }

        }, "addFamilyInforActivity", 57);

    }
}
