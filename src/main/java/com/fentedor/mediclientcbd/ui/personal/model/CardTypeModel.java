/*
 * Talks to the server for the card-type screen: getCardTypeList fetches the selectable type names,
 * and saveCardType stores the chosen type with its number. Both wrap the request the same way: an
 * empty loading message before, a toast with the server message on failure, and hiding the loading
 * at the end. Results go to the CardTypeListener given to the constructor.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseCardTypeBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.CardTypeContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class CardTypeModel {

    private CardTypeContract.CardTypeListener mListener;

    public CardTypeModel(CardTypeContract.CardTypeListener listener){
        this.mListener = listener;

    }

    /**
     * Posts idType and idCard to Urls.EDIT_PERSONAL_DATA. Personal data, cares and addresses are
     * also saved through that endpoint, but this call sends only these two fields.
     */
    public void saveCardType(String type,String card){

        RequestParams params = new RequestParams();

        params.put("idType",type);
        params.put("idCard",card);

        HttpUtil.getInstance().httPost(Urls.EDIT_PERSONAL_DATA, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // Any success counts as saved; the String body is never looked at.
                mListener.onGetSaveSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },"cardtype_activity",25);
    }

    /**
     * Sends a GET to Urls.CARD_TYPE with no parameters and passes the parsed id type list straight
     * to onGetCardTypeList.
     */
    public void getCardTypeList(){
        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httGet(Urls.CARD_TYPE, params, new ParseCallBack<ParseCardTypeBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(ParseCardTypeBean parseCardTypeBean, ResponseCode responseCode, int id) {
                // If parsing yields null, the list callback is skipped.
                if(parseCardTypeBean!=null){
                    mListener.onGetCardTypeList(parseCardTypeBean.getIdTypeList());

                }

            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();

            }
        },"cardtype_activity",24);
    }

}
