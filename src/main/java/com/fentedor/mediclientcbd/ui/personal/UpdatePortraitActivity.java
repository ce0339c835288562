/*
 * Shows the member's cached portrait in a PhotoView and starts a change from the title bar's more
 * icon. The icon first requests storage read and write permissions. Only when they are granted
 * does it call the presenter's onClickRight; a denial leaves the screen as it was. When
 * updateSuccess runs, the portrait is reloaded from MemberCacheManager and RESULT_OK is set, but
 * the screen stays open.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.picture.widget.photoview.PhotoView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.PersonalPresenter;

public class UpdatePortraitActivity extends BaseSwileBackActivity<PersonalContract.presenter> implements PersonalContract.view {
    /**
     * 头像
     */
    @BindView(R.id.iv_portrait)
    PhotoView ivPortrait;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.update_portrait_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.portrait);
        titleBar.setNavRightImage(R.drawable.ic_nav_more, R.id.right, this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Loads the portrait address held in MemberCacheManager, with ic_edit_default_portrait as
        // the default image.
        ImageLoader.getInstance().loadImage(this, MemberCacheManager.getInstance().getMemberPortrait(), ivPortrait, R.drawable.ic_edit_default_portrait);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected PersonalContract.presenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.right:
                // The explanation shown with the request comes from the permission_message string
                // resource.
                PermissionUtil.applyPermissiomNew(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getResources().getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions) {
                        mPresenter.onClickRight();
                    }

                    @Override
                    public void onDenied(boolean hasGranted, String[] denyPermissions) {

                    }
                });
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void updateSuccess() {
        // Reads the cache again rather than taking a passed value, so the new portrait must
        // already be in MemberCacheManager when this is called. setResult without finish lets the
        // caller see the change once the user leaves.
        ImageLoader.getInstance().loadImage(this, MemberCacheManager.getInstance().getMemberPortrait(), ivPortrait, R.drawable.ic_edit_default_portrait);
        setResult(Activity.RESULT_OK);
    }


}
