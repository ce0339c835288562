/*
 * Shows the details of one booked meeting and lets the user edit, delete or start it. onResume
 * reads the "id" extra and asks the presenter for the detail, and showBookingListDeatil fills the
 * views and keeps the bean for the edit and start actions. The title bar's more button opens a
 * popup whose delete entry asks for confirmation before the presenter deletes by id;
 * showDeleteLiveSuccess then closes the screen. The start button builds its intent through
 * NewMeetingNavigator.
 */
package com.zallalio.live.ui.meeting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MeetListDetailActivity extends BaseSwileBackActivity<BookingListDeatilPresenter> implements BookingListDetailContract.View {


    private TextView mTvLiveTypeName;
    private TextView mTvLiveTime;
    private EditText mEtLiveTitle;
    private TextView mTvMeetCourse;
    private TextView mTvMeetLabel;
    private EditText mEdtIntroduction;
    private RoundImageView mIvCover;

    private ImageView mIvOpenCamera;
    private ImageView mIvSwitchPassword;
    private EditText mEtSetPassword;
    private LinearLayout mLlSetPassword;
    /**
     * Last detail received from the presenter. It stays null until the first load finishes, which
     * is why the start button checks it.
     */
    private BookListBean mBookListBean;
    private String mId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_meeting_detail;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("会议详情");
        // The image gets the id R.id.right, and showEditDeleteLive later looks that view up to
        // anchor the popup below it.
        titleBar.setNavRightImage(R.drawable.ic_more_white, R.id.right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDeleteLive();
            }
        });
    }

    @Override
    protected void initView() {
        findViewById();
    }

    @Override
    protected void initData() {

    }

    private void showEditDeleteLive() {
        CustomPopup customPopupWindow = new CustomPopup.Builder(this)
                .setView(R.layout.popup_view_more)
                .build();
        TextView tvEdit = (TextView) customPopupWindow.getView(R.id.tv_edit);
        tvEdit.setText("编辑会议");
        TextView tvDelete = (TextView) customPopupWindow.getView(R.id.tv_delete);
        tvDelete.setText("删除会议");
        customPopupWindow.showAsDropDown(findView(R.id.right));
        customPopupWindow.getView(R.id.ll_edit_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeetListDetailActivity.this, AddMeetingAnchorActivity.class);
                // The bean goes to the edit screen under the key bookingListDetailDetail and holds
                // whatever detail was last loaded.
                intent.putExtra("bookingListDetailDetail", mBookListBean);
                startActivity(intent);
                customPopupWindow.dismiss();
            }
        });
        customPopupWindow.getView(R.id.ll_delete_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog dialog = new AlertDialog.Builder(MeetListDetailActivity.this)
                        .setContentView(R.layout.dialog_delete_live)
                        .create();
                TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
                tvContent.setText("您是会议的创建者，删除后其他成员将无法加入");
                dialog.setOnClickListener(R.id.tv_cancel, (v) -> {
                    dialog.dismiss();
                });
                // Delete uses mId from the intent, not the loaded bean. The dialog closes right
                // after the request is sent, and the screen itself closes only in
                // showDeleteLiveSuccess.
                dialog.setOnClickListener(R.id.tv_delete, (v) -> {
                    mPresenter.delectBookList(mId);
                    dialog.dismiss();
                });
                dialog.show();
                // The popup is dismissed once the dialog is up, so only the dialog stays on
                // screen.
                customPopupWindow.dismiss();
            }
        });
    }

    /**
     * No-argument helper, separate from the inherited findViewById(int) it calls. It binds every
     * field and must run before any show callback uses them.
     */
    public void findViewById() {
        mTvLiveTypeName = findViewById(R.id.tv_live_type_name);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mEtLiveTitle = findViewById(R.id.et_live_title);
        mTvMeetCourse = findViewById(R.id.tv_meet_course);
        mTvMeetLabel = findViewById(R.id.tv_meet_label);
        mEdtIntroduction = findViewById(R.id.edt_introduction);
        mIvCover = findViewById(R.id.iv_cover);

        mIvOpenCamera = findViewById(R.id.iv_open_camera);
        mIvSwitchPassword = findViewById(R.id.iv_switch_password);
        mEtSetPassword = findViewById(R.id.et_set_password);
        mLlSetPassword = findViewById(R.id.ll_set_password);

        findViewById(R.id.stv_start_live).setOnClickListener((v) -> {
            // Each bean field is null-guarded, so a tap before the detail arrives still builds an
            // intent, with nulls for title, room id and password. mId is passed both as the second
            // and as the last argument.
            Intent intent = NewMeetingNavigator.buildCreateIntent(this, mId,
                    mBookListBean != null ? mBookListBean.getTitle() : null,
                    mBookListBean != null ? mBookListBean.getRoomIdStr() : null,
                    mBookListBean != null ? mBookListBean.getEncryptionPassword() : null,
                    null, mId);
            startActivity(intent);
        });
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
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the edit screen reloads the detail with
        // any changes.
        mId = getIntent().getStringExtra("id");
        mPresenter.getBookingListDeatil(mId);
    }

    @Override
    protected BookingListDeatilPresenter createPresenter() {
        return new BookingListDeatilPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showBookingListDeatil(BookListBean detile) {
        mBookListBean = detile;
        mTvLiveTypeName.setText(detile.getDisplayType());
        mTvLiveTime.setText(detile.getDisplayTime());
        mEdtIntroduction.setText(detile.getDescription());
        mEtLiveTitle.setText(detile.getTitle());
        ImageLoader.getInstance().loadImage(this, detile.getCoverImgUrl(), mIvCover, 0);
        mTvMeetLabel.setText(detile.getTagsText());
        mTvMeetCourse.setText(detile.getMaterial() == null ? "" : detile.getMaterial().getMaterialName()); // booked without courseware
        // A status of "0" shows the ic_switch_p image for both the camera and the password
        // switches, and any other value shows ic_switch_n.
        mIvOpenCamera.setImageResource(detile.getCameraStatus().equals("0") ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
        boolean showPassword = detile.getEncryptionStatus().equals("0");
        mIvSwitchPassword.setImageResource(showPassword ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
        // The password row shows only when the encryption status is "0". When the row is hidden,
        // the password field is not written.
        mLlSetPassword.setVisibility(showPassword ? View.VISIBLE : View.GONE);
        if (showPassword) {
            mEtSetPassword.setText(detile.getEncryptionPassword());
        }
    }

    @Override
    public void showDeleteLiveSuccess() {
        ToastUtil.getInstance().normal(this, "删除成功");
        finish();
    }
}
