/*
 * Supplies the side navigation entries and the message badge count for the main screen.
 * loadNavigationData builds seven fixed entries from resources. loadBadgeNum starts a POST whose
 * callback pushes the fresh count to the Activity as a MainView.
 */
package com.fentedor.mediclientcbd.mvp.model.impl;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.bean.Navigation;
import com.fentedor.mediclientcbd.mvp.model.MainModel;
import com.fentedor.mediclientcbd.mvp.view.MainView;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainModelImpl implements MainModel {

    /**
     * Must be an Activity that implements MainView, because loadBadgeNum's callback casts it.
     */
    private Activity mContext;
    /**
     * Shared across calls: loadNavigationData appends to it without clearing, so a second call
     * returns 14 entries, the seven repeated.
     */
    private List<Navigation> list = new ArrayList<Navigation>();
    private  Navigation navigation;
    private int count;
    public MainModelImpl(Activity context){
        this.mContext = context;
    }

    @Override
    public List<Navigation> loadNavigationData() {
        // Entries get ids 1 to 7 in display order, each with isShow false, an icon from mipmap and
        // a label from string resources.
        navigation = new Navigation();
        navigation.setId(1);
        navigation.setIsShow(false);
        navigation.setIcon(R.mipmap.leftbar_info);
        navigation.setName(mContext.getResources().getString(R.string.personal_data));
        list.add(navigation);

        navigation = new Navigation();
        navigation.setId(2);
        navigation.setIcon(R.mipmap.leftbar_order);
        navigation.setName(mContext.getResources().getString(R.string.order));
        navigation.setIsShow(false);
        list.add(navigation);

        navigation = new Navigation();
        navigation.setId(3);
        navigation.setIcon(R.mipmap.leftbar_djq);
        navigation.setIsShow(false);
        navigation.setName(mContext.getResources().getString(R.string.coupon));
        list.add(navigation);

        navigation = new Navigation();
        navigation.setId(4);
        navigation.setIsShow(false);
        navigation.setIcon(R.mipmap.leftbar_money);
        navigation.setName(mContext.getResources().getString(R.string.consumption_details));
        list.add(navigation);

        navigation = new Navigation();
        navigation.setId(5);
        navigation.setIcon(R.mipmap.leftbar_message);
        navigation.setName(mContext.getResources().getString(R.string.message));
        navigation.setIsShow(false);
        list.add(navigation);

        navigation = new Navigation();
        navigation.setId(6);
        navigation.setIcon(R.mipmap.zpzx);
        navigation.setName(mContext.getResources().getString(R.string.self_assessment_centre));
        navigation.setIsShow(false);
        list.add(navigation);


        navigation = new Navigation();
        navigation.setId(7);
        navigation.setIsShow(false);
        navigation.setIcon(R.mipmap.leftbar_set);
        navigation.setName(mContext.getResources().getString(R.string.setting));
        list.add(navigation);
        // The returned list is the field itself, so the caller and this model share it.
        return list;
    }

    @Override
    public int loadBadgeNum() {
        StringBuilder redurl = new StringBuilder();
        redurl.append("https://m.clinic-app.example").append("/patient/redtag/");
        RequestParams redparams = new RequestParams();
        // The request is asynchronous, so this callback runs after the method has returned.
        HttpClientUtils.getInstance().httpPost(mContext, redurl.toString(), redparams, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean flag, String result, int errCode) {
                if (flag) {
                    // The count is stored as well as pushed, so the next loadBadgeNum call returns
                    // it.
                    count = JsonUtils.getPatientTag(result);
                    ((MainView) mContext).getMsgCount(count);
                }
            }
        });
        // Returns the count from the previous completed request, 0 before any; the current one
        // arrives later through getMsgCount.
        return count;
    }
}
