/*
 * Fetches one page of articles for a category, and the banner images, over HTTP and hands the
 * parsed results to the listener it was built with, which is the presenter. Loading is shown
 * before the article request and hidden after it, while the banner request shows no loading at
 * all.
 */
package com.fentedor.mediclientcbd.ui.information.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseBannerBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseInformationBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.information.contract.InformationListContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;

import java.util.List;

public class InformationListModel {

    private InformationListContract.InformationListenr mListenr;
    private Context mContext;

    public InformationListModel(InformationListContract.InformationListenr mListenr, Context mContext ) {
        this.mListenr = mListenr;
        // Keeps only the application context, so the model does not hold on to the screen that
        // created it.
        this.mContext = mContext.getApplicationContext();
    }

    public void getInfomationList(String category,int page){
        RequestParams params = new RequestParams();
        params.put("category",category);
        params.put("page",page);
        HttpUtil.getInstance().httGet(Urls.HEALTH_INFO_LIST, params, new ParseCallBack<ParseInformationBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListenr.showLoading("");
            }

            @Override
            public void onSuccess(ParseInformationBean parseInformationBean, ResponseCode responseCode, int id) {
                // A null parsed bean reports nothing, leaving the view's list as it was.
                if(parseInformationBean!=null){
                    // Whether more pages exist is read from the raw response text rather than from
                    // the parsed bean.
                    boolean isLoadMore = JsonUtils.hasNextpage(responseCode.getResponse());
                    mListenr.onGetInformationList(parseInformationBean.getEssayArticle(),isLoadMore);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListenr.hideLoading();
            }
        }, "information_fragment",18);
    }

    /**
     * Nothing in this class assigns this field, so a failed banner request hands null to the
     * listener, and the presenter turns that into its default banner.
     */
    private List<BannerBean> list;

    public void getInformationBanner(){
        RequestParams params = new RequestParams();
        params.put("pos",2);
        HttpUtil.getInstance().httGet(Urls.BANNER, params, new ParseCallBack<ParseBannerBean>() {
            @Override
            public void onSuccess(ParseBannerBean bannerBaseBean, ResponseCode responseCode, int id) {
                if(bannerBaseBean != null){
                    mListenr.onGetInformationBanner(bannerBaseBean.getImageList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                mListenr.onGetInformationBanner(list);
            }
        },"information_fragment",19);
    }
}
