/*
 * Backs the customer list screen: query, label and session requests pass to a MyCustomerModel
 * created in bindModel, and its callbacks forward results to the view. Each request is skipped
 * while no model exists. Editing opens the contact selection screen with a type and a list of
 * patient ids. A returned session id is handed to the view to open a chat.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.SelectContactsActivity;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyCustomerContract;
import com.fentedor.mediclientcbd.ui.contacts.model.MyCustomerModel;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerPresenter extends BasePresenter<MyCustomerContract.view> implements MyCustomerContract.presenter, MyCustomerContract.callback {

    private MyCustomerModel mModel;

    public MyCustomerPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String child_uuid) {
        super.bindModel(child_uuid);
        mModel = new MyCustomerModel(child_uuid,this);
    }

    @Override
    public void getCustomerList(String type, String interval) {
        if (mModel != null) {
            mModel.getCustomerList(type, interval);
        }
    }

    /**
     * Filter and sort values are forwarded unchanged; this presenter does not check them or fill
     * in defaults.
     */
    @Override
    public void getCustomerListNew(String age_type, String age_interval, String label, String orderBy, String orderType, String customerType) {
        if (mModel != null) {
            mModel.getCustomerListNew(age_type, age_interval, label, orderBy, orderType, customerType);
        }
    }

    @Override
    public void getUserSessionId(String userId) {
        if (mModel != null) {
            mModel.getSessionId(userId);
        }
    }

    @Override
    public void getLabelList() {
        if (mModel != null) {
            mModel.getLabelList();
        }
    }

    @Override
    public void getLabelMap() {
        if (mModel != null) {
            mModel.getLabelMap();
        }
    }

    @Override
    public void editCustomer(String type, ArrayList<String> patients) {
        Bundle bundle = new Bundle();
        // The assistant editor uses the same type and data keys, so the selection screen receives
        // the caller's type and patient ids exactly as given.
        bundle.putString("type", type);
        bundle.putStringArrayList("data", patients);
        ActivityStartUtil.gotoActivity(getContext(),SelectContactsActivity.class,bundle);
    }

    @Override
    public void onGetCustomerList(List<ContactsData> list) {
        // A null or empty result switches the view to its empty state instead of clearing the
        // list.
        if (list != null && list.size() > 0) {
            getView().showCustomerListView(list);
        } else {
            getView().showCustomerListEmpty();
        }
    }

    @Override
    public void onGetLabelList(List<String> list) {
        getView().showPatientLabelListView(list);
    }

    @Override
    public void onGetLabelMap(JsonObject map) {
        getView().showPatientLabelMapView(map);
    }

    @Override
    public void onGetSessionId(String sessionId) {
        getView().goChatView(sessionId);
    }
}
