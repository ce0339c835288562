package com.fentedor.mediclientcbd.ui.main;

import android.app.Activity;
import android.os.Handler;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.HomeBean;
import com.fentedor.mediclientcbd.bean.HomeCacheBean;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects the home view to HomeModel and receives the model's callbacks.
 */
public class HomePresenter implements HomeContract.presenter, HomeContract.onGetHomeListener {

    private Activity mActivity;
    private HomeModel homeModel;
    private HomeContract.view mView;

    private Handler handler = new Handler();

    /**
     * Reads the cached configVersion first so the server can tell whether the cached config is
     * still current.
     */
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            HomeCacheBean cacheBean = homeModel.getHomeCache();
            homeModel.getHomeData(cacheBean);
        }
    };

    public HomePresenter(HomeContract.view view, Activity activity) {
        mActivity = activity;
        mView = view;
        view.setPresenter(this);
    }

    /**
     * homeModel exists only after start(). homeData and getNewMessage must not run before it.
     */
    @Override
    public void start() {
        homeModel = new HomeModel(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }


    @Override
    public void homeData() {
        // When offline, only the cache is shown. No banner request is made, so a one-item
        // placeholder banner is shown instead.
        if (!NetWorkUtil.isAvailable(mActivity)) {
            homeModel.getCacheEmpty(); //获取缓存
            ToastUtil.showMessage(R.string.no_net_work);
            mView.hideLoading();
            mView.showBanner(initScrollImgs());
        } else {
            homeModel.getCacheEmpty(); //获取缓存
            homeModel.getBanner();
            getNewMessage();
            //延迟加载首页数据
            handler.postDelayed(updateThread, 500);
        }
    }

    @Override
    public void getNewMessage() {
        boolean isLogin = (boolean) SPUtils.readTempData(mActivity, "IsLogin", false);
        if (isLogin) {
            homeModel.getUnreadCount();
        }
    }

    @Override
    public void onGetHomeSuccess(HomeBean homeBean) {
        if (homeBean != null) {
            mView.showHome(homeBean);
            // Every section getter must return non-null, or this call throws.
            mView.showTitle(homeBean.getServicePackage().getTitle(), homeBean.getDisease().getTitle(),
                    homeBean.getHospital().getTitle(), homeBean.getTools().getTitle(), homeBean.getGpService().getTitle(),
                    homeBean.getSpecialService().getTitle(), homeBean.getMyHealth().getTitle());
        }
        mView.hideLoading();
    }

    @Override
    public void onGetHomeFailure(HomeBean homeBean) {
        mView.showHome(homeBean);
        mView.hideLoading();
    }

    @Override
    public void onGetNewMessage(boolean isNews) {
        mView.showNewMessage(isNews);
    }

    /**
     * A null or empty list is replaced with one blank BannerBean, so the banner always gets at
     * least one page.
     */
    @Override
    public void onGetBannerSuccess(List<BannerBean> tempList) {
        if (tempList == null) {
            mView.showBanner(initScrollImgs());
        } else if (tempList.size() == 0) {
            mView.showBanner(initScrollImgs());
        } else {
            mView.showBanner(tempList);
        }
    }

    private List<BannerBean> initScrollImgs() {
        List<BannerBean> pages = new ArrayList<>();
        BannerBean mBanner = new BannerBean();
        pages.add(mBanner);
        return pages;
    }
}
