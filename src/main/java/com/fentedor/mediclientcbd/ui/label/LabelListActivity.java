/*
 * Edits the set of labels attached to one member, whose id comes from the "memberId" intent extra.
 * The presenter loads three lists: the labels already chosen, a disease pick list and a custom
 * pick list. The chosen labels appear as chips in a flow layout, with a text input inside the last
 * chip. Taps on pick-list tags, typed entries, backspace and popup deletes all change the shared
 * mLableBeans list and then refresh the adapters. The isNeedCycle flag records whether anything
 * was edited, which decides whether cancel or back closes the screen at once or asks to save
 * first. Saving sends the whole list through the presenter, and showLabelSuccess then broadcasts
 * refresh events and closes with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.label;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.dialog.AlertDialog;
import com.zallalio.common.res.widget.flow.BaseFlowAdapter;
import com.zallalio.common.res.widget.flow.FlowLayout;
import com.zallalio.common.res.widget.flow.labelFlowLayout;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.CustomPopupWindow;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.service.SyncContactService;
import com.fentedor.mediclientcbd.ui.label.bean.LabelListBean;
import com.fentedor.mediclientcbd.ui.label.contract.LabelListContract;
import com.fentedor.mediclientcbd.ui.label.presenter.LabelListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of LabelListContract: the presenter built in createPresenter calls back into
 * showLabelListData, showLabelSuccess and the loading methods.
 */
public class LabelListActivity extends BaseSwileBackActivity<LabelListPresenter> implements LabelListContract.view {

    @BindView(R.id.flow_disease_layout)
    FlowLayout mFlowDiseaseLayout;
    @BindView(R.id.flow_label_layout)
    labelFlowLayout mFlowLabelLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.flow_custom_layout)
    FlowLayout mFlowCustomLayout;
    @BindView(R.id.tv_custom_label)
    TextView mTvCustomLabel;
    @BindView(R.id.tv_disease_title)
    TextView mTvDiseaseTitle;

    /**
     * mDiseaseAdapter and mCustomLableAdapter stay null until setDiseaseList and setCustomList
     * run. Code that notifies them does so only after a name match in their lists, and those lists
     * start empty.
     */
    private BaseFlowAdapter mDiseaseAdapter;
    private BaseFlowAdapter mLableAdapter;
    private BaseFlowAdapter mCustomLableAdapter;
    /**
     * Reassigned whenever the last chip or the standalone input view is inflated, and initListener
     * is attached again each time, so it always points at the most recently built input.
     */
    private EditText mEtContent;

    /**
     * True right after loading, when nothing has been edited. Any tap or edit sets it to false.
     * While it is true, the pick-list adapters derive each tag's selected state from mLableBeans.
     */
    private boolean isNeedCycle = true;
    private String mMemberId;
    /**
     * The three lists are replaced by the server lists on load. Entries are matched across the
     * lists only by exact label-name equality.
     */
    private List<LabelListBean.DataBean.MemberLabelDiseaseBean.PersonalLabelListBean> mDiseaseList = new ArrayList<>();
    private List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> mLableBeans = new ArrayList<>();
    private List<LabelListBean.DataBean.MemberLabelCustomBean.PersonalLabelListBean> mCustomList = new ArrayList<>();
    private Context mContext = this;
    /**
     * Height given to the scroll view that wraps the chip layout. It is recomputed on each layout
     * change and capped at maxLines rows.
     */
    private int labelHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    private int maxLines = 4;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_lable_list;
    }


    @Override
    protected LabelListPresenter createPresenter() {
        return new LabelListPresenter(this);
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, getExtras returns null. With an empty memberId nothing is loaded, the
        // lists stay empty and the pick-list adapters are never created.
        mMemberId = extras.getString("memberId");

        if (!TextUtils.isEmpty(mMemberId)) {
            mPresenter.getLabelList(mMemberId);
        }
    }

    @Override
    protected void initView() {
        // With no edits the screen closes directly; otherwise the save-or-discard dialog asks
        // first.
        findView(R.id.btn_cancel).setOnClickListener(v -> {
            if (isNeedCycle) {
                finish();
            } else {
                showAlertDialog();
            }
        });
        // Text still sitting in the input is added as a label before submitting, so the user does
        // not need to press enter first. Unlike the editor-action path, this does not mark
        // pick-list tags or clear the input.
        findView(R.id.btn_sure).setOnClickListener(v -> {
            String content = mEtContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                boolean isExits = false;
                // Scans the whole list without breaking; any exact match blocks the add.
                for (int i = 0; i < mLableBeans.size(); i++) {
                    LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean labelListBean = mLableBeans.get(i);

                    if (labelListBean.getLabelName().equals(content)) {
                        isExits = true;
                    }
                }
                if (!isExits) {
                    if (!TextUtils.isEmpty(content)) {
                        //根据系统标签和自定义标签中的同名标签确定新标签的类型
                        String type = "2";
                        for (int i = 0; i < mDiseaseList.size(); i++) {
                            LabelListBean.DataBean.MemberLabelDiseaseBean.PersonalLabelListBean labelListBean = mDiseaseList.get(i);
                            if (labelListBean.getLabelName().equals(content)) {

                                type = "1";
                                break;
                            }
                        }
                        for (int i = 0; i < mCustomList.size(); i++) {
                            LabelListBean.DataBean.MemberLabelCustomBean.PersonalLabelListBean personalLabelListBean = mCustomList.get(i);
                            if (personalLabelListBean.getLabelName().equals(content)) {
                                type = "2";
                                break;
                            }
                        }
                        mLableBeans.add(new LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean(content, type));
                    }
                }
            }

            // Submits even when the input was empty or held a duplicate; the list is sent as it
            // stands.
            mPresenter.sumbitLabel(mMemberId, mLableBeans);

        });


        mFlowLabelLayout.setVisibility(View.VISIBLE);
        // Each chip shows two states. Selected means white text on label_select_bg; otherwise it
        // uses the check background.
        mLableAdapter = new BaseFlowAdapter() {
            @Override
            public View getView(int position, ViewGroup parent) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_lable_flow_layout, parent, false);
                TextView mTvLable = (TextView) view.findViewById(R.id.tv_label);
                ConstraintLayout llLocation = (ConstraintLayout) view.findViewById(R.id.ll_location);
                mTvLable.setText(mLableBeans.get(position).getLabelName());
                LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean lableBean = mLableBeans.get(position);
                if (lableBean.isSelect()) {
                    mTvLable.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                    mTvLable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_select_bg));
                } else {
                    mTvLable.setTextColor(Color.parseColor("#BE3468"));
                    mTvLable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));
                }

                // A tap resolves in order. First, if this is the last chip and backspace has armed
                // it (clickDelete), it is removed. Otherwise, if the last chip is selected, only
                // that selection is cleared. Otherwise the tapped chip toggles: deselecting closes
                // its popup, and selecting opens a popup with a delete action.
                mTvLable.setOnClickListener(new View.OnClickListener() {
                    // Stored per listener, so each inflated chip keeps its own popup, and a later
                    // tap on the same chip can dismiss it.
                    private CustomPopupWindow mCustomPopupWindow;

                    @Override
                    public void onClick(View v) {
                        boolean select = lableBean.isSelect();
                        // Even just opening the popup counts as an edit, so leaving afterwards
                        // asks whether to save.
                        isNeedCycle = false;

                        boolean isClickDelete = lableBean.isClickDelete();

                        if (position == mLableBeans.size() - 1 && isClickDelete) {
                            removeLabelData(mLableBeans.size() - 1, lableBean);

                        } else {

                            // The list cannot be empty here, because a chip from it was tapped.
                            LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean lastLable = mLableBeans.get(mLableBeans.size() - 1);
                            if (lastLable.isSelect()) {
                                lastLable.setSelect(false);
                                lastLable.setClickDelete(false);
                                mLableAdapter.notifyDataChange();
                            } else if (select) {
                                lableBean.setSelect(false);
                                mTvLable.setTextColor(Color.parseColor("#BE3468"));
                                mTvLable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));
                                if (mCustomPopupWindow != null) {
                                    mCustomPopupWindow.dissmiss();
                                }
                            } else {
                                lableBean.setSelect(true);
                                mTvLable.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                                mTvLable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_select_bg));
                                // The dismiss listener restores the unselected state and style. An
                                // outside tap that closes the popup therefore leaves the chip
                                // unselected.
                                mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(mContext)
                                        .setView(R.layout.item_label_popwindow_view)
                                        .setBgDarkAlpha(0.7f)
                                        .setOnDissmissListener(() -> {
                                            lableBean.setSelect(false);
                                            mTvLable.setTextColor(Color.parseColor("#BE3468"));
                                            mTvLable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));
                                        }).create();
                                // The popup is centred horizontally over the chip, at chip x +
                                // width/2 - popup width/2. Example: x=100, width=80, popup
                                // width=120 gives 100+40-60=80. Its y sits above the chip at y -
                                // measured height - 2*top padding. Example: y=500, height=60,
                                // padding=8 gives 424.
                                int[] location = new int[2];
                                mTvLable.getLocationOnScreen(location);
                                mCustomPopupWindow
                                        .showAtLocation(llLocation,
                                                Gravity.NO_GRAVITY,
                                                (location[0] + (mTvLable.getWidth() / 2) - (mCustomPopupWindow.getWidth() / 2)),
                                                (location[1] - mTvLable.getMeasuredHeight() - mTvLable.getPaddingTop() * 2));


                                if (mCustomPopupWindow != null) {
                                    // Removes this chip's entry and its pick-list selection, then
                                    // dismisses the popup, which also runs the dismiss listener on
                                    // the removed bean.
                                    mCustomPopupWindow.getView(R.id.tv_delete)
                                            .setOnClickListener(v1 -> {
                                                removeLabelData(position, lableBean);
                                                mCustomPopupWindow.dissmiss();
                                            });
                                }
                            }
                        }
                    }
                });

                // The input lives inside the last chip's layout, so typed text sits right after
                // the chips. It is registered again on every rebuild because notifyDataChange
                // inflates fresh views.
                if (position == mLableBeans.size() - 1) {
                    mEtContent = (EditText) view.findViewById(R.id.et_content);
                    mEtContent.setVisibility(View.VISIBLE);
                    initListener();
                }
                return view;
            }

            @Override
            public View getView(ViewGroup parent) {
                // Overload without a position: it inflates only an input, registers it as
                // mEtContent and returns the EditText itself as the view.
                View view = LayoutInflater.from(mContext).inflate(R.layout.label_edit_text_view, parent, false);
                EditText etContent = (EditText) view.findViewById(R.id.et_content);
                mEtContent = etContent;
                initListener();
                return mEtContent;

            }

            @Override
            public int getCount() {
                // Reads the field on each call, so replacing mLableBeans in showLabelListData
                // takes effect on the next notifyDataChange.
                return mLableBeans != null ? mLableBeans.size() : 0;
            }
        };

        mFlowLabelLayout.setAdapter(mLableAdapter);
        // Height is row height times visible rows plus 10dp, with rows capped at maxLines.
        // Example: 40px rows and a 30px 10dp at 3x density give 2 lines = 110px, and 6 lines =
        // 4*40+30 = 190px.
        mFlowLabelLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mFlowLabelLayout.getLines() < maxLines) {
                labelHeight = (mFlowLabelLayout.getMaxHeight() * mFlowLabelLayout.getLines()) + ScreenUtils.dip2px(LabelListActivity.this, 10);
            } else {
                labelHeight = (mFlowLabelLayout.getMaxHeight() * maxLines) + ScreenUtils.dip2px(LabelListActivity.this, 10);
            }

            // Applied after a 50 ms delay, outside the layout pass. LinearLayout params are used,
            // so the scroll view's parent must be a LinearLayout. Scrolling to the bottom keeps
            // the input row in view.
            new Handler().postDelayed(() -> {
                mNestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, labelHeight));
                mNestedScrollView.fullScroll(View.FOCUS_DOWN);
            }, 50);

        });


    }

    private void initListener() {
        // Backspace on an empty input works in two presses. The first arms the last chip (select
        // plus clickDelete) and the second removes it. Text in the input is left to normal
        // deletion.
        mEtContent.setOnKeyListener((v, keyCode, event) -> {
            if (event != null && KeyEvent.KEYCODE_DEL == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {


                if (TextUtils.isEmpty(mEtContent.getText().toString().trim()) && mLableBeans.size() > 0) {
                    LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean personalLabelListBean = mLableBeans.get(mLableBeans.size() - 1);
                    if (personalLabelListBean.isSelect()) {
                        removeLabelData(mLableBeans.size() - 1, personalLabelListBean);
                    } else {
                        personalLabelListBean.setSelect(true);
                        personalLabelListBean.setClickDelete(true);
                        mLableAdapter.notifyDataChange();
                    }
                    // The chips were just rebuilt, along with the input inside the last one, so
                    // the keyboard is requested again for the current mEtContent.
                    KeyboardUtils.showSoftInput(mEtContent, 2);
                }


            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        });

        // 软键盘的发送、完成和回车事件
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            // Send, done and a hardware enter key-down all commit the typed text as a new label.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                String content = mEtContent.getText().toString().trim();
                boolean isExits = false;

                // Marked as an edit even if the text turns out empty or duplicate.
                isNeedCycle = false;

                for (int i = 0; i < mLableBeans.size(); i++) {
                    LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean labelListBean = mLableBeans.get(i);

                    if (labelListBean.getLabelName().equals(content)) {
                        isExits = true;
                    }
                }


                // A duplicate or empty entry adds nothing. A duplicate only clears the input,
                // while empty text leaves it as is.
                if (!isExits) {
                    if (!TextUtils.isEmpty(content)) {
                        //选中系统标签和自定义标签中的同名标签,并确定新标签的类型
                        String type = "2";
                        // A name match also marks that pick-list tag as selected, so both views
                        // agree. The type rule matches the confirm button: custom matches override
                        // disease matches.
                        for (int i = 0; i < mDiseaseList.size(); i++) {
                            LabelListBean.DataBean.MemberLabelDiseaseBean.PersonalLabelListBean labelListBean = mDiseaseList.get(i);
                            if (labelListBean.getLabelName().equals(content)) {
                                labelListBean.setSelect(true);
                                mDiseaseAdapter.notifyDataChange();
                                type = "1";
                                break;
                            }
                        }
                        for (int i = 0; i < mCustomList.size(); i++) {
                            LabelListBean.DataBean.MemberLabelCustomBean.PersonalLabelListBean personalLabelListBean = mCustomList.get(i);
                            if (personalLabelListBean.getLabelName().equals(content)) {
                                personalLabelListBean.setSelect(true);
                                mCustomLableAdapter.notifyDataChange();
                                type = "2";
                                break;
                            }
                        }
                        mLableBeans.add(new LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean(content, type));
                        mLableAdapter.notifyDataChange();
                        //清空输入框


                        mEtContent.getText().clear();
                        // Focus is requested again so typing can continue straight into the next
                        // label.
                        mEtContent.setFocusable(true);
                        mEtContent.requestFocus();
                    }
                } else {
                    mEtContent.getText().clear();
                    mEtContent.setFocusable(true);
                    mEtContent.requestFocus();
                }
                boolean isSoftShowing = KeyboardUtils.isSoftInputVisible(this);
                if (isSoftShowing) {
                    KeyboardUtils.showSoftInput(mEtContent, 2);
                }
                // Consumes the action so the keyboard's default handling does not run.
                return true;


            }
            return false;
        });
        mEtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text gets the chip-like lable_bg background; empty input turns
                // transparent.
                if (s.length() > 0) {
                    mEtContent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lable_bg));

                } else {
                    mEtContent.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }

        });

    }

    /**
     * The position must be the index of lableBean in mLableBeans. After removing it, clears the
     * selected flag on the first name match in each pick list. Those adapters are notified only on
     * a match, which requires that list to have been loaded.
     */
    private void removeLabelData(int currentPosition, LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean lableBean) {
        mLableBeans.remove(currentPosition);
        mLableAdapter.notifyDataChange();
        isNeedCycle = false;
        for (int j = 0; j < mDiseaseList.size(); j++) {
            LabelListBean.DataBean.MemberLabelDiseaseBean.PersonalLabelListBean diseaseItem = mDiseaseList.get(j);
            if (diseaseItem.getLabelName().equals(lableBean.getLabelName())) {
                diseaseItem.setSelect(false);
                mDiseaseAdapter.notifyDataChange();
                break;
            }
        }

        for (int j = 0; j < mCustomList.size(); j++) {
            LabelListBean.DataBean.MemberLabelCustomBean.PersonalLabelListBean diseaseItem = mCustomList.get(j);
            if (diseaseItem.getLabelName().equals(lableBean.getLabelName())) {
                diseaseItem.setSelect(false);
                mCustomLableAdapter.notifyDataChange();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the cancel button: no edits closes at once, otherwise the save dialog asks
        // first.
        if (isNeedCycle) {
            finish();
        } else {
            showAlertDialog();
        }

    }

    /**
     * mLableBeans is replaced before the pick lists are built, and isNeedCycle is reset to true.
     * While nothing has been edited, each disease or custom tag marks itself selected when its
     * name is in the chosen list.
     */
    @Override
    public void showLabelListData(LabelListBean.DataBean bean) {
        mLableBeans = bean.getMemberLabelSelect().getPersonalLabelList();
        isNeedCycle = true;
        mLableAdapter.notifyDataChange();
        setDiseaseList(bean.getMemberLabelDisease());
        setCustomList(bean.getMemberLabelCustom());

    }

    private void setCustomList(LabelListBean.DataBean.MemberLabelCustomBean memberLabelCustom) {
        // With no custom section, the title, list and adapter stay as before.
        if (memberLabelCustom == null) {
            return;
        }
        mTvCustomLabel.setText(memberLabelCustom.getLabelTitle());
        mCustomList = memberLabelCustom.getPersonalLabelList();
        mCustomLableAdapter = new BaseFlowAdapter() {
            @Override
            public View getView(int position, ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(mContext);

                TextView tagTv = (TextView) inflater.inflate(R.layout.item_system_flow_layout, parent, false);
                tagTv.setText(mCustomList.get(position).getLabelName());
                LabelListBean.DataBean.MemberLabelCustomBean.PersonalLabelListBean customBean = mCustomList.get(position);

                // This only ever sets tags to selected, never back. Once an edit makes isNeedCycle
                // false, tag state comes only from the tap handlers.
                if (isNeedCycle) {
                    for (int i = 0; i < mLableBeans.size(); i++) {
                        LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean labelListBean = mLableBeans.get(i);
                        if (labelListBean.getLabelName().equals(customBean.getLabelName())) {
                            customBean.setSelect(true);
                        }
                    }

                }

                if (!customBean.isSelect()) {
                    tagTv.setTextColor(Color.parseColor("#7D7D7D"));
                    tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_normal_bg));
                } else {

                    tagTv.setTextColor(Color.parseColor("#BE3468"));
                    tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));

                }

                // Deselecting removes the first chosen label with the same name. Selecting appends
                // a new label of type "2". Each change refreshes the chip layout.
                tagTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean select = customBean.isSelect();
                        // Requesting the soft input again keeps the keyboard on mEtContent after
                        // the tap, if it was already up.
                        boolean isSoftShowing = KeyboardUtils.isSoftInputVisible(LabelListActivity.this);
                        if (isSoftShowing) {
                            KeyboardUtils.showSoftInput(mEtContent, 2);
                        }
                        if (select) {
                            isNeedCycle = false;
                            tagTv.setTextColor(Color.parseColor("#7D7D7D"));
                            tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_normal_bg));
                            customBean.setSelect(false);
                            for (int i = 0; i < mLableBeans.size(); i++) {
                                LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean labelListBean = mLableBeans.get(i);
                                if (labelListBean.getLabelName().equals(customBean.getLabelName())) {
                                    mLableBeans.remove(i);
                                    mLableAdapter.notifyDataChange();
                                    break;
                                }
                            }

                        } else {
                            isNeedCycle = false;
                            tagTv.setTextColor(Color.parseColor("#BE3468"));
                            tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));
                            customBean.setSelect(true);
                            mLableBeans.add(new LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean(customBean.getLabelName(), "2"));
                            mLableAdapter.notifyDataChange();
                        }

                    }

                });
                return tagTv;
            }

            @Override
            public int getCount() {
                return mCustomList.size();
            }
        };
        mFlowCustomLayout.setAdapter(mCustomLableAdapter);
    }

    private void setDiseaseList(LabelListBean.DataBean.MemberLabelDiseaseBean memberLabelDisease) {
        // With no disease section, the title, list and adapter stay as before.
        if (memberLabelDisease == null) {
            return;
        }
        mTvDiseaseTitle.setText(memberLabelDisease.getLabelTitle());
        mDiseaseList = memberLabelDisease.getPersonalLabelList();

        // Same behaviour as the custom adapter, except that selecting a tag appends a label of
        // type "1".
        mDiseaseAdapter = new BaseFlowAdapter() {
            @Override
            public View getView(int position, ViewGroup parent) {

                LayoutInflater inflater = LayoutInflater.from(mContext);
                TextView tagTv = (TextView) inflater.inflate(R.layout.item_system_flow_layout, parent, false);
                LabelListBean.DataBean.MemberLabelDiseaseBean.PersonalLabelListBean diseaseBean = mDiseaseList.get(position);
                tagTv.setText(diseaseBean.getLabelName());


                // This only ever sets tags to selected, never back. Once an edit makes isNeedCycle
                // false, tag state comes only from the tap handlers.
                if (isNeedCycle) {
                    for (int i = 0; i < mLableBeans.size(); i++) {
                        LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean labelListBean = mLableBeans.get(i);
                        if (labelListBean.getLabelName().equals(diseaseBean.getLabelName())) {
                            diseaseBean.setSelect(true);
                        }
                    }

                }


                if (!diseaseBean.isSelect()) {
                    tagTv.setTextColor(Color.parseColor("#7D7D7D"));
                    tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_normal_bg));
                } else {

                    tagTv.setTextColor(Color.parseColor("#BE3468"));
                    tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));
                }
                tagTv.setOnClickListener(v -> {


                    boolean select = diseaseBean.isSelect();

                    // Set before either branch, so both selecting and deselecting count as an
                    // edit.
                    isNeedCycle = false;
                    boolean isSoftShowing = KeyboardUtils.isSoftInputVisible(LabelListActivity.this);
                    if (isSoftShowing) {
                        KeyboardUtils.showSoftInput(mEtContent, 2);
                    }
                    if (select) {
                        tagTv.setTextColor(Color.parseColor("#7D7D7D"));
                        tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_normal_bg));
                        diseaseBean.setSelect(false);

                        // Removes only the first chosen label whose name matches, then stops.
                        for (int i = 0; i < mLableBeans.size(); i++) {
                            LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean labelListBean = mLableBeans.get(i);

                            if (labelListBean.getLabelName().equals(diseaseBean.getLabelName())) {
                                mLableBeans.remove(i);
                                mLableAdapter.notifyDataChange();
                                break;
                            }
                        }

                    } else {
                        tagTv.setTextColor(Color.parseColor("#BE3468"));
                        tagTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_check_bg));
                        diseaseBean.setSelect(true);
                        mLableBeans.add(new LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean(diseaseBean.getLabelName(), "1"));
                        mLableAdapter.notifyDataChange();
                    }
                });
                return tagTv;
            }

            @Override
            public int getCount() {
                return mDiseaseList.size();
            }
        };

        mFlowDiseaseLayout.setAdapter(mDiseaseAdapter);

    }


    @Override
    public void showLabelSuccess() {
        ToastUtils.showShort("保存成功");
        RxBus.getDefault().post("EVENT_REFRESH_PATIENT_LIST", "");
        RxBus.getDefault().post("refresh_contact_lits", new RefreshEvent(true));
        SyncContactService.start(AppCache.getContext());
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public void hideLoading() {
        hideLoadView();
    }


    @Override
    public void showLoading(String title) {
        showLoadView(title);
    }

    @Override
    public void showEmpty(String errMessage) {

    }

    /**
     * The dialog cannot be cancelled, so the user must pick save or discard. Save submits and
     * leaves closing to showLabelSuccess; on a failed submit the screen stays open. Discard closes
     * without submitting.
     */
    private void showAlertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_label_save_cancel)
                .show();
        alertDialog.setCancelable(false);
        alertDialog.setOnClickListener(R.id.tv_dialog_save, v -> {
            mPresenter.sumbitLabel(mMemberId, mLableBeans);
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.tv_dialog_no_save, v -> {
            alertDialog.dismiss();
            finish();
        });
    }


}
