/*
 * Runs a form that creates or edits a meeting booking and submits it through the presenter.
 * initView binds and styles the views and wires the click listeners; when the intent carries a
 * BookListBean it also prefills every field for editing. initData then fetches the type list,
 * default covers and activity info through RoomManager, and that activity info can overwrite and
 * lock fields. Type, time, courseware, tags and cover are chosen through a bottom dialog, a time
 * picker, router screens answered in onActivityResult, and a picture selector with upload.
 * saveInfo checks the fields in order, then sends the form as JSON; uploadFileSate holds the save
 * until a courseware file upload has finished.
 */
package com.zallalio.live.ui.meeting;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.crash.utils.DateUtil;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.mvp.contract.AddBookingContract;
import com.zallalio.live.mvp.presenter.AddBookingPresenter;
import com.zallalio.live.ui.bean.AcademicActivityInfo;
import com.zallalio.live.ui.bean.BookListBean;
import com.zallalio.live.ui.bean.CoursewareBean;
import com.zallalio.live.ui.bean.LiveTypeBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.bean.SumbitLiveInfoBean;
import com.zallalio.live.ui.bean.UploadImageBean;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.file.FileData;
import com.zallalio.live.ui.common.file.UploadFileManager;
import com.zallalio.live.ui.common.file.UploadRequestCallBack;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.LiveTypeBottomDialog;
import com.zallalio.live.ui.widget.RoundImageView;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 新增预定会议
 */
public class AddMeetingAnchorActivity extends BaseSwileBackActivity<AddBookingPresenter>
        implements AddBookingContract.View {

    private TextView mTvType;
    private TextView mTvLiveTypeName;
    private LinearLayout mLlLiveType;
    private TextView mTvTime;
    private TextView mTvLiveTime;
    private LinearLayout mLlLiveTime;
    private TextView mTvTitle;
    private EditText mEtLiveTitle;
    private TextView mTvMeetCourse;
    private LinearLayout mLlMeetCourse;
    private TextView mTvMeetLabelTitle;
    private TextView mTvMeetLabel;
    private LinearLayout mLlMeetLabel;
    private EditText mEdtIntroduction;
    private RoundImageView mIvCover;
    private TextView mTvUpdateImage;
    private RelativeLayout mRlUpdateImage;
    private ImageView mIvOpenCamera;
    private ImageView mIvSwitchPassword;
    private EditText mEtSetPassword;
    private LinearLayout mLlSetPassword;
    private TextView mTvIntroduction;
    private LiveTypeBottomDialog mLiveTypeBottomDialog;
    /**
     * Tag names and tag ids are kept as separate lists; names feed the label text and ids are what
     * gets submitted.
     */
    private List<String> selectTagNameList;
    private List<String> selectTagIdList;
    /**
     * liveType is the display name that saveInfo checks for emptiness, while liveTypeId is the
     * value actually submitted.
     */
    private String liveType;//会议类型
    private String liveTypeId;
    /**
     * Holds the machine-format start time from DateUtil.getDateMinute; mTvLiveTime shows a
     * separate human-readable form.
     */
    private String mCurrentTime;
    private String mRoomName;
    private String introduction;
    /**
     * Non-empty only when editing an existing booking, and then it is sent as the submission id.
     */
    private String mId;
    private String mCoverPicUrl;
    /**
     * Read from the intent in initData; it is passed to loadLiveInfo and added to the submission
     * when non-empty.
     */
    private String recordId;
    /**
     * Last result of loadLiveInfo; updateLoadLiveInfoView reads type list, covers and activity
     * info from it.
     */
    private LoadLiveInfoBean mLoadLiveInfoBean;

    private com.bigkoo.pickerview.builder.TimePickerBuilder mTimePickerWheelView;
    protected boolean isOpenCamera = true;      // 是否开启摄像头
    protected boolean isSetPassword = false;    // 是否开启密码
    /**
     * Selected courseware; its source decides whether a file upload must finish before saving.
     */
    private MaterialBean materialBean;
    /**
     * Filled from the loaded info; showLiveTypeDialog refuses to open while it is null or empty.
     */
    private List<LiveTypeBean> typeList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_meeting_anchor;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("预定会议");
        // The title-bar save text triggers validation and submission.
        titleBar.setNavRightText("保存", R.id.right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    private void findViewById() {
        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvLiveTypeName = (TextView) findViewById(R.id.tv_live_type_name);
        mLlLiveType = (LinearLayout) findViewById(R.id.ll_live_type);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvLiveTime = (TextView) findViewById(R.id.tv_live_time);
        mLlLiveTime = (LinearLayout) findViewById(R.id.ll_live_time);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mEtLiveTitle = (EditText) findViewById(R.id.et_live_title);
        mTvMeetCourse = (TextView) findViewById(R.id.tv_meet_course);
        mLlMeetCourse = (LinearLayout) findViewById(R.id.ll_meet_course);
        mTvMeetLabelTitle = (TextView) findViewById(R.id.tv_meet_label_title);
        mTvMeetLabel = (TextView) findViewById(R.id.tv_meet_label);
        mLlMeetLabel = (LinearLayout) findViewById(R.id.ll_meet_label);
        mEdtIntroduction = (EditText) findViewById(R.id.edt_introduction);
        mIvCover = (RoundImageView) findViewById(R.id.iv_cover);
        mTvUpdateImage = (TextView) findViewById(R.id.tv_update_image);
        mRlUpdateImage = (RelativeLayout) findViewById(R.id.rl_update_image);
        mIvOpenCamera = (ImageView) findViewById(R.id.iv_open_camera);
        mIvSwitchPassword = (ImageView) findViewById(R.id.iv_switch_password);
        mEtSetPassword = (EditText) findViewById(R.id.et_set_password);
        mLlSetPassword = (LinearLayout) findViewById(R.id.ll_set_password);
        mTvIntroduction = (TextView) findViewById(R.id.tv_introduction);
    }

    private void setTitleStyle() {
        setTitleStyle("会议类型*", mTvType);
        setTitleStyle("会议时间*", mTvTime);
        setTitleStyle("会议标题*", mTvTitle);
        setTitleStyle("会议标签*", mTvMeetLabelTitle);
        setTitleStyle("会议简介*", mTvIntroduction);
    }

    /**
     * Colors only the last character, the trailing asterisk, so content must be non-empty or the
     * span start becomes -1.
     */
    private void setTitleStyle(String content, TextView textView) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources()
                .getColor(R.color.color_BE3468));
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private void updataTextColor() {
        updataTextColor(mTvLiveTypeName);
        updataTextColor(mTvLiveTime);
        updataTextColor(mTvMeetCourse);
        updataTextColor(mTvMeetLabel);
    }

    /**
     * Placeholder text "请选择" is shown grey and any chosen value dark; this is re-run after every
     * change to a selectable field.
     */
    private void updataTextColor(TextView textView) {
        if (textView.getText().toString().equals("请选择")) {
            textView.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            textView.setTextColor(Color.parseColor("#4a4a4a"));
        }
    }

    /**
     * Views must be bound before styling and listeners; the tag lists are created before
     * prefilling because the edit branch appends names to them.
     */
    @Override
    protected void initView() {
        findViewById();
        setTitleStyle();
        updataTextColor();
        setClickListener();
        initPickerView();
        selectTagNameList = new ArrayList<>();
        selectTagIdList = new ArrayList<>();
        BookListBean bookListBean = (BookListBean) getIntent().getSerializableExtra("bookingListDetailDetail");
        if (bookListBean != null) {
            Log.e("TAG", JsonUtil.toJsonString(bookListBean));
            liveType = bookListBean.getDisplayType();
            liveTypeId = bookListBean.getType();
            mTvLiveTypeName.setText(liveType);
            mId = bookListBean.getId();
            mCurrentTime = bookListBean.getLiveStartTime();
            mTvLiveTime.setText(bookListBean.getDisplayTime());
            mEtLiveTitle.setText(bookListBean.getTitle());
            materialBean = bookListBean.getMaterial();
            // An existing booking may have no courseware, so a null material shows an empty label.
            mTvMeetCourse.setText(materialBean == null ? "" : materialBean.getMaterialName()); // booked without courseware
            if (materialBean != null) {
                // Courseware on an existing booking was already stored, so it counts as uploaded
                // and does not block saveInfo.
                uploadFileSate = STATE_SUCCESS;
            }
            // Replaces the empty id list with the booking's own list.
            selectTagIdList = bookListBean.getTags();
            String tagsText = bookListBean.getTagsText();
            mTvMeetLabel.setText(tagsText);
            mEdtIntroduction.setText(bookListBean.getDescription());
            mCoverPicUrl = bookListBean.getCoverImgUrl();
            ImageLoader.getInstance().loadImage(this, mCoverPicUrl, mIvCover, 0);
            // Status "0" means enabled, the same mapping saveInfo uses when writing cameraStatus
            // and encryptionStatus back.
            isOpenCamera = bookListBean.getCameraStatus().equals("0");
            mIvOpenCamera.setImageResource(isOpenCamera ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
            isSetPassword = bookListBean.getEncryptionStatus().equals("0");
            mIvSwitchPassword.setImageResource(isSetPassword ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
            mLlSetPassword.setVisibility(isSetPassword ? View.VISIBLE : View.GONE);
            if (isSetPassword) {
                mEtSetPassword.setText(bookListBean.getEncryptionPassword());
            }
            // Rebuilds the tag name list by splitting the stored text on "、", e.g. "A、B" gives [A,
            // B].
            String[] tagsArr = tagsText.split("、");
            selectTagNameList.addAll(Arrays.asList(tagsArr));
            // Activity info on the booking may override type, title, courseware and cover and
            // disable their controls.
            updateActivityInfo(bookListBean.getActivityInfo());
            updataTextColor();
        }
    }

    @Override
    protected void initData() {
        // recordId must be set before loadLiveInfo, which sends it with the request.
        recordId = getIntent().getStringExtra("recordId");
        loadLiveInfo();

    }

    private void initPickerView() {
        mTimePickerWheelView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this,
                new com.bigkoo.pickerview.listener.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // Example: a picked date is stored via getDateMinute, and the label joins
                        // month-day, short weekday and hour-minute with spaces.
                        mCurrentTime = DateUtil.getDateMinute(date);
                        String dataString = DateUtil.getMonthDay(date);
                        String weekDay = DateUtil.getShortWeekOfDate(date);
                        String timeString = DateUtil.getMinute(date);
                        mTvLiveTime.setText(dataString + " " + weekDay + " " + timeString);
                        updataTextColor(mTvLiveTime);
                    }
                });
        // In the picker's year, month, day, hour, minute, second order, only month, day, hour and
        // minute wheels are shown.
        mTimePickerWheelView
                .setType(new boolean[]{false, true, true, true, true, false})
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_BE3468))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_BE3468));
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so nothing is
     * submitted until every check passes.
     */
    private void saveInfo() {
        if (TextUtils.isEmpty(liveType)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请选择会议类型");
            return;
        }

        if (TextUtils.isEmpty(mCurrentTime)) {
            ToastUtil.getInstance().normal(this, "请选择会议时间");
            return;
        }

        mRoomName = mEtLiveTitle.getText().toString().trim();
        if (TextUtils.isEmpty(mRoomName)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请输入会议标题");
            return;
        }

        // The tag check uses the visible label text, not selectTagIdList.
        String title = mTvMeetLabel.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请选择标签");
            return;
        }

        // Only source "2" courseware needs an upload; 2 is the value of STATE_SUCCESS, so saving
        // waits while the upload is pending, running or has failed.
        if (materialBean != null
                && materialBean.getMaterialSource().equals("2")
                && uploadFileSate != 2) {
            ToastUtil.getInstance().normal(this, "文件上传中，请稍后");
            return;
        }

        introduction = mEdtIntroduction.getText().toString().trim();
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请输入简介");
            return;
        }

        if (isSetPassword) {
            String password = mEtSetPassword.getText().toString();
            // Only emptiness and a minimum of four characters are checked here, e.g. "123" is
            // rejected and "1234" passes.
            boolean isPwdError = TextUtils.isEmpty(password) || password.length() < 4;
            if (isPwdError) {
                ToastUtil.getInstance().normal(getApplicationContext(), "请输入4～6位数字密码");
                return;
            }
        }

        SumbitLiveInfoBean sumbitLiveInfoBean = new SumbitLiveInfoBean();
        // Sending the id is what lets an edit be told apart from a new booking.
        if (!TextUtils.isEmpty(mId)) {
            sumbitLiveInfoBean.setId(mId);
        }

        if (!TextUtils.isEmpty(recordId)){
            sumbitLiveInfoBean.setRecordId(recordId);
        }
        sumbitLiveInfoBean.setCoverImgUrl(mCoverPicUrl);
        sumbitLiveInfoBean.setTitle(mRoomName);
        sumbitLiveInfoBean.setType(liveTypeId);
        sumbitLiveInfoBean.setAppointmentType("1");
        sumbitLiveInfoBean.setModality("1");
        sumbitLiveInfoBean.setLiveStartTime(mCurrentTime);
        sumbitLiveInfoBean.setDescription(introduction);

        // The current screen size in pixels is sent with every submission.
        sumbitLiveInfoBean.setScreenWidth(String.valueOf(ScreenUtils.getScreenWidth()));
        sumbitLiveInfoBean.setScreenHeight(String.valueOf(ScreenUtils.getScreenHeight()));

        sumbitLiveInfoBean.setTags(selectTagIdList);
        // Material is attached only while its label is non-empty; a failed upload clears both the
        // bean and the label.
        if (materialBean != null && !TextUtils.isEmpty(mTvMeetCourse.getText())) {
            sumbitLiveInfoBean.setMaterial(materialBean);
        }
        sumbitLiveInfoBean.setCameraStatus(isOpenCamera ? "0" : "1");
        sumbitLiveInfoBean.setEncryptionStatus(isSetPassword ? "0" : "1");
        // 设置密码
        String password = mEtSetPassword.getText().toString().trim();
        sumbitLiveInfoBean.setEncryptionPassword(password);
        mPresenter.sumbitLiveAppointment(JsonUtil.toJsonString(sumbitLiveInfoBean));

    }

    private void setClickListener() {
        mLlLiveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLiveTypeDialog();
            }
        });
        mLlLiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built from the stored builder on each tap, so the builder
                // configuration is reused.
                mTimePickerWheelView.build().show();
            }
        });
        mLlMeetCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCourse();
            }
        });
        mLlMeetLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLable();
            }
        });

        mRlUpdateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureSelectDialog();
            }
        });

        findViewById(R.id.ll_start_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenCamera = !isOpenCamera;
                setOpenCamera(isOpenCamera);
            }
        });

        findViewById(R.id.ll_encryption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetPassword = !isSetPassword;
                setPasswordView(isSetPassword);
            }
        });


    }

    /**
     * Opens the courseware picker for one item; request code 3000 is handled in onActivityResult.
     */
    private void selectCourse() {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("medidoctor://databaseSelectNew").append("?").append("maxCount=")
                .append("1").append("&").append("selectType=").append("1");
        RouterManager.getInstance().navigationForResult(this, stringBuffer.toString(), 3000);
    }

    /**
     * With no type list loaded it shows a toast and re-fetches, so the user must tap again once
     * loading succeeds.
     */
    private void showLiveTypeDialog() {
        if (typeList == null || typeList.isEmpty()) {
            ToastUtil.getInstance().normal(getApplicationContext(), "获取会议类型失败，请重试");
            loadLiveInfo();
            return;
        }
        // The dialog is created once and reused, keeping the list and listener it was built with.
        if (mLiveTypeBottomDialog == null) {
            mLiveTypeBottomDialog = new LiveTypeBottomDialog(
                    this,
                    AppUtil.getDeviceHeight(this) / 2,
                    typeList,
                    new LiveTypeBottomDialog.OnSelectListener() {
                        @Override
                        public void select(LiveTypeBean bean) {
                            // A selected bean sets the type, may apply a default cover and closes
                            // the dialog; a deselected bean clears the type back to the
                            // placeholder.
                            if (bean.isSelect()) {
                                liveType = bean.getName();
                                liveTypeId = bean.getId();
                                mTvLiveTypeName.setText(bean.getName());
                                updataTextColor(mTvLiveTypeName);
                                setImageCover(bean.getCoverImgList(), bean.getCoverImgTag());
                                mLiveTypeBottomDialog.dismiss();
                            } else {
                                liveType = null;
                                liveTypeId = null;
                                mTvLiveTypeName.setText("请选择");
                                updataTextColor(mTvLiveTypeName);
                            }
                        }
                    });
        }

        mLiveTypeBottomDialog.show();

    }

    /**
     * A default cover is picked only if none is set yet; e.g. with three images nextInt(3) returns
     * 0 to 2 and that image is used.
     */
    private void setImageCover(List<String> images, String currentImage) {
        // 只在之前没有展示过的情况下展示默认活动头像
        if (TextUtils.isEmpty(mCoverPicUrl) && images != null && images.size() > 0) {
            int rand = new Random().nextInt(images.size());
            mCoverPicUrl = images.get(rand);
            ImageLoader.getInstance().loadImageRound(this, mCoverPicUrl, mIvCover, TCUtils.dp2pxConvertInt(this, 6.0F), R.drawable.ic_default_image);
        }

    }

    /**
     * Passes the current names and ids as comma-joined query values so the tag screen can
     * preselect them; result code 3001.
     */
    private void selectLable() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("medidoctor://diseaseTag");
        stringBuilder.append("?");
        stringBuilder.append("selectTagNameList=")
                .append(showTagStr()).append("&")
                .append("selectTagIdList=")
                .append(getTagIds());
        MaxLog.i("tag router: " + stringBuilder);
        RouterManager.getInstance().navigationForResult(this, stringBuilder.toString(), 3001);
    }


    /**
     * Joins names with commas, e.g. [A, B] gives "A,B" and an empty list gives ""; it also
     * rewrites and recolors the label as a side effect.
     */
    private String showTagStr() {
        StringBuilder tagStr = new StringBuilder();
        for (int i = 0; i < selectTagNameList.size(); i++) {
            if (i == 0) {
                tagStr = new StringBuilder(selectTagNameList.get(i));
            } else {
                tagStr.append(",").append(selectTagNameList.get(i));
            }
        }
        mTvMeetLabel.setText(tagStr.toString());
        updataTextColor(mTvMeetLabel);
        return tagStr.toString();
    }

    /**
     * Same comma join as showTagStr but for ids, with no view update.
     */
    private String getTagIds() {
        StringBuilder tagStr = new StringBuilder();
        for (int i = 0; i < selectTagIdList.size(); i++) {
            if (i == 0) {
                tagStr = new StringBuilder(selectTagIdList.get(i));
            } else {
                tagStr.append(",").append(selectTagIdList.get(i));
            }
        }
        return tagStr.toString();
    }

    /**
     * 设置摄像头
     *
     * @param isOpenCamera
     */
    public void setOpenCamera(boolean isOpenCamera) {
        // Only the switch icon changes; the caller has already flipped isOpenCamera.
        mIvOpenCamera.setImageResource(isOpenCamera ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
    }

    /**
     * 设置密码
     *
     * @param isEncryption
     */
    public void setPasswordView(boolean isEncryption) {
        // Showing the password row follows the switch; the typed text is kept when the row is
        // hidden.
        mIvSwitchPassword.setImageResource(isEncryption ? R.drawable.ic_switch_p : R.drawable.ic_switch_n);
        mLlSetPassword.setVisibility(isEncryption ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves the current
        // material and tags unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the first courseware item is used; a null first item leaves the current material
        // unchanged.
        if (requestCode == 3000) {
            String databaseJson = data.getStringExtra("databaseJson");
            List<CoursewareBean> coursewareBeans = JsonUtil.parseArrList(databaseJson, CoursewareBean.class);
            if (coursewareBeans != null && !coursewareBeans.isEmpty()) {
                CoursewareBean coursewareBean = coursewareBeans.get(0);
                if (coursewareBean == null) {
                    return;
                }
                materialBean = new MaterialBean();
                materialBean.setMaterialSource(coursewareBean.getSourceType());
                String materialName;
                // Source "1" stores the item id as the URL and needs no upload; any other source
                // keeps the local file path and starts an upload that replaces it.
                if (coursewareBean.getSourceType().equals("1")) {
                    materialName = coursewareBean.getTitle();
                    materialBean.setMaterialUrl(coursewareBean.getId());
                } else {
                    materialName = coursewareBean.getFileName();
                    materialBean.setMaterialName(materialName);
                    materialBean.setMaterialUrl(coursewareBean.getFilePath());
                    materialBean.setMaterialSize(coursewareBean.getLength() + "");
                    materialBean.setMaterialSuffix(coursewareBean.getSuffix());
                    uploadFile(materialBean);
                }
                mTvMeetCourse.setText(materialName);
                updataTextColor(mTvMeetCourse);
            }
        } else if (requestCode == 3001) {
            // The tag lists are cleared and refilled from the returned extras rather than merged
            // with the old selection.
            if (selectTagNameList != null) {
                selectTagNameList.clear();
            } else {
                selectTagNameList = new ArrayList<>();
            }
            if (selectTagIdList != null) {
                selectTagIdList.clear();
            } else {
                selectTagIdList = new ArrayList<>();
            }
            // 标签名称
            String tagNames = data.getStringExtra("selectTagNameList");
            if (!TextUtils.isEmpty(tagNames)) {
                // Duplicates are dropped while splitting, e.g. "a,b,a" yields [a, b].
                String[] tagArr = tagNames.split(",");
                for (String tag : tagArr) {
                    if (!selectTagNameList.contains(tag)) {
                        selectTagNameList.add(tag);
                    }
                }
            }
            // 标签id
            String selectTagIds = data.getStringExtra("selectTagIdList");
            if (!TextUtils.isEmpty(selectTagIds)) {
                String[] tagIdArr = selectTagIds.split(",");
                for (String tag : tagIdArr) {
                    if (!selectTagIdList.contains(tag)) {
                        selectTagIdList.add(tag);
                    }
                }
            }
            // Refreshes the label from the rebuilt name list.
            showTagStr();
        }
    }

    /**
     * Loading and empty states have no visual handling on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected AddBookingPresenter createPresenter() {
        return new AddBookingPresenter(this);
    }

    /**
     * A confirmed save shows a toast and closes the form.
     */
    @Override
    public void showSaveSuccess() {
        ToastUtil.getInstance().normal(this, "保存信息成功...");
        finish();
    }

    /**
     * Returning null leaves the base class without a target view.
     */
    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Disables the field and removes its compound drawables, so it no longer looks selectable.
     */
    private void setViewNotAvailable(TextView textView) {
        textView.setEnabled(false);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Covers apply only when none is set yet; the new type list replaces the old one and the
     * prefilled type is marked selected so the dialog shows it.
     */
    private void updateLoadLiveInfoView() {
        if (mLoadLiveInfoBean == null) {
            return;
        }
        setImageCover(mLoadLiveInfoBean.getCoverImgList(), "");
        typeList = mLoadLiveInfoBean.getTypeList();
        if (!TextUtils.isEmpty(liveTypeId)) {
            for (LiveTypeBean bean : typeList) {
                if (bean.getId().equals(liveTypeId)) {
                    bean.setSelect(true);
                }
            }
        }
        AcademicActivityInfo activityInfo = mLoadLiveInfoBean.getActivityInfo();
        updateActivityInfo(activityInfo);
    }

    /**
     * Each non-empty part of the activity overrides the matching field and disables its control;
     * the library material is stored as source "1", so it never waits for an upload.
     */
    private void updateActivityInfo(AcademicActivityInfo activityInfo) {
        if (activityInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(activityInfo.getTypeId()) && !TextUtils.isEmpty(activityInfo.getType())) {
            liveTypeId = activityInfo.getTypeId();
            liveType = activityInfo.getType();
            mTvLiveTypeName.setText(liveType);
            mTvLiveTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLlLiveType.setEnabled(false);
        }
        if (!TextUtils.isEmpty(activityInfo.getTitle())) {
            mRoomName = activityInfo.getTitle();
            mEtLiveTitle.setText(mRoomName);
            mEtLiveTitle.setEnabled(false);
            setViewNotAvailable(mEtLiveTitle);
        }

        if (!TextUtils.isEmpty(activityInfo.getLibraryId()) && !TextUtils.isEmpty(activityInfo.getLibraryTitle())) {
            materialBean = new MaterialBean();
            materialBean.setMaterialSource("1");
            materialBean.setMaterialUrl(activityInfo.getLibraryId());
            mTvMeetCourse.setText(activityInfo.getLibraryTitle());
            mLlMeetCourse.setEnabled(false);
            mTvMeetCourse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Unlike setImageCover, the first activity cover replaces any cover already set.
        if (activityInfo.getCoverImgList() != null
                && activityInfo.getCoverImgList().size() > 0) {
            mCoverPicUrl = activityInfo.getCoverImgList().get(0);
            if (!TextUtils.isEmpty(mCoverPicUrl)) {
                ImageLoader.getInstance().loadImageRound(this, mCoverPicUrl, mIvCover, TCUtils.dp2pxConvertInt(this, 6.0F), R.drawable.ic_default_image);
            }
        }
        // Recolors all labels because several may have changed above.
        updataTextColor();
    }

    /**
     * Courseware upload state, starting at STATE_UN_UPLOAD; saveInfo blocks while a source "2"
     * file is not at STATE_SUCCESS.
     */
    private int uploadFileSate = STATE_UN_UPLOAD;
    private static final int STATE_UN_UPLOAD = -1;
    private static final int STATE_UPLOADING = 1;
    private static final int STATE_SUCCESS = 2;

    /**
     * onBefore marks the upload running, onSuccess swaps the local path for the returned URL, and
     * onError resets the state.
     */
    private void uploadFile(MaterialBean bean) {
        if (bean == null) {
            return;
        }
        MaxLog.json(JsonUtil.toJsonString(bean));
        UploadFileManager.getInstance()
                .uploadFile(bean.getMaterialUrl(),
                        bean.getMaterialSuffix(),
                        new UploadRequestCallBack() {
                            @Override
                            public void onSuccess(FileData fileData) {
                                MaxLog.json(JsonUtil.toJsonString(fileData));
                                ToastUtil.getInstance().normal(AddMeetingAnchorActivity.this, "文件上传成功");
                                bean.setMaterialUrl(fileData.getUrl());
                                uploadFileSate = STATE_SUCCESS;
                            }

                            @Override
                            public void onBefore() {
                                uploadFileSate = STATE_UPLOADING;
                            }

                            @Override
                            public void onError(String err) {
                                ToastUtil.getInstance().normal(AddMeetingAnchorActivity.this, "文件上传失败");
                                // The material is cleared only if it is still the one being
                                // uploaded, so a newer pick is not lost when an older upload
                                // fails.
                                if (bean == materialBean) {
                                    materialBean = null;
                                    mTvMeetCourse.setText("");
                                    updataTextColor(mTvMeetCourse);
                                }
                                uploadFileSate = STATE_UN_UPLOAD;
                            }

                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onSuccess(List<String> list) {

                            }
                        });

    }

    /**
     * 拉取活动页展示内容
     */
    private void loadLiveInfo() {
        // Called from initData and again when the type dialog finds no list; on failure the server
        // message is shown as a toast.
        RoomManager.getInstance().loadAppointmentLiveInfo("1", recordId, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object result) {
                mLoadLiveInfoBean = (LoadLiveInfoBean) result;
                updateLoadLiveInfoView();
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                ToastUtil.getInstance().normal(AddMeetingAnchorActivity.this, errInfo);
            }
        });


    }

    /**
     * Allows a single image cropped to 16:9; only the first returned path is uploaded.
     */
    private void showPictureSelectDialog() {
        PictureSelector.create(this)
                .isSingleModel(true)
                .enableCrop(true)
                .withAspectRatio(16, 9)
                .forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List<String> mData) {
                        if (mData != null && mData.size() > 0) {
                            uploadImage(mData.get(0));
                        }
                    }
                });
    }

    /**
     * On success the cover URL and image are replaced; on failure the previous cover stays.
     */
    private void uploadImage(String filePath) {
        RoomManager.getInstance().updatePortrait(filePath, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object info) {
                if (info != null) {
                    UploadImageBean imageBean = (UploadImageBean) info;
                    mCoverPicUrl = imageBean.getUrl();
                    ImageLoader.getInstance().loadImageRound(AddMeetingAnchorActivity.this, mCoverPicUrl, mIvCover, TCUtils.dp2pxConvertInt(AddMeetingAnchorActivity.this, 6.0F), R.drawable.ic_default_image);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }
}
