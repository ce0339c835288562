/*
 * Sets up the found home screen with one tab for each of three fixed channels, and offers
 * recommended doctors to a signed-in user. initTabLayout builds one FoundChildFragment per
 * channel. If there is no network it hides the tabs and shows a retry tip. One second later it
 * calls loadRecommendDoctor. That method asks the model for doctors when location and permission
 * are present. Otherwise it checks GPS and either starts location or shows a dialog pointing to
 * the GPS settings. A successful fix loops back into loadRecommendDoctor. The model result stores
 * a preference flag and opens RecommendDocActivity, so the offer stops once a list has arrived.
 * bindModel must run before the delayed check, since that check uses mModel.
 */
package com.fentedor.mediclientcbd.ui.found.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.res.util.NetworkUtil;
import com.zallalio.common.util.GPSUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.found.RecommendDocData;
import com.fentedor.mediclientcbd.ui.found.FoundChildFragment;
import com.fentedor.mediclientcbd.ui.found.RecommendDocActivity;
import com.fentedor.mediclientcbd.ui.found.contract.FoundHomeContract;
import com.fentedor.mediclientcbd.ui.found.model.FoundHomeModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import location.LocationCallback;
import location.LocationData;
import location.LocationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 首页presenter
 */

public class FoundHomePresenter extends BasePresenter<FoundHomeContract.view> implements FoundHomeContract.presenter,
        FoundHomeContract.callback {
    private FoundHomeModel mModel;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private BaseFragmentAdapter mBaseFragmentAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Channel keys paired by index with the titles loaded from the found_tab array; the third key
     * is also the template that FoundListPresenter treats as a product.
     */
    private String[] channel = {"convenient_medical_treatment", "expert_treatment", "health_products"};

    public FoundHomePresenter(Context context) {
        super(context);
    }

    @Override
    public void initTabLayout(SlidingTabLayout SlidingTabLayout, ViewPager mViewPager) {
        this.mTabLayout = SlidingTabLayout;
        this.mViewPager = mViewPager;
        // The titles list is replaced by a fixed-size list backed by the resource array.
        mTitles = Arrays.asList(getContext().getResources().getStringArray(R.array.found_tab));
        for (int i = 0; i < channel.length; i++) {
            mFragments.add(FoundChildFragment.newInstance(channel[i]));
        }
        initShowTab();

        // 延迟一秒进行首页权限判断，弹窗
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread 1000 ms after tab setup, so the location prompts appear
                // after the home screen is shown.
                loadRecommendDoctor();
            }
        }, 1000L);
    }

    private void initShowTab() {
        // The pager adapter is created only when the network is available; the retry listener
        // calls this method again, so the tabs are built on the first attempt that finds a
        // connection.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            mTabLayout.setVisibility(View.GONE);
            getView().showErrorTip(R.drawable.ic_network_error, CommonUtil.getString(R.string.network_no_connect),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initShowTab();
                        }
                    });
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mBaseFragmentAdapter = new BaseFragmentAdapter(getView().getTabFragmentManager(), mViewPager, mFragments, mTitles);
            mViewPager.setAdapter(mBaseFragmentAdapter);
            // Tab titles are passed explicitly from mTitles instead of being read from the
            // adapter.
            mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
            mTabLayout.setSnapOnTabClick(true);
        }
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new FoundHomeModel(tag, this);
    }

    @Override
    public void loadRecommendDoctor() {
        // The preference flag defaults to false and is set only in onGetRecommendDocList. Until a
        // list has arrived, each call repeats the check for a signed-in user.
        if (AppStatusManager.getLoginStatus() && !(Boolean) SPUtil.get("load_recommend_doctor", Boolean.FALSE)) {
            if (LocationHelper.getInstance().hasLocation() && LocationHelper.getInstance().hasPermission()) {
                // 请求推荐医生
                LocationData mData = LocationHelper.getInstance().getLocationData();
                // With no stored location data nothing is requested and no prompt is shown.
                if (mData != null) {
                    mModel.getRecommendDoc(mData.getLongitude(), mData.getLatitude(), mData.getCity());
                }
            } else {
                // 跳转首页判断有弹框，权限
                openGPSSetting();
            }
        }
    }

    /**
     * 打开GPS
     */
    private void openGPSSetting() {
        // If GPS is on, location starts at once. Otherwise the user is asked to enable it: the
        // dialog cannot be dismissed with back, cancel does nothing further, and the positive
        // button opens the GPS settings.
        if (GPSUtil.isGPSEnabled(getContext())) {
            // GPS已开启则直接定位
            startLocation();
        } else {
            CommonDialog mDialog = new CommonDialog(getContext());
            mDialog.setCancelable(false);
            mDialog.setMessage(CommonUtil.getString(R.string.found_location_tip));
            mDialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null);
            mDialog.setPositiveButton(" 立即开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GPSUtil.openGPSSeeting(getContext());
                }
            });
            mDialog.show();
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // onSuccess re-enters loadRecommendDoctor, which now finds a location and sends the
        // request. The loading indicator is shown on start and hidden on complete, and a failure
        // only shows a toast.
        LocationHelper.getInstance().requestLocation(new LocationCallback() {
            @Override
            public void onStart() {
                getView().showLoading("");
            }

            @Override
            public void onSuccess(LocationData bdLocation) {
                loadRecommendDoctor();
            }

            @Override
            public void onFailure() {
                ToastUtil.normal(R.string.location_fail);
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void onGetRecommendDocList(List<RecommendDocData> datas) {
        // The flag is saved before the activity opens, so later calls to loadRecommendDoctor
        // return without doing anything.
        SPUtil.save("load_recommend_doctor", Boolean.TRUE);
        RecommendDocActivity.start(getContext(), datas);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 10001 re-runs the GPS check, which starts location if GPS is
        // now enabled or shows the dialog again.
        if (requestCode == 10001) {
            openGPSSetting();
        }
    }
}
