/*
 * Runs the launch screen and decides where the app goes next. initData starts the presenter, which
 * may push a cached banner into showData, and then asks for storage permission. Once permission is
 * granted, initHybrid either unpacks the bundled web pages (offline, with no recorded version) or
 * checks online for a newer package; the offline path and both unzip callbacks end in
 * delayGoActivity. That method holds the screen until about three seconds after a banner appeared,
 * then gotoActivity opens the guide on first run or the main screen afterwards.
 */
package com.fentedor.mediclientcbd.ui.start;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.core.HybridCache;
import com.valbefen.core.HybridCacheEngine;
import com.valbefen.utils.FileUtil;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResultAction;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.common.PermissionsSettingClickCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.main.HomeModel;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * app入口启动页
 * <p/>
 */
@Router("startView")
public class StartActivity extends BaseActivity implements StartContract.view {

    private ImageView mImageView;
    private TextView tvSkip;
    /**
     * Time the banner was shown. It is static and reset in onDestroy, and delayGoActivity measures
     * the three-second display from it.
     */
    private static long DOUBLE_TIME = 0;
    private HomeModel homeModel;
    private StartContract.presenter mPresenter;
    /**
     * Set only by showData when a banner exists. Without it, navigation happens as soon as the web
     * pages are ready.
     */
    private boolean isSplash;
    private String router;
    /**
     * Guards gotoActivity so that only its first call navigates, whichever of banner tap, skip or
     * timer comes first.
     */
    private boolean hasGoneNext = false;

    private final String[] mReadPhonePermission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Set when the denial dialog reports that the user chose settings, so that onRestart asks for
     * the permission again on return.
     */
    private boolean isClickSetting = false;

    /**
     * 得到当前View对应的layout的id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化title
     */
    @Override
    protected void initTitle() {

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        HybridCacheEngine.getInstance().init(getApplicationContext());
        mImageView = (ImageView) findViewById(R.id.ivSplash);
        mImageView.setOnClickListener(this);
        tvSkip = (TextView) findViewById(R.id.tvSkip);
        tvSkip.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        homeModel = new HomeModel(null);
        mPresenter = new StartPresenter(this, this);
        mPresenter.start();
        applyPermission(mReadPhonePermission);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isClickSetting) {
            isClickSetting = false;
            applyPermission(mReadPhonePermission);
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyTransparent() {
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSplash:
                // A tap on a banner with no route does nothing. With a route, the next screen is
                // started first and the banner target is opened after it.
                if (!StringUtil.isBlank(router)) {
                    gotoActivity();
                    Routers.open(this, router);
                }
                break;
            case R.id.tvSkip:
                gotoActivity();
                break;
        }
    }

    /**
     * 权限申请
     *
     * @param permission
     */
    private void applyPermission(String[] permission) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {
                        // Hybrid setup, and with it the automatic move to the next screen, happens
                        // only after a grant. On denial, only a skip or banner tap moves on.
                        initHybrid();
                    }

                    @Override
                    public void onDenied(String permission) {
                        Utils.showApplyPermission(StartActivity.this, new PermissionsSettingClickCallBack() {

                            @Override
                            public void isClickSetting() {
                                isClickSetting = true;
                            }
                        });
                    }
                });
    }

    private void initHybrid() {
        //判断是否有网络
        if (!NetWorkUtil.isAvailable(this)) {
            // An empty recorded version means no pages are installed, so the bundled matrix.zip is
            // extracted; with a version, the existing files are used. Extraction errors are caught
            // and startup continues either way.
            if (TextUtils.isEmpty(Utils.getHybridVersion(this))) {
                //如果hybrid_version为空的话,去解压缩本地的h5资源zip,否则直接走缓存资源
                try {
                    com.fentedor.maxim.util.FileUtil.unZip(this, "matrix.zip", FileUtil.getRootDir(this) + "/hybrid_webapp", false);
                } catch (Exception e) {
                }
            }
            delayGoActivity();
        } else {
            HybridCache.checkVersion(this, Urls.H5_DOWNLOAD_ZIP_URL, new HybridCache.UpZipCallBack() {
                @Override
                public void upZipFailure() {
                    //解压失败，清空hybrid版本号和已经下载的资源文件
                    File versionFile = new File(FileUtil.getRootDir(StartActivity.this), "hybrid_data_version");
                    // Removes both the version record and the extracted directory, so nothing on
                    // disk refers to the failed package, then moves on anyway.
                    com.fentedor.maxim.util.FileUtil.deleteAllFile(versionFile);

                    File fromFile = new File(FileUtil.getRootDir(StartActivity.this).getAbsolutePath() + "/hybrid_webapp");
                    com.fentedor.maxim.util.FileUtil.deleteAllFile(fromFile);
                    delayGoActivity();

                }

                @Override
                public void upZipSuccess() {
                    delayGoActivity();
                }
            });
        }
    }

    private void delayGoActivity() {
        // the pages that this start unpacked join the cache that the web screens read
        HybridCacheEngine.getInstance().init(getApplicationContext());
        if (isSplash) {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - DOUBLE_TIME;
            // Waits out the rest of three seconds in whole seconds. If the banner is shown at T
            // and this runs at T+1200, the delay is 3 - 1200/1000 = 2, so navigation comes near
            // T+3200. Integer division can stretch the total by up to just under a second.
            if (time < 3000) {
                Observable.timer(3 - time / 1000, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        gotoActivity();
                    }
                });
            } else {
                gotoActivity();
            }
        } else {
            gotoActivity();
        }
    }

    private void gotoActivity() {
        if (hasGoneNext) {
            return;
        }
        hasGoneNext = true;
        // A stored false, or no stored value, marks the first run. In that case the home data is
        // seeded, the flag is saved as true and the guide opens; later runs go straight to the
        // main screen.
        boolean isFirstInstall = (Boolean) SPUtils.readTempData(this, "first_install", false);
        if (isFirstInstall) {
            gotoActivity(NewMainActivity.class, true, null);
        } else {
            insertHomeData();
            SPUtils.saveTempData(this, "first_install", true);
            gotoActivity(GuideViewActivity.class, true, null);
        }
    }

    /**
     * 首次安装，插入本地首页数据
     */
    private void insertHomeData() {
        // First-run home content comes from the packaged home.json, which is handed to HomeModel
        // for parsing.
        String jsonStr = com.fentedor.maxim.util.FileUtil.getStringFromAssets(this, "home.json");
        homeModel.parseHomeVersion(jsonStr, false);
    }

    @Override
    public void setPresenter(StartContract.presenter presenter) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showEmpty(String s) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showData(BannerBean bannerBean) {
        // A null banner leaves the default splash with no skip button and isSplash false, so no
        // minimum display time applies.
        if (bannerBean != null) {
            isSplash = true;
            DOUBLE_TIME = System.currentTimeMillis();
            router = bannerBean.getRoute();
            tvSkip.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayImage(bannerBean.getUri(), mImageView, R.drawable.bg_start);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the statics keeps a later launch in the same process from reusing this
        // banner's timing.
        isSplash = false;
        DOUBLE_TIME = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
