/*
 * Hosts the hybrid web view and rebuilds its native header from events posted on the shared
 * BusProvider. It registers with the bus in onCreate and unregisters in onDestroy, and it hands
 * header changes to OkHttpManager's delivery executor. Clicks on header buttons or the title send
 * that item's data and callback name back to the page through HybridJsCallBack. Camera, album and
 * crop results come back through onActivityResult and end in setImagePath, which passes the image
 * path to the current HybridActionChooseImage instance.
 */
package com.valbefen.core;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.valbefen.R;
import com.valbefen.action.HybridActionChooseImage;
import com.valbefen.param.HybridParamCallBack;
import com.valbefen.param.ui.HybridParamShowHeader;
import com.valbefen.param.ui.HybridParamTitleParam;
import com.valbefen.param.ui.HybridParamUpdateHeader;
import com.valbefen.param.ui.NavigationButtonParam;
import com.valbefen.utils.HybridUtil;
import com.valbefen.widget.NavigationView;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.util.CameraUtil;

import java.util.ArrayList;

public class HybridWebViewActivity extends HybridBaseActivity{

    private NavigationButtonParam mLeftButtonParam;
    private HybridActionChooseImage mParamChooseImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering makes the @Subscribe handlers below receive events until onDestroy
        // unregisters this activity.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Subscribe
    public void onEventMainThread(final HybridParamShowHeader paramShowHeader) {
        // Any non-null show-header event hides the bar. Unlike the update handler, it is not
        // matched against this activity's web view id.
        if (paramShowHeader != null) {
            OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                @Override
                public void run() {
                    mHybridNavigation.setVisibility(View.GONE);
                    mHybridNavigation.startAnimation(AnimationUtils.loadAnimation(HybridWebViewActivity.this, R.anim.hybrid_top_out));
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(final HybridParamUpdateHeader paramUpdateHeader) {
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                // The bus is shared, so the event's web view id is compared with this activity's
                // web view hash code, and events aimed at another web view are ignored.
                if (paramUpdateHeader != null && paramUpdateHeader.getWebViewId() == mHybridWebView.hashCode()) {
                    mHybridNavigation.setVisibility(View.VISIBLE);
                    // Old buttons are cleared first, so repeated updates replace the header
                    // instead of stacking buttons.
                    mHybridNavigation.removeNavigationView();

                    //父容器左侧按钮
                    ArrayList<NavigationButtonParam> left = paramUpdateHeader.getLeft();
                    if (left != null && !left.isEmpty()) {
                        int size = left.size();
                        // mLeftButtonParam is set only when the left list holds exactly one entry.
                        // With two or more entries it keeps whatever it held before.
                        if (size == 1) { //获取第一个几点做后退按钮点击事件
                            mLeftButtonParam = left.get(0);
                        }
                        for (int i = 0; i < size; i++) {
                            NavigationButtonParam paramButton = left.get(i);
                            // On the left, type 1 draws the bundled back icon and type 2 uses the
                            // icon named by the parameter. Any other type adds nothing.
                            if (paramButton.getButtonType() == 1) {  //后退
                                mHybridNavigation.appendNavigation(NavigationView.Direct.LEFT, R.drawable.hybrid_ic_back, new UpdateHeaderClickListener(paramButton));
                            } else if (paramButton.getButtonType() == 2) {  //图标
                                mHybridNavigation.appendNavigation(NavigationView.Direct.LEFT, paramButton.getIcon(), new UpdateHeaderClickListener(paramButton));
                            }
                        }
                    }

                    //父容器右侧按钮
                    ArrayList<NavigationButtonParam> right = paramUpdateHeader.getRight();
                    if (right != null && !right.isEmpty()) {
                        int size = right.size();
                        for (int i = 0; i < size; i++) {
                            NavigationButtonParam param = right.get(i);
                            // On the right, type 1 is a text-only button. Type 2 shows an icon and
                            // falls back to a bundled drawable when the icon string is null or
                            // empty.
                            if (param.getButtonType() == 1) {  //文字
                                mHybridNavigation.appendNavigation(NavigationView.Direct.RIGHT, param.getButtonText(), param.getButtonTextColor(), null, new UpdateHeaderClickListener(param));
                            } else if (param.getButtonType() == 2) {  //图片

                                if(TextUtils.isEmpty(param.getIcon())){
                                    mHybridNavigation.appendNavigation(NavigationView.Direct.RIGHT, param.getButtonText(), param.getButtonTextColor(), R.drawable.address_delete_pressed, new UpdateHeaderClickListener(param));
                                }else {
                                    mHybridNavigation.appendNavigation(NavigationView.Direct.RIGHT, param.getButtonText(), param.getButtonTextColor(), param.getIcon(), new UpdateHeaderClickListener(param));
                                }

                            }
                        }
                    }

                    //父容器标题
                    HybridParamTitleParam title = paramUpdateHeader.getTitle();
                    // With no title object, the title, background and text colour stay as they
                    // were.
                    if (title != null) {
                        mHybridNavigation.setTitle(title.getTitle(), new UpdateHeaderClickListener(title));
                        mHybridNavigation.setTitleBackground(title.getBackground());
                        mHybridNavigation.setTitleTextColor(title.getTitleColor());
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here. Cancelled or failed results still reach super
        // below.
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                //拍照
                case 10023: {
                    // When cropping is wanted, the captured URI is sent to the cropper and the
                    // cropped image comes back later under request 6709. Otherwise the file path
                    // is delivered straight away.
                    if (isClip()) {
                        if (CameraUtil.getInstance().getOutImageUri() != null) {
                            HybridUtil.cropImage(HybridWebViewActivity.this, CameraUtil.getInstance().getOutImageUri());
                        }
                    } else {
                        path = CameraUtil.getSelectPicPath(HybridWebViewActivity.this, CameraUtil.getInstance().getOutImageUri());
                        setImagePath(path);
                    }
                }
                break;

                //相册
                case 10024: {
                    // A null intent from the album picker is ignored, so no path reaches the page.
                    if (data != null) {
                        if (isClip()) {
                            if (data.getData() != null) {
                                HybridUtil.cropImage(HybridWebViewActivity.this, data.getData());
                            }
                        } else {
                            path = CameraUtil.getSelectPicPath(HybridWebViewActivity.this, data.getData());
                            setImagePath(path);
                        }
                    }
                }
                break;

                //裁剪照片
                case 6709: {
                    // The cropper returns its file path in the "path" extra. A missing extras
                    // bundle means no callback is made.
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            path = bundle.getString("path");
                            setImagePath(path);
                        }
                    }
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //是否裁剪
    private boolean isClip() {
        // Returns false when no image chooser instance exists, so results are then passed on
        // uncropped.
        return HybridActionChooseImage.getInstance() != null ? HybridActionChooseImage.getInstance().isClip() : false;
    }

    /**
     * Does nothing when no chooser action is active; otherwise that action returns the path to the
     * page's JavaScript callback.
     */
    public void setImagePath(String imagePath) {
        if (HybridActionChooseImage.getInstance() != null) {
            mParamChooseImage = HybridActionChooseImage.getInstance();
            mParamChooseImage.callBackJsData(HybridWebViewActivity.this, imagePath);
        }
    }


    /**
     * Links one header item to its JavaScript data and callback name; each button and the title
     * get their own listener.
     */
    private class UpdateHeaderClickListener implements View.OnClickListener {

        private HybridParamCallBack mJsParam;

        private boolean mIsLeftBack;

        public UpdateHeaderClickListener(HybridParamCallBack jsParam) {
            this.mJsParam = jsParam;
        }

        public UpdateHeaderClickListener(HybridParamCallBack jsParam, boolean isLeftBack) {
            this.mJsParam = jsParam;
            this.mIsLeftBack = isLeftBack;
        }

        @Override
        public void onClick(View v) {
            // Skipped once the activity is destroyed, so no callback is sent into a web view that
            // has been torn down.
            if (!isDestroyed()) {
                HybridJsCallBack.newInstance(mHybridWebView, mJsParam.getData(), mJsParam.getCallBack());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check keeps the unregister call from running for an activity the bus no
        // longer holds.
        if (BusProvider.getDefault().hasRegistered(this)) {
            BusProvider.getDefault().unregister(this);
        }
        Log.e("vane","HybridWebViewActivity onDestroy");
    }
}
