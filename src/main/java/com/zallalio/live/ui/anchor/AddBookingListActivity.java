/*
 * Lets an anchor create or edit a live-broadcast appointment. When a BookListBean arrives in the
 * intent extra, the form is pre-filled and its id is kept so the save becomes an edit.
 * loadLiveInfo supplies the live types and default covers, and the type dialog, time picker and
 * cover upload write their results into the shared fields liveType, liveTypeId, mCurrentTime and
 * mCoverPicUrl. saveBookingListData checks those fields, serializes them into a SubmitBookListInfo
 * and passes the JSON to AddBookingPresenter. On success the screen closes, and returns the id as
 * a result when editing.
 */
package com.zallalio.live.ui.anchor;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.crash.utils.DateUtil;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.mvp.contract.AddBookingContract;
import com.zallalio.live.mvp.presenter.AddBookingPresenter;
import com.zallalio.live.ui.bean.BookListBean;
import com.zallalio.live.ui.bean.LiveTypeBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.SubmitBookListInfo;
import com.zallalio.live.ui.bean.UploadImageBean;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.LiveTypeBottomDialog;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;

import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 主播添加预告
 */
public class AddBookingListActivity extends BaseSwileBackActivity<AddBookingPresenter> implements AddBookingContract.View {
    private TextView mTvTime;
    private TextView mTvType;
    private TextView mTvTitle;
    private TextView mTvIntroduction;
    private EditText mEditIntroduction;
    private ImageView mLiveRoomCoverImg;
    private EditText mEtLiveTitle;
    /**
     * Remote cover URL sent on save. It comes from the edited appointment, from an upload, or from
     * a random server-provided default while it is still empty.
     */
    private String mCoverPicUrl;
    /**
     * Display name of the chosen type. Both it and liveTypeId must be non-empty to save, and
     * deselecting in the type dialog clears both.
     */
    protected String liveType = "";
    protected String liveTypeId = "";
    private TextView mTvLiveTime;
    private TextView mTvLiveTypeName;
    /**
     * Start time in the form DateUtil.getDateMinute produces, or the stored liveStartTime when
     * editing. This value, not the label text, is what gets submitted.
     */
    private String mCurrentTime;
    private LiveTypeBottomDialog mLiveTypeBottomDialog;
    /**
     * Types from loadLiveInfo. The type dialog is built from this list, and any entry whose id
     * equals liveTypeId is pre-marked as selected.
     */
    private List<LiveTypeBean> typeList;
    /**
     * Id of the appointment being edited, empty for a new one. It decides whether the save carries
     * an id and whether a result is returned.
     */
    private String mId;
    private LoadLiveInfoBean mLoadLiveInfoBean;
    /**
     * The builder is kept instead of a built picker, and each tap on the time row builds a new
     * picker from it.
     */
    private com.bigkoo.pickerview.builder.TimePickerBuilder mTimePickerWheelView;
    private String introduction;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_booking_list;
    }

    /**
     * findViewById
     */
    private void findViewById() {
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvIntroduction = (TextView) findViewById(R.id.tv_introduction);
        mTvLiveTypeName = (TextView) findViewById(R.id.tv_live_type_name);
        mTvLiveTime = (TextView) findViewById(R.id.tv_live_time);
        mEditIntroduction = (EditText) findViewById(R.id.edt_introduction);
        mLiveRoomCoverImg = findView(R.id.iv_cover);
        mEtLiveTitle = (EditText) findViewById(R.id.et_live_title);
        updataTextColor(mTvLiveTime);
        updataTextColor(mTvLiveTypeName);
    }

    @Override
    protected void initData() {
        loadLiveInfo();
        setClickListener();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("\u9884\u5b9a\u76f4\u64ad");

        titleBar.setNavRightText("\u4fdd\u5b58", R.id.right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBookingListData();
            }
        });

    }

    @Override
    protected void initView() {
        findViewById();
        //设置标题末尾星号的颜色
        setTitleStyle();
        initPickerView();
        // When editing, the display strings fill the labels, while the raw type id and start time
        // go into the fields that are actually submitted.
        BookListBean bookListDetailDetail = (BookListBean) getIntent().getSerializableExtra("bookingListDetailDetail");
        if (bookListDetailDetail != null) {
            mCoverPicUrl = bookListDetailDetail.getCoverImgUrl();
            ImageLoader.getInstance().loadImage(this, mCoverPicUrl, mLiveRoomCoverImg,0);
            mEditIntroduction.setText(bookListDetailDetail.getDescription());
            mEtLiveTitle.setText(bookListDetailDetail.getTitle());
            liveTypeId = bookListDetailDetail.getType();
            mTvLiveTime.setText(bookListDetailDetail.getDisplayTime());
            mCurrentTime = bookListDetailDetail.getLiveStartTime();
            mTvLiveTypeName.setText(bookListDetailDetail.getDisplayType());
            mId = bookListDetailDetail.getId();
            liveType = bookListDetailDetail.getDisplayType();
            // The colour is re-applied after setText because updataTextColor only looks at the
            // label's current text.
            updataTextColor(mTvLiveTime);
            updataTextColor(mTvLiveTypeName);
        }
    }

    private void initPickerView() {
        // On each selection the submit-format time goes into mCurrentTime. The label shows
        // month-day, short weekday and time joined by spaces.
        mTimePickerWheelView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mCurrentTime = DateUtil.getDateMinute(date);
                String month = DateUtil.getMonthDay(date);
                String week = DateUtil.getShortWeekOfDate(date);
                String time = DateUtil.getMinute(date);
                mTvLiveTime.setText(month + " " + week + " " + time);
                updataTextColor(mTvLiveTime);
            }
        });
        //时间选择器
        mTimePickerWheelView.setType(new boolean[]{false, true, true, true, true, false});
        mTimePickerWheelView.setSubmitColor(ContextCompat.getColor(this, R.color.color_BE3468)).setCancelColor(ContextCompat.getColor(this, R.color.color_BE3468));
    }

    /**
     * 保存数据
     */
    private void saveBookingListData() {
        // Checks run in the order type, time, title, introduction. The first failure shows a toast
        // and returns, so each tap produces at most one message. Title and introduction are
        // trimmed first, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(liveType) || TextUtils.isEmpty(liveTypeId)) {
            ToastUtil.getInstance().normal(this, "\u8bf7\u9009\u62e9\u76f4\u64ad\u7c7b\u578b");
            return;
        }
        if (TextUtils.isEmpty(mCurrentTime)) {
            ToastUtil.getInstance().normal(this, "\u8bf7\u9009\u62e9\u76f4\u64ad\u65f6\u95f4");
            return;
        }
        String title = mEtLiveTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.getInstance().normal(this, "\u8bf7\u8f93\u5165\u6807\u9898");
            return;
        }
        introduction = mEditIntroduction.getText().toString().trim();
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.getInstance().normal(this, "\u8bf7\u8f93\u5165\u7b80\u4ecb");
            return;
        }
        SubmitBookListInfo submitBookListInfo = new SubmitBookListInfo();
        // An id is set only when editing; for a new appointment the field keeps whatever default
        // SubmitBookListInfo gives it.
        if (!TextUtils.isEmpty(mId)) {
            submitBookListInfo.setId(mId);
        }
        // The cover is not among the checked fields, so whatever mCoverPicUrl holds at this point,
        // null included, is sent.
        submitBookListInfo.setCoverImgUrl(mCoverPicUrl);
        // Appointment type and modality are fixed string constants on this screen, unlike the
        // user-chosen type.
        submitBookListInfo.setAppointmentType("1");
        submitBookListInfo.setDescription(introduction);
        submitBookListInfo.setTitle(title);
        submitBookListInfo.setType(liveTypeId);
        submitBookListInfo.setLiveStartTime(mCurrentTime);
        submitBookListInfo.setModality("1");
        // The form is serialized here because the presenter posts the string as the body
        // unchanged.
        mPresenter.sumbitLiveAppointment(JsonUtil.toJsonString(submitBookListInfo));
    }

    /**
     * 设置监听器
     */
    private void setClickListener() {
        findViewById(R.id.ll_live_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLiveTypeDialog();
            }
        });
        //时间组件
        findViewById(R.id.ll_live_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // build() runs on every tap, so each opening creates a fresh picker that shares
                // the builder's listener.
                mTimePickerWheelView.build().show();
            }
        });
        //图片上传
        findViewById(R.id.rl_update_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureSelectDialog();
            }
        });

    }

    /**
     * 图片
     */
    private void showPictureSelectDialog() {
        // One picture is picked, and cropping is enforced at a 16:9 aspect ratio. Only the first
        // returned path is uploaded; a null or empty result does nothing.
        PictureSelector.create(this).isSingleModel(true).enableCrop(true)
                .withAspectRatio(16, 9)
                .forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List<String> resultPaths) {
                        if (resultPaths != null && resultPaths.size() > 0) {
                            uploadImage(resultPaths.get(0));
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadImage(String mCoverPicPath) {
        // The result object is expected to be an UploadImageBean, and its URL replaces
        // mCoverPicUrl. The image is drawn with 6dp rounded corners and ic_default_image as the
        // fallback. On a failed upload the previous cover and URL stay as they were.
        RoomManager.getInstance().updatePortrait(mCoverPicPath, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    UploadImageBean uploadImageBean = (UploadImageBean) object;
                    mCoverPicUrl = uploadImageBean.getUrl();
                    ImageLoader.getInstance().loadImageRound(AddBookingListActivity.this, mCoverPicUrl,
                            mLiveRoomCoverImg, TCUtils.dp2pxConvertInt(AddBookingListActivity.this, 6), R.drawable.ic_default_image);
                }


            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 设置标题末尾星号的颜色
     */
    private void setTitleStyle() {
        //设置标题末尾星号颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_BE3468));

        SpannableString spannableString = new SpannableString("\u76f4\u64ad\u7c7b\u578b*");
        // Each label text ends in an asterisk, and the span covers only that last character, from
        // length-1 to length. For a five-character text that is the range 4 to 5.
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvType.setText(spannableString);

        spannableString = new SpannableString("\u76f4\u64ad\u65f6\u95f4*");
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTime.setText(spannableString);

        spannableString = new SpannableString("\u76f4\u64ad\u6807\u9898*");
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannableString);

        spannableString = new SpannableString("\u76f4\u64ad\u7b80\u4ecb*");
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvIntroduction.setText(spannableString);

    }

    /**
     * 直播类型
     */
    private void showLiveTypeDialog() {
        // With no types loaded the dialog is not opened. A toast is shown and the load is retried,
        // so a later tap can succeed.
        if (typeList == null || typeList.isEmpty()) {
            ToastUtil.getInstance().normal(getApplicationContext(), "\u83b7\u53d6\u76f4\u64ad\u7c7b\u578b\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            loadLiveInfo();
            return;
        }
        // The dialog is created on first use with half the device height and then reused. It keeps
        // its selection state and the list it was built from.
        if (mLiveTypeBottomDialog == null) {
            mLiveTypeBottomDialog = new LiveTypeBottomDialog(this, AppUtil.getDeviceHeight(this) / 2, typeList, new LiveTypeBottomDialog.OnSelectListener() {
                @Override
                public void select(LiveTypeBean bean) {
                    // select also fires when a type is deselected. That resets the label to the
                    // placeholder and clears liveType and liveTypeId.
                    if (bean.isSelect()) {
                        liveType = bean.getName();
                        liveTypeId = bean.getId();
                        mTvLiveTypeName.setText(bean.getName());
                        updataTextColor(mTvLiveTypeName);
                        // The dialog is dismissed only on selection. A deselect leaves it open so
                        // another type can be picked.
                        mLiveTypeBottomDialog.dismiss();
                    } else {
                        liveType = "";
                        liveTypeId = "";
                        mTvLiveTypeName.setText("\u8bf7\u9009\u62e9");
                    }
                }
            });
        }
        mLiveTypeBottomDialog.show();
    }

    /**
     * 保存数据成功
     */
    @Override
    public void showSaveSuccess() {
        // A result intent carrying the id is set only when editing. A caller that opened the
        // screen for a new appointment gets no result set here.
        ToastUtil.getInstance().normal(this, "\u4fdd\u5b58\u6210\u529f");
        if (!TextUtils.isEmpty(mId)) {
            Intent intent = new Intent();
            intent.putExtra("id", mId);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void showEmpty(String msg) {

    }


    @Override
    protected AddBookingPresenter createPresenter() {
        return new AddBookingPresenter(this);
    }

    //加载直播类型
    private void loadLiveInfo() {
        // On success the types are stored, and every type whose id equals liveTypeId is marked
        // selected so an edited appointment shows its type. Failures are ignored, which leaves
        // typeList unchanged, so showLiveTypeDialog retries the load on its next tap.
        RoomManager.getInstance().loadAppointmentLiveInfo("0", null, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object object) {
                mLoadLiveInfoBean = (LoadLiveInfoBean) object;
                if (mLoadLiveInfoBean != null) {
                    typeList = mLoadLiveInfoBean.getTypeList();
                    if (!TextUtils.isEmpty(liveTypeId)) {
                        for (LiveTypeBean liveTypeBean : typeList) {
                            if (liveTypeBean.getId().equals(liveTypeId)) {
                                liveTypeBean.setSelect(true);
                            }
                        }
                    }
                }
                // This step runs only while no cover URL is set, so an edited or uploaded cover is
                // not replaced. A default is picked uniformly at random: with three covers,
                // random.nextInt(3) gives index 0, 1 or 2.
                if (TextUtils.isEmpty(mCoverPicUrl) && mLoadLiveInfoBean != null) {
                    List<String> coverImgList = mLoadLiveInfoBean.getCoverImgList();
                    if (coverImgList != null && !coverImgList.isEmpty()) {
                        Random random = new Random();
                        String coverUrl = coverImgList.get(random.nextInt(coverImgList.size()));
                        mCoverPicUrl = coverUrl;
                        ImageLoader.getInstance().loadImageRound(AddBookingListActivity.this, mCoverPicUrl,
                                mLiveRoomCoverImg, TCUtils.dp2pxConvertInt(AddBookingListActivity.this, 6), R.drawable.ic_default_image);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String text) {
        showLoadView(text);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }


    /**
     * The label turns grey #9b9b9b while it shows the placeholder text and dark #4a4a4a otherwise.
     * The check compares the literal text, so it must run after each setText.
     */
    private void updataTextColor(TextView textView) {
        if (textView.getText().toString().equals("\u8bf7\u9009\u62e9")) {
            textView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            textView.setTextColor(Color.parseColor("#4a4a4a"));
        }
    }
}
