/*
 * Screen for sharing forwarded content to a broadcast feed. It exposes its views to
 * ShareBroadcastPresenter and routes clicks, back navigation and publishing to it. initData hands
 * the launching Intent to the presenter, which fills the views through the getters or switches to
 * image mode through showShareImage. The view fields are filled by
 * ShareBroadcastActivity_ViewBinding.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.share.contract.ShareBroadcastContract;
import com.fentedor.mediclientcbd.ui.share.presenter.ShareBroadcastPresenter;

/**
 * <pre>
 *     desc   : 转发到分享广播(动态)
 * </pre>
 */

public class ShareBroadcastActivity extends BaseSwileBackActivity<ShareBroadcastContract.presenter> implements ShareBroadcastContract.view {

    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.ic_image)
    ImageView icImage;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_edit_content)
    LinearLayout llEditContent;

    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_broadcast;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.share_go_broadcast);
        // Registers this activity as the listener for the right-hand title action with id
        // R.id.right, which onClick matches to publish.
        titleBar.setNavRightText(R.string.publish, R.id.right, this);
    }

    @Override
    protected ShareBroadcastContract.presenter createPresenter() {
        return new ShareBroadcastPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // The presenter reads the launch extras and decides what content to show.
        mPresenter.onParseIntent(getIntent());
    }

    @Override
    protected void initView() {
        llEditContent.setOnClickListener(this);
    }

    @Override
    public EditText getEditText() {
        return edtContent;
    }

    @Override
    public ImageView getIconImageView() {
        return icImage;
    }

    @Override
    public TextView getTxtContent() {
        return tvContent;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_edit_content) {
            // Tapping the content area lets the presenter handle editing; the publish action is
            // matched by the title-bar id.
            mPresenter.onClickEditContent();
        } else if (id == R.id.right) {
            mPresenter.onClickPublish();
        }
    }

    @Override
    public void showLoading(String title) {
        showLoadView(title);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void navLeftOnclick(View v) {
        // The title-bar back arrow and the system back key both defer to the presenter, so closing
        // the screen is up to it.
        mPresenter.onClickBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void onBackPressed() {
        mPresenter.onClickBackPressed();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so the back handlers above are the only way out.
        return false;
    }

    @Override
    public void showShareImage(String url) {
        // Image mode hides the text edit area and shows the image, with a default drawable used as
        // the placeholder.
        llEditContent.setVisibility(View.GONE);
        ivShareImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(this, url, ivShareImage, R.drawable.ic_default_image);
    }
}
