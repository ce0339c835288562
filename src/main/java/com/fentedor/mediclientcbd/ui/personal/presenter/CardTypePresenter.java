/*
 * Lets the user pick an ID document type from a popup at the bottom of the screen, and saves that
 * type together with the document number through CardTypeModel. The list of types is fetched on
 * the first click and cached, and later clicks show the popup from the cache. start must run
 * first, since it creates the model, the cache and the popup. The popup is built from mContext
 * cast to Activity, so the presenter has to be constructed with an Activity.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.popupwindow.SelectCardPopupWindow;
import com.fentedor.mediclientcbd.ui.personal.contract.CardTypeContract;
import com.fentedor.mediclientcbd.ui.personal.model.CardTypeModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Description:    证件类型的presenter
 */
public class CardTypePresenter implements CardTypeContract.CardTypeListener,
        CardTypeContract.presenter, SelectCardPopupWindow.DaoInterfaceDocument{

    private Context mContext;
    private CardTypeContract.view mView;
    private CardTypeModel mModel;

    private SelectCardPopupWindow mCardPopupWindow;
    /**
     * Cache of document types that onGetCardTypeList appends to on every non-empty result. It is
     * never cleared.
     */
    private ArrayList<String> mArrayList;
    public CardTypePresenter(Context context, CardTypeContract.view view) {
        mContext = context;
        mView = view;
    }


    @Override
    public void start() {
        mModel = new CardTypeModel(this);
        initPopupWindow();
    }

    private void initPopupWindow() {
        mArrayList = new ArrayList<>();
        mCardPopupWindow = new SelectCardPopupWindow((Activity) mContext);
        mCardPopupWindow.setOnRecive(this);
    }

    @Override
    public void onGetSaveSuccess() {
        ToastUtil.showMessage(R.string.save_success);
        mView.saveSuccess();
    }

    @Override
    public void onGetCardTypeList(ArrayList<String> itemDataArrayList) {
        // A null or empty result leaves the cache empty and shows nothing, so the next click
        // fetches again.
        if(itemDataArrayList!=null&&!itemDataArrayList.isEmpty()){
            mArrayList.addAll(itemDataArrayList);
            showCardTypePopup();
        }
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored, and an empty string is always passed to the view.
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void saveCardType(String idType, String idCard) {
        if (NetWorkUtil.isAvailable(mContext)) {
            // The type is checked before the number, so a form missing both reports only the type
            // prompt.
            if (StringUtil.isBlank(idType)) {
                ToastUtil.showMessage(R.string.select_document);
            } else if (StringUtil.isBlank(idCard)) {
                ToastUtil.showMessage(R.string.document_number);
            } else
                mModel.saveCardType(idType, idCard);
        } else
            ToastUtil.showMessage(R.string.check_network);
    }

    @Override
    public void clickCardType() {
        if(mArrayList.isEmpty()){
            getCardTypeList();
        }else{
            showCardTypePopup();
        }
    }

    @Override
    public void getCardTypeList() {
        if (NetWorkUtil.isAvailable(mContext))
            mModel.getCardTypeList();
        else
            ToastUtil.showMessage(R.string.check_network);

    }

    private void showCardTypePopup() {
        // The popup is shown at the bottom of the window that holds getCardView. It is then filled
        // with the cached types and the current type.
        mCardPopupWindow.showAtLocation(mView.getCardView(), Gravity.BOTTOM, 0, 0);
        mCardPopupWindow.updateCardTypeList(mArrayList, mView.getCurrentCardType());
    }

    @Override
    public void getDocument(String data) {
        // Popup callback with the picked type. It only updates the view, and nothing is saved
        // until saveCardType is called.
        mView.showCardType(data);
    }
}
