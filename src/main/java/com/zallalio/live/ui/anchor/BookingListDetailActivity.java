package com.zallalio.live.ui.anchor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.live.R;
import com.zallalio.live.mvp.contract.BookingListDetailContract;
import com.zallalio.live.mvp.presenter.BookingListDeatilPresenter;
import com.zallalio.live.ui.bean.BookListBean;
import com.zallalio.live.ui.widget.RoundImageView;

import com.zallalio.common.dialog.AlertDialog;
import popup.CustomPopup;

/**
 * Shows one booked live show (the "id" extra), reloaded on each resume. The menu edits it in
 * AddBookingListActivity or deletes it; the start button opens the anchor screen for it.
 */
public class BookingListDetailActivity extends BaseSwileBackActivity<BookingListDeatilPresenter> implements BookingListDetailContract.View {
    private TextView mTvLiveTypeName;
    private TextView mTvLiveTime;
    private EditText mEtLiveTitle;
    private EditText mEdtIntroduction;
    private RoundImageView mIvCover;
    private BookListBean mBookListBean;
    private String mId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_booking_list_detail;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("直播详情");
        titleBar.setNavRightImage(R.drawable.ic_more_white, R.id.right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDeleteLive();
            }
        });
    }

    @Override
    protected void initView() {
        mTvLiveTypeName = findViewById(R.id.tv_live_type_name);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mEtLiveTitle = findViewById(R.id.et_live_title);
        mEdtIntroduction = findViewById(R.id.edt_introduction);
        mIvCover = findViewById(R.id.iv_cover);
        findViewById(R.id.stv_start_live).setOnClickListener((v) -> {
            Intent intent = new Intent(this, LiveRoomAnchorActivity.class);
            intent.putExtra("id", mId);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
    }

    private void showEditDeleteLive() {
        CustomPopup customPopupWindow = new CustomPopup.Builder(this)
                .setView(R.layout.popup_view_more)
                .build();
        ((TextView) customPopupWindow.getView(R.id.tv_edit)).setText("编辑直播");
        ((TextView) customPopupWindow.getView(R.id.tv_delete)).setText("删除直播");
        customPopupWindow.showAsDropDown(findView(R.id.right));
        customPopupWindow.getView(R.id.ll_edit_live).setOnClickListener(view -> {
            Intent intent = new Intent(this, AddBookingListActivity.class);
            intent.putExtra("bookingListDetailDetail", mBookListBean);
            startActivity(intent);
            customPopupWindow.dismiss();
        });
        customPopupWindow.getView(R.id.ll_delete_live).setOnClickListener(view -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_delete_live)
                    .create();
            ((TextView) dialog.findViewById(R.id.tv_content)).setText("删除后该直播预约将无法恢复");
            dialog.setOnClickListener(R.id.tv_cancel, (v) -> dialog.dismiss());
            dialog.setOnClickListener(R.id.tv_delete, (v) -> {
                mPresenter.delectBookList(mId);
                dialog.dismiss();
            });
            dialog.show();
            customPopupWindow.dismiss();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mId = getIntent().getStringExtra("id");
        mPresenter.getBookingListDeatil(mId);
    }

    @Override
    public void showBookingListDeatil(BookListBean detail) {
        mBookListBean = detail;
        mTvLiveTypeName.setText(detail.getDisplayType());
        mTvLiveTime.setText(detail.getDisplayTime());
        mEtLiveTitle.setText(detail.getTitle());
        mEdtIntroduction.setText(detail.getDescription());
        ImageLoader.getInstance().loadImage(this, detail.getCoverImgUrl(), mIvCover, 0);
    }

    @Override
    public void showDeleteLiveSuccess() {
        ToastUtil.getInstance().normal(this, "删除成功");
        finish();
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected BookingListDeatilPresenter createPresenter() {
        return new BookingListDeatilPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
