/*
 * Shows the signed-in user's contacts as an alphabetically indexed list, chosen by the "type"
 * intent extra: "3" for customers and "4" for patients. For type "4" it also loads label,
 * community and group filters, and it turns on multi-select with bulk actions (notify, health
 * education, group chat, grouping) once any filter is active. The presenter delivers results back
 * through the contract's show methods, and the label response is what triggers the first patient
 * list request. Selections are handed to and from other screens through the "selects" key of the
 * "spselects" SharedPreferences file, which is cleared on back navigation and in onDestroy. The
 * activity also registers with RxBus so a tagged event can reload the patient list.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.widget.LoadingDialog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.data.home.HomeData;
import com.fentedor.mediclientcbd.data.home.HomeServiceData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyCustomerContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.MyCustomerPresenter;
import com.fentedor.mediclientcbd.ui.form.doctor.DeleteCustomerActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.DoctorNoticeActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.HealthEducationActivity;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerListItemAdapter;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectItemDecoration;
import com.fentedor.mediclientcbd.ui.tag.TagManagerActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 我的客户
 */

public class MyCustomerActivity extends BaseSwileBackActivity<MyCustomerContract.presenter> implements MyCustomerContract.view, SelectCustomerListItemAdapter.OnIndexItemClickListener {
    @BindView(R.id.customer_recyclerview_layout) RelativeLayout customer_recyclerview_layout;
    @BindView(R.id.linNoCustomer) LinearLayout linNoCustomer;
    @BindView(R.id.tvAddCustomer) TextView tvAddCustomer;
    @BindView(R.id.btn_add) StateButton btnAdd;
    @BindView(R.id.ll_disease_type) LinearLayout llTopView;
    @BindView(R.id.rl_top_view_group) LinearLayout rl_top_view_group;
    @BindView(R.id.rl_top_view) RelativeLayout rlTopView;
    @BindView(R.id.iv_arrow) ImageView ivArrow;
    @BindView(R.id.tvDisease) TextView tvDisease;
    @BindView(R.id.iv_tag_sx) ImageView iv_tag_sx;
    @BindView(R.id.iv_tag) ImageView ivTag;
    @BindView(R.id.mIndexableLayout) RecyclerView mIndexableLayout;
    @BindView(R.id.cpOverlay) ShapeTextView cpOverlay;
    @BindView(R.id.cpSideIndexBar) FastIndexView cpSideIndexBar;
    @BindView(R.id.qs_layout) LinearLayout qsLayout;
    /**
     * Count row next to the confirm button; it is made visible only in choice mode, where the
     * bulk-action bar is hidden instead.
     */
    @BindView(R.id.select_count_ll) LinearLayout select_count_ll;
    @BindView(R.id.qs_text) TextView qs_text;
    @BindView(R.id.tv_select_num) TextView tv_select_num;
    @BindView(R.id.qs_image) ImageView qs_image;
    /**
     * Bulk-action bar (notify, education, group chat, grouping); it is shown only for type "4"
     * with an active filter and outside choice mode.
     */
    @BindView(R.id.bottom_btn) LinearLayout bottom_btn;
    @BindView(R.id.yjtz_btn) TextView yjtz_btn;
    @BindView(R.id.btn_confirm) StateButton btn_confirm;
    @BindView(R.id.jkjy_btn) TextView jkjy_btn;
    @BindView(R.id.jqgt_btn) TextView jqgt_btn;
    @BindView(R.id.szfz_btn) TextView szfz_btn;
    @BindView(R.id.szfz_btn_list) TextView szfz_btn_list;
    /**
     * Shared dropdown container used by every filter header; each show method toggles it, and
     * tapping its own background closes it through showClearDialog.
     */
    @BindView(R.id.bq_dialog_layout) LinearLayout bq_dialog_layout;
    @BindView(R.id.ll_disease_jw_type) LinearLayout jwllTopView;
    @BindView(R.id.jw_iv_arrow) ImageView jwivArrow;
    @BindView(R.id.jwtvDisease) TextView jwtvDisease;
    @BindView(R.id.ll_disease_age_type) LinearLayout agellTopView;
    @BindView(R.id.age_iv_arrow) ImageView ageivArrow;
    @BindView(R.id.agetvDisease) TextView agetvDisease;
    @BindView(R.id.ll_disease_sex_type) LinearLayout sexllTopView;
    @BindView(R.id.sex_iv_arrow) ImageView sexivArrow;
    @BindView(R.id.sextvDisease) TextView sextvDisease;

    DiseaseTypeView diseaseTypeView;
    DiseaseTypeView jwdiseaseTypeView;
    DiseaseTypeView agediseaseTypeView;
    DiseaseTypeView sexdiseaseTypeView;
    private SelectCustomerListItemAdapter mAdapter;
    private LayoutInflater mInflater;
    private UserModel userModel;
    /**
     * Backing list for the adapter and the index decoration; each row's status is 1 when checked
     * and 0 otherwise, and every bulk action reads those statuses.
     */
    private List<ContactsData> contacts;
    private TextView tvEdit;
    private String title;
    private String addCustomerHint;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Replaced in initTitle by the "type" extra; initView, initData and the list callbacks all
     * branch on it, with "4" enabling the patient filters.
     */
    private String type = "-1";
    private List<Object> jwlabelsList = new ArrayList<Object>();
    /**
     * These four lists are reassigned on every label map response; the panel's updateData callback
     * reads the fields, so it always sees the latest lists.
     */
    private List<DiseaseTypeViewNew.DiseaseLabelBean> labels = new ArrayList<>();
    private List<DiseaseTypeViewNew.DiseaseLabelBean> jwlabels = new ArrayList<>();
    private List<DiseaseTypeViewNew.DiseaseLabelBean> agelabels = new ArrayList<>();
    private List<DiseaseTypeViewNew.DiseaseLabelBean> sexlabels = new ArrayList<>();
    private List<Object> grouplabelsList = new ArrayList<Object>();
    private boolean isSearch = false;
    /**
     * Filter values sent to getCustomerListNew, each a comma-joined string built in updateData; an
     * empty string means that filter is off, and for type "4" any non-empty one switches the list
     * into selection mode.
     */
    public String bzText = "";
    public String jwText = "";
    public String ageText = "";
    public String sexText = "";
    /**
     * Holds at most one group id, set by tapping a group chip and emptied again when the group
     * screen returns with request code 100.
     */
    public String groupIds = "";
    /**
     * True when launched with the "isChoiceSel" extra; in that mode selects mirrors the checked
     * rows and the confirm button writes it back to the preferences.
     */
    public boolean isChoiceSel = false;
    /**
     * Selections that may span several list reloads; unlike row statuses it survives filter
     * changes and is persisted as JSON under "selects".
     */
    private List<ContactsData> selects = new ArrayList<>();
    /**
     * Created only on the type "4" path of initData; the request callbacks check it for null
     * before showing or hiding it.
     */
    protected LoadingDialog mLoadingDialog;
    public DiseaseTypeViewNew diseaseTypeViewNew;
    /**
     * Read from the "is_single_choice" extra on each type "4" list load; when true a row tap
     * returns that row instead of opening a chat.
     */
    public boolean isSingleChoice = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        btnAdd.setOnClickListener(this);
        tvAddCustomer.setText(addCustomerHint);
        // Kept as a field because onIndexChanged scrolls through this manager to the first row for
        // a letter.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //使用indexableLayout
        mIndexableLayout.setHasFixedSize(true);
        // Decoration and adapter both receive the contacts reference held at this moment;
        // showCustomerListView later changes that list in place and also passes it to the adapter
        // through setDatas.
        mIndexableLayout.addItemDecoration(new SelectItemDecoration(this, contacts), 0);
        mAdapter = new SelectCustomerListItemAdapter(this, type, contacts, mPresenter, false);
        cpSideIndexBar.setOverlayTextView(cpOverlay);
        mIndexableLayout.setLayoutManager(linearLayoutManager);
        mIndexableLayout.setAdapter(mAdapter);
        mAdapter.setOnIndexItemClickListener(this);
        RelativeLayout mTitle = findViewById(R.id.title_top_floating);
        TextView mTvTitle = findViewById(R.id.title_top_floating_item_name);
        mAdapter.addOnScrollListener(this, mIndexableLayout, mTitle, mTvTitle);
        // Letters picked on the side bar go to onIndexChanged, which jumps to the first row whose
        // sort letter matches.
        cpSideIndexBar.setListener(new FastIndexView.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                onIndexChanged(letter);
            }
        });
        // The activity is the click listener for every control below, and onClick dispatches on
        // the view id.
        llTopView.setOnClickListener(this);
        jwllTopView.setOnClickListener(this);
        agellTopView.setOnClickListener(this);
        sexllTopView.setOnClickListener(this);
        iv_tag_sx.setOnClickListener(this);
        ivTag.setOnClickListener(this);
        this.qs_image.setOnClickListener(this);
        this.yjtz_btn.setOnClickListener(this);
        this.jkjy_btn.setOnClickListener(this);
        this.jqgt_btn.setOnClickListener(this);
        this.szfz_btn.setOnClickListener(this);
        this.qsLayout.setOnClickListener(this);
        this.szfz_btn_list.setOnClickListener(this);
        this.bq_dialog_layout.setOnClickListener(this);
        this.btn_confirm.setOnClickListener(this);
        this.tv_select_num.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        // Only "3" and "4" set a title and an empty-list hint; any other value leaves both unset.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "3":
                title = CommonUtil.getString(R.string.my_customer);
                addCustomerHint = CommonUtil.getString(R.string.add_customer);
                break;
            case "4":
                title = CommonUtil.getString(R.string.my_patient);
                addCustomerHint = CommonUtil.getString(R.string.please_add_patient);
                break;
            default:
                break;
        }
        titleBar.setNavTitle(title);
        // The right-hand text gets the id R.id.right, which onClick handles together with btn_add;
        // it stays hidden until a non-empty list arrives.
        tvEdit = titleBar.setNavRightText(R.string.edit, R.id.right, this);
        tvEdit.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        tvEdit.setVisibility(View.GONE);
    }

    @Override
    protected MyCustomerContract.presenter createPresenter() {
        return new MyCustomerPresenter(this);
    }

    @Override
    protected void initData() {
        try {
            // The RxBus registration here is paired with the unregister call in onDestroy and is
            // what lets updatePatientList receive its tagged event.
            contacts = new ArrayList<>();
            RxBus.getDefault().register(this);
            // For patients the list is not requested here: it is requested in
            // showPatientLabelMapView once the labels arrive, so the filter panel and the first
            // list load together while the loading dialog is shown.
            if (type.equals("4")) {
                //病人数据初始化加载
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this);
                    mLoadingDialog.show();
                }
                mPresenter.getLabelMap();
                qryListGroup();
                rlTopView.setVisibility(View.VISIBLE);
                tvAddCustomer.setText("病人列表加载中...");
                btnAdd.setVisibility(View.GONE);
                if (getIntent().getBooleanExtra("isChoiceSel", false)) {
                    //原选项
                    String json = getSharedPreferences("spselects", 0).getString("selects", "[]");
                    Type listType = new TypeToken<List<ContactsData>>() {
                    }.getType();
                    List<ContactsData> selList = new Gson().fromJson(json, listType);
                    selects.clear();
                    selects.addAll(selList);
                    isChoiceSel = true;
                }
            } else {
                // Customers are loaded at once, with every filter string still empty.
                mPresenter.getCustomerListNew(type, bzText, jwText, ageText, sexText, groupIds);
            }
            userModel = ProfileManager.getInstance().getUserModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with 3 stored selections the count reads "3人︿" and the button shows the confirm
     * text followed by 3 at full opacity; with none, the count is blank and the button is disabled
     * at 0.35 alpha.
     */
    private void setConfirmStatus() {
        int count = selects.size();
        if (count > 0) {
            tv_select_num.setText(count + "人︿");
            btn_confirm.setEnabled(true);
            btn_confirm.setText(CommonUtil.getString(R.string.determine) + count);
            btn_confirm.setAlpha(1f);
        } else {
            tv_select_num.setText("");
            btn_confirm.setEnabled(false);
            btn_confirm.setText(CommonUtil.getString(R.string.determine));
            btn_confirm.setAlpha(0.35f);
        }
    }

    /**
     * Opening points the disease arrow up; closing resets all arrows through tag 5. Tag 1 is then
     * passed to the panel whether it opened or closed.
     */
    private void showDiseaseDialog() {
        //弹窗 标签信息
        if (bq_dialog_layout.getVisibility() == View.VISIBLE) {
            bq_dialog_layout.setVisibility(View.GONE);
            fnCheckIvArrow(5);
        } else {
            bq_dialog_layout.setVisibility(View.VISIBLE);
            fnCheckIvArrow(1);
        }
        if (diseaseTypeViewNew != null) {
            diseaseTypeViewNew.setDataTag(1);
        }
    }

    /**
     * Same toggle as showDiseaseDialog, using tag 2 for the community section.
     */
    private void showJWDiseaseDialog() {
        //弹窗 标签信息
        if (bq_dialog_layout.getVisibility() == View.VISIBLE) {
            bq_dialog_layout.setVisibility(View.GONE);
            fnCheckIvArrow(5);
        } else {
            bq_dialog_layout.setVisibility(View.VISIBLE);
            fnCheckIvArrow(2);
        }
        if (diseaseTypeViewNew != null) {
            diseaseTypeViewNew.setDataTag(2);
        }
    }

    /**
     * Same toggle as showDiseaseDialog, using tag 3 for the age section.
     */
    private void showAgeDiseaseDialog() {
        //弹窗 标签信息
        if (bq_dialog_layout.getVisibility() == View.VISIBLE) {
            bq_dialog_layout.setVisibility(View.GONE);
            fnCheckIvArrow(5);
        } else {
            bq_dialog_layout.setVisibility(View.VISIBLE);
            fnCheckIvArrow(3);
        }
        if (diseaseTypeViewNew != null) {
            diseaseTypeViewNew.setDataTag(3);
        }
    }

    /**
     * Same toggle as showDiseaseDialog, using tag 4 for the sex section.
     */
    private void showSexDiseaseDialog() {
        //弹窗 标签信息
        if (bq_dialog_layout.getVisibility() == View.VISIBLE) {
            bq_dialog_layout.setVisibility(View.GONE);
            fnCheckIvArrow(5);
        } else {
            bq_dialog_layout.setVisibility(View.VISIBLE);
            fnCheckIvArrow(4);
        }
        if (diseaseTypeViewNew != null) {
            diseaseTypeViewNew.setDataTag(4);
        }
    }

    /**
     * Unlike the four header toggles, this resets every arrow whether the panel opens or closes,
     * and gives the panel tag 5.
     */
    private void showSXDiseaseDialog() {
        //弹窗 标签信息
        if (bq_dialog_layout.getVisibility() == View.VISIBLE) {
            bq_dialog_layout.setVisibility(View.GONE);
        } else {
            bq_dialog_layout.setVisibility(View.VISIBLE);

        }
        fnCheckIvArrow(5);
        if (diseaseTypeViewNew != null) {
            diseaseTypeViewNew.setDataTag(5);
        }
    }

    private void showClearDialog() {
        bq_dialog_layout.setVisibility(View.GONE);
        fnCheckIvArrow(5);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_tag:
                ActivityStartUtil.gotoActivity(this, TagManagerActivity.class);
                break;
            case R.id.iv_tag_sx:
                //标签弹窗
                this.showSXDiseaseDialog();
                break;
            case R.id.qs_image:
            case R.id.qs_text:
            case R.id.qs_layout:
                // The select-all control sets every row's status from the flag and then shows the
                // count; for example, with 12 rows the label becomes "取消全选(12)", and after
                // clearing it becomes "全选(0)".
                isSelCheckQs = !isSelCheckQs;
                if (!isSelCheckQs) {
                    qs_image.setImageResource(setIndexRes(0));
                    qs_text.setText("全选");
                } else {
                    qs_image.setImageResource(setIndexRes(1));
                    qs_text.setText("取消全选");
                }
                for (int i = 0; i < contacts.size(); i++) {
                    contacts.get(i).setStatus(isSelCheckQs ? 1 : 0);
                }
                if (!isSelCheckQs) {
                    qs_image.setImageResource(setIndexRes(0));
                    qs_text.setText("全选(0)");
                } else {
                    qs_image.setImageResource(setIndexRes(1));
                    qs_text.setText("取消全选(" + contacts.size() + ")");
                }
                // In choice mode, selecting all adds only rows whose user id is not yet in
                // selects, so selections made under other filters are kept; deselecting all
                // empties selects entirely, including entries outside the current list.
                if (isChoiceSel) {
                    //原选项
                    if (isSelCheckQs) {
                        // Below API 24 the merge is skipped, so selects gains nothing from
                        // select-all there. Collectors.toMap needs the user ids in selects to be
                        // unique, or it throws IllegalStateException.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Map<String, ContactsData> collect = selects.stream().collect(Collectors.toMap(ContactsData::getUserId, data -> data));
                            for (int i = 0; i < contacts.size(); i++) {
                                ContactsData data = contacts.get(i);
                                if (data.getStatus() == 1) {
                                    //新选中项
                                    ContactsData alreadySelected = collect.get(data.getUserId());
                                    if (alreadySelected == null) {
                                        //过添加新选中项不存在选中集中
                                        selects.add(data);
                                    }
                                }
                            }
                        }
                    } else {
                        //清空
                        selects.clear();
                    }
                    setConfirmStatus();
                }
                // Row statuses changed above are drawn only after this full refresh.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_add:
            case R.id.right:
                // Passes the user ids of every row currently shown, checked or not.
                mPresenter.editCustomer(type, getCurrentList());
                break;
            case R.id.yjtz_btn:
                //一键通知
                selGotoActivity("10");
                break;
            case R.id.btn_confirm:
            case R.id.tv_select_num:
                // Confirm saves selects and returns RESULT_OK with an empty intent, so the caller
                // must read the result from the preferences. The count row saves selects too but
                // opens the removal screen with request code 999, and onActivityResult reloads
                // selects from the preferences when it returns.
                if (view.getId() == R.id.btn_confirm) {
                    //原选项
                    String str = new Gson().toJson(selects);
                    SharedPreferences.Editor editor = getSharedPreferences("spselects", 0).edit();
                    editor.putString("selects", str); //以键值对的形式存储
                    editor.apply();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                } else {
                    String str = new Gson().toJson(selects);
                    SharedPreferences.Editor editor = getSharedPreferences("spselects", 0).edit();
                    editor.putString("selects", str); //以键值对的形式存储
                    editor.apply();
                    ActivityStartUtil.gotoActivityReSult(MyCustomerActivity.this, DeleteCustomerActivity.class, new Bundle(), 999);
                }
                break;
            case R.id.jkjy_btn:
                //健康宣教
                selGotoActivity("13");
                break;
            case R.id.jqgt_btn:
                //加群沟通
                try {
                    // Checked exceptions from building the JSON body are printed, and no request
                    // is sent.
                    createChatGroup();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.szfz_btn:
                //设置分组
                try {
                    fzCreateCustomerActivity();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.szfz_btn_list:
                //设置分组
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "4");
                    // Request code 100 makes onActivityResult clear the group filter and reload
                    // the group chips.
                    gotoActivityReSult(FzCustomerActivity.class, bundle, 100);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Each filter header toggles the shared panel and passes it its own section number.
            case R.id.ll_disease_type:
                this.showDiseaseDialog();
                break;
            case R.id.ll_disease_jw_type:
                //社区弹窗
                this.showJWDiseaseDialog();
                break;
            case R.id.ll_disease_age_type:
                this.showAgeDiseaseDialog();
                break;
            case R.id.ll_disease_sex_type:
                this.showSexDiseaseDialog();
                break;
            case R.id.bq_dialog_layout:
                this.showClearDialog();
                break;
        }
    }

    /**
     * The saved selection is removed before leaving so that a later choice-mode launch does not
     * restore it.
     */
    @Override
    public void navLeftOnclick(android.view.View view) {
        // 清空原选项
        getSharedPreferences("spselects", 0).edit().remove("selects").apply();
        super.navLeftOnclick(view);
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    public void fnCheckIvArrow(int tag) {
        if (tag == 1) {
            ivArrow.setImageResource(R.drawable.ic_triangle_up_black);
            jwivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            ageivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            sexivArrow.setImageResource(R.drawable.ic_triangle_down_black);
        } else if (tag == 2) {
            ivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            jwivArrow.setImageResource(R.drawable.ic_triangle_up_black);
            ageivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            sexivArrow.setImageResource(R.drawable.ic_triangle_down_black);
        } else if (tag == 3) {
            ivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            jwivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            ageivArrow.setImageResource(R.drawable.ic_triangle_up_black);
            sexivArrow.setImageResource(R.drawable.ic_triangle_down_black);
        } else if (tag == 4) {
            ivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            jwivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            ageivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            sexivArrow.setImageResource(R.drawable.ic_triangle_up_black);
        } else {
            ivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            jwivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            ageivArrow.setImageResource(R.drawable.ic_triangle_down_black);
            sexivArrow.setImageResource(R.drawable.ic_triangle_down_black);
        }
    }

    /**
     * The event payload is passed as the disease filter for this request only; the bzText field
     * itself is not changed. The label map is requested again as well.
     */
    @Subscribe(tags = {@Tag("EVENT_REFRESH_PATIENT_LIST")})
    public void updatePatientList(String ptId) {
        mPresenter.getCustomerListNew(type, ptId, jwText, ageText, sexText, groupIds);
        mPresenter.getLabelMap();
    }

    @Override
    public void showCustomerListView(List<ContactsData> list) {
        // A null or empty result switches to the empty state and leaves the previous rows cleared.
        if (list == null || list.size() <= 0) {
            showCustomerListEmpty();
            return;
        }
        customer_recyclerview_layout.setVisibility(View.VISIBLE);
        contacts.clear();
        contacts.addAll(list);
        tvEdit.setVisibility(View.VISIBLE);
        linNoCustomer.setVisibility(View.GONE);
        mIndexableLayout.setVisibility(View.VISIBLE);
        // Selection UI appears only for patients with at least one filter or a group set;
        // otherwise the select-all bar and action bar are hidden and the adapter's selection mode
        // is off.
        if (!type.equals("4") || (StringUtil.isEmpty(bzText) && StringUtil.isEmpty(jwText) && StringUtil.isEmpty(ageText) && StringUtil.isEmpty(sexText) && StringUtil.isEmpty(groupIds))) {
            qsLayout.setVisibility(View.GONE);
            bottom_btn.setVisibility(View.GONE);
            mAdapter.setSelDatas(false);
            customer_recyclerview_layout.setPadding(0, 0, 0, 0);
        } else {
            qsLayout.setVisibility(View.VISIBLE);
            if (isChoiceSel) {
                bottom_btn.setVisibility(View.GONE);
                select_count_ll.setVisibility(View.VISIBLE);
            } else {
                bottom_btn.setVisibility(View.VISIBLE);
            }
            szfz_btn.setVisibility(View.VISIBLE);
            // The create-group action is hidden while the list is already filtered by a group.
            if (!StringUtil.isEmpty(groupIds)) {
                szfz_btn.setVisibility(View.GONE);
            }
            Context context = getApplicationContext();
            // The 40dp bottom padding is converted for the screen density, so at density 3 it
            // becomes 120 px and leaves room for the bar along the bottom.
            float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
            customer_recyclerview_layout.setPadding(0, 0, 0, (int) pxValue);
            mAdapter.setSelDatas(true);
        }
        // Every patient reload clears all row statuses and the select-all flag; in choice mode,
        // rows whose user id is in selects are then checked again.
        if (type.equals("4")) {
            qs_image.setImageResource(setIndexRes(0));
            qs_text.setText("全选(0)");
            isSelCheckQs = false;
            for (int i = 0; i < contacts.size(); i++) {
                contacts.get(i).setStatus(0);
            }
            if (isChoiceSel) {
                qsLayout.setVisibility(View.VISIBLE);
                bottom_btn.setVisibility(View.GONE);
                select_count_ll.setVisibility(View.VISIBLE);
                szfz_btn_list.setVisibility(View.GONE);
                if (selects.size() > 0) {
                    //原选项
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // toMap requires unique user ids in the new rows; any rows in selects that
                        // are missing from this list are simply not found.
                        Map<String, ContactsData> collect = contacts.stream().collect(Collectors.toMap(ContactsData::getUserId, data -> data));
                        // 将原选项在当前列表中标为选中
                        selects.forEach(x -> {
                             ContactsData ptData = collect.get(x.getUserId());
                             if (ptData != null) {
                                 ptData.setStatus(1);
                             }
                        });
                    }
                    // selects can hold entries from other filters, so the count may exceed the
                    // rows shown: 5 stored selections against 3 rows shows "取消全选(5)".
                    if (selects.size() >= contacts.size()) {
                        qs_image.setImageResource(setIndexRes(1));
                        qs_text.setText("取消全选(" + selects.size() + ")");
                        isSelCheckQs = true;
                    } else {
                        qs_image.setImageResource(setIndexRes(0));
                        qs_text.setText("全选(" + selects.size() + ")");
                    }
                }
                mAdapter.setSelDatas(true);
                setConfirmStatus();
            } else {
                szfz_btn_list.setVisibility(View.VISIBLE);
            }
            // Single choice overrides the modes above: selection is turned off, so a row tap
            // returns that row through onIndexClick.
            isSingleChoice = getIntent().getBooleanExtra("is_single_choice", false);
            if (isSingleChoice) {
                qsLayout.setVisibility(View.VISIBLE);
                bottom_btn.setVisibility(View.GONE);
                select_count_ll.setVisibility(View.GONE);
                szfz_btn_list.setVisibility(View.GONE);
                mAdapter.setSelDatas(false);
            }
        }
        // Passed to the adapter only after every status change above, so the first draw already
        // shows the restored selection.
        mAdapter.setDatas(contacts);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPatientLabelMapView(JsonObject jsonObject) {
        try {
            Gson gson = new Gson();
            // Gson maps JSON arrays to Lists here; if diseaseLabel, ageLabel or sexLabel is
            // missing, the loop over it throws inside the try, the error is printed, and nothing
            // below it runs.
            Map<String, Object> map = gson.fromJson(jsonObject, Map.class);
            List<String> blist = (List<String>) map.get("diseaseLabel");
            List<String> alist = (List<String>) map.get("ageLabel");
            List<String> slist = (List<String>) map.get("sexLabel");

            labels = new ArrayList<>();
            jwlabels = new ArrayList<>();
            agelabels = new ArrayList<>();
            sexlabels = new ArrayList<>();
            for (int i = 0; i < blist.size(); i++) {
                // Disease, age and sex labels get their list position as an id ("0", "1", ...),
                // and updateData later sends their names, not these ids.
                labels.add(new DiseaseTypeViewNew.DiseaseLabelBean(i + "", blist.get(i), false));
            }
            // Community entries are objects; each is turned back into JSON text so org.json can
            // read its "id" and "name", and updateData sends the ids.
            String codes = jsonObject.get("communityLabel").toString();
            List<Object> maps = (List<Object>) JsonUtil.parseObject(codes, Object.class);
            if (maps != null && maps.size() > 0) {
                for (int i = 0; i < maps.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject(JsonUtil.toJsonString(maps.get(i)));
                    jwlabels.add(new DiseaseTypeViewNew.DiseaseLabelBean(jsonObject1.getString("id"), jsonObject1.getString("name"), false));
                }
            }
            for (int i = 0; i < alist.size(); i++) {
                agelabels.add(new DiseaseTypeViewNew.DiseaseLabelBean(i + "", alist.get(i), false));
            }
            for (int i = 0; i < slist.size(); i++) {
                sexlabels.add(new DiseaseTypeViewNew.DiseaseLabelBean(i + "", slist.get(i), false));
            }
            // The first patient request and the panel build happen here, so they use labels that
            // have just been rebuilt.
            if (type.equals("4")) {
                //病人数据初始化加载
                mPresenter.getCustomerListNew(type, bzText, jwText, ageText, sexText, groupIds);
                fnDiseaseTypeViewNew();
                mLoadingDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPatientLabelListView(List<String> list) {
    }

    @Override
    public void showCustomerListEmpty() {
        // The same list object stays shared with the adapter; it is emptied in place rather than
        // replaced.
        contacts.clear();
        if (mAdapter != null) {
            mAdapter.setDatas(contacts);
            mAdapter.notifyDataSetChanged();

        }
        tvEdit.setVisibility(View.GONE);
        mIndexableLayout.setVisibility(View.GONE);
        linNoCustomer.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.GONE);
        tvAddCustomer.setText("暂无结果");
        // Patients keep the filter header so the user can change filters and leave the "暂无结果"
        // state.
        rlTopView.setVisibility(type.equals("4") ? View.VISIBLE : View.GONE);
        qsLayout.setVisibility(View.GONE);
        bottom_btn.setVisibility(View.GONE);
        mAdapter.setSelDatas(false);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void showEmpty(String message) {
    }

    @Override
    public void onIndexClick(int position) {
        if (isSingleChoice) {
            //选好数据逻辑
            Intent intent = new Intent();
            intent.putExtra("id", contacts.get(position).getUserId());
            intent.putExtra("name", contacts.get(position).getNickname());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mPresenter.getUserSessionId(contacts.get(position).getUserId());
        }
    }

    @Override
    public void goChatView(String sessionId) {
        if (AppStatusManager.getLoginStatus()) {
            if (!StringUtil.isEmpty(sessionId)) {
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                gotoActivity(ChattingActivity.class, bundle);
            }
        } else {
            AppStatusManager.startLoginActivity(this, null);
        }
    }

    /**
     * Set by the select-all button and reset when the list reloads. Checking rows one by one does
     * not change it.
     */
    boolean isSelCheckQs = false;

    @Override
    public void onSelClickSz(ContactsData dt) {
        int sum = 0;
        for (int i = 0; i < contacts.size(); i++) {
            int st = contacts.get(i).getStatus();
            if (st == 1) {
                sum++;
            }
        }
        if (sum >= contacts.size()) {
            qs_image.setImageResource(setIndexRes(1));
            qs_text.setText("取消全选(" + contacts.size() + ")");
        } else {
            qs_image.setImageResource(setIndexRes(0));
            qs_text.setText("全选(" + sum + ")");
        }
        if (isChoiceSel) {
            //原选中集
            if (dt.getStatus() == 1) {
                selects.add(dt);
            } else {
                selects.remove(dt);
            }
            setConfirmStatus();
        }
    }

    /**
     * "#" on the side bar is looked up as the "*" sort letter. Letters are compared in upper case,
     * the first match is scrolled to the top, and a letter with no rows leaves the list where it
     * is.
     */
    public void onIndexChanged(String letter) {
        if ("#".equals(letter)) {
            letter = "*";
        }
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getSortLetters().toUpperCase().equals(letter)) {
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Lists the user ids of all shown rows in display order, whether checked or not.
     */
    private ArrayList<String> getCurrentList() {
        ArrayList<String> currentList = new ArrayList<>();
        for (ContactsData contactsData : contacts) {
            currentList.add(contactsData.getUserId());
        }
        return currentList;
    }

    /**
     * 1 gives the checked icon; any other value gives the unchecked one.
     */
    private int setIndexRes(int index) {
        int res = R.drawable.ic_select_members_normal;
        if (index == 1) {
            res = R.drawable.ic_select_members_selected;
        }
        return res;
    }

    /**
     * Collects the checked rows; the id string is used only to test whether any row is checked.
     */
    public void selGotoActivity(String type) {
        List<ContactsData> ptList = new ArrayList<ContactsData>();
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsData ptData = contacts.get(i);
            if (ptData.getStatus() == 1) {
                buff.append(ptData.getUserId() + ";");
                ptList.add(ptData);
            }
        }
        if (StringUtil.isEmpty(buff.toString())) {
            Toast.makeText(this.getApplicationContext(), "请选择要操作的病人", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = null;
        // Searches the cached "home_info" service modules for a router containing "type=N" where N
        // equals the requested action. For example, a router with "type=13" and action "13" saves
        // the checked rows and opens health education with that module's type and title. With no
        // cache or no matching module, nothing happens after the check.
        String home_info = (String) SPUtil.get("home_info", "");
        if (!StringUtil.isEmpty(home_info)) {
            HomeData data = JsonUtil.getObject(home_info, HomeData.class);
            for (int i = 0; i < data.getServiceModuleJson().size(); i++) {
                HomeServiceData moduleData = (HomeServiceData) data.getServiceModuleJson().get(i);
                try {
                    // 定义正则表达式模式
                    Pattern pattern = Pattern.compile("type=(\\d+)");
                    // 创建 Matcher 对象
                    Matcher matcher = pattern.matcher(moduleData.getRouter());
                    // 查找匹配项
                    if (matcher.find()) {
                        String data_type = matcher.group(1);
                        // 输出结果
                        System.out.println("type=" + data_type);
                        bundle = new Bundle();
                        bundle.putString("type", data_type);
                        bundle.putString("title", moduleData.getTitle());
                        // Only actions "13" and "10" open a screen; both save the checked rows
                        // first so the opened screen can read them, and both return from the
                        // method at once.
                        if (data_type != null && data_type.equals("13") && data_type.equals(type)) {
                            //原选项
                            String str = new Gson().toJson(ptList);
                            SharedPreferences.Editor editor = getSharedPreferences("spselects", 0).edit();
                            editor.putString("selects", str); //以键值对的形式存储
                            editor.apply();
                            gotoActivityReSult(HealthEducationActivity.class, bundle, 10);
                            return;
                        } else if (data_type != null && data_type.equals("10") && data_type.equals(type)) {
                            //原选项
                            String str = new Gson().toJson(ptList);
                            SharedPreferences.Editor editor = getSharedPreferences("spselects", 0).edit();
                            editor.putString("selects", str); //以键值对的形式存储
                            editor.apply();
                            gotoActivityReSult(DoctorNoticeActivity.class, bundle, 10);
                            return;
                        }
                    } else {
                        System.out.println("type 参数未找到");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建加入分组
     */
    private void fzCreateCustomerActivity() throws JSONException {
        List<String> ptList = new ArrayList<String>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsData ptData = contacts.get(i);
            if (ptData.getStatus() == 1) {
                ptList.add(ptData.getUserId());
            }
        }
        if (ptList.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "请选择要操作的病人", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray json = new JSONArray(ptList);
        JSONObject jsonX = new JSONObject();
        jsonX.put("patientList", json);
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/patients/create-group", params, jsonX.toString(), new ParseCallback<Object>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onSuccess(Object response, ResponseCode code, int tag) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "4");
                    gotoActivityReSult(FzCustomerActivity.class, bundle, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
            }
        }, "TAG");
    }

    /**
     * Horizontal group chips, each held as a JSONObject with groupName, groupId and an isSelClick
     * flag. At most one chip is selected, and its groupId becomes the group filter.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<Object> mItems;

        /**
         * Assigns the activity's shared inflater field, which onCreateViewHolder then uses.
         */
        public MyAdapter(Context context, List<Object> items) {
            mItems = items;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.fz_item_layout_2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                // JSONObject.get throws when "groupName" is missing, so that chip is left unbound
                // and the error is printed.
                JSONObject json = new JSONObject(mItems.get(position).toString());
                if (json.get("groupName") != null) {
                    holder.editText.setText(json.get("groupName").toString());
                    holder.editText.setTextColor(Color.parseColor(json.getBoolean("isSelClick") ? "#BE3468" : "#333333"));
                    holder.editText.setBackgroundResource(json.getBoolean("isSelClick") ? R.drawable.custom_textview_background_hs_2 : R.drawable.custom_textview_background_hs);
                    // The EditText is made unfocusable so a tap acts as a click instead of
                    // starting an edit.
                    holder.editText.setFocusable(false);
                    holder.editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                JSONObject json = (JSONObject) mItems.get(position);
                                json.put("isSelClick", !json.getBoolean("isSelClick"));
                                groupIds = "";
                                // Tapping a selected chip turns it off and empties groupIds, so
                                // the list reloads without a group filter.
                                if (json.getBoolean("isSelClick")) {
                                    groupIds = json.getString("groupId");
                                }
                                mItems.set(position, json);
                                mPresenter.getCustomerListNew(type, bzText, jwText, ageText, sexText, groupIds);
                                // Every other chip is then turned off, which keeps at most one
                                // selected.
                                for (int i = 0; i < mItems.size(); i++) {
                                    if (position != i) {
                                        ((JSONObject) mItems.get(i)).put("isSelClick", false);
                                    }
                                }
                                notifyDataSetChanged();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            EditText editText;

            public ViewHolder(View itemView) {
                super(itemView);
                editText = itemView.findViewById(R.id.editText);
            }
        }
    }

    /**
     * Rebuilds each raw group as a JSONObject with isSelClick set to false, so every chip starts
     * unselected; an item that fails conversion is skipped. A new adapter replaces the previous
     * one on each call.
     */
    private void groupScrollView(List<Object> originalItems) {
        RecyclerView recyclerView = findViewById(R.id.rl_top_view_group_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 创建数据源
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < originalItems.size(); i++) {
            JSONObject json = null;
            try {
                json = new JSONObject(JsonUtil.toJsonString(originalItems.get(i)));
                json.put("isSelClick", false);
                items.add(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 创建并设置适配器
        MyAdapter adapter = new MyAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 创建加入群聊
     */
    public void createChatGroup() throws JSONException {
        List<String> ptList = new ArrayList<String>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsData ptData = contacts.get(i);
            if (ptData.getStatus() == 1) {
                ptList.add(ptData.getUserId());
            }
        }
        if (ptList.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "请选择要操作的病人", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray json = new JSONArray(ptList);
        JSONObject jsonX = new JSONObject();
        jsonX.put("userIds", json);
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/group/add/", params, jsonX.toString(), new ParseCallback<String>() {
            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
            }

            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onSuccess(String response, ResponseCode code, int tag) {
                // A missing code or empty response body leaves the screen unchanged.
                if (code == null || StringUtil.isEmpty(code.getResponseStr())) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(code.getResponseStr());
                    // Asks listeners on "refresh_session_list" to reload the session list before
                    // the new chat opens; optString yields an empty id when "sessionId" is absent.
                    RxBus.getDefault().post("refresh_session_list", new RefreshSessionEvent(true));
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionId", json.optString("sessionId"));
                    gotoActivityReSult(ChattingActivity.class, bundle, 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, "TAG");
    }

    /**
     * Loads the groups; the chip row is shown only when at least one group comes back, and a
     * failed parse is printed without changing the row.
     */
    private void qryListGroup() {
        HttpUtil.getInstance().httGet("/patients/group/list", new RequestParams(), new ParseCallback<Object>() {

            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onSuccess(Object response, ResponseCode code, int tag) {
                try {
                    List<Object> groupList = JsonUtil.parseArrList(code.getResponseStr(), Object.class);
                    if (groupList.size() > 0) {
                        rl_top_view_group.setVisibility(View.VISIBLE);
                        groupScrollView(groupList);
                    } else {
                        rl_top_view_group.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
            }
        }, "TAG");
    }

    public void fnDiseaseTypeViewNew() {
        // The panel is rebuilt from the current label lists each time labels arrive. Its
        // updateData callback turns the checked labels into the filter strings and refetches the
        // list.
        diseaseTypeViewNew = new DiseaseTypeViewNew(this, bq_dialog_layout, labels, jwlabels, agelabels, sexlabels, new DiseaseTypeViewNew.DiseaseViewListener() {
            @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
            @Override
            public void updateData() {
                // Every filter string is rebuilt from scratch, so unchecking all labels in a
                // section clears that filter.
                bzText = "";
                jwText = "";
                ageText = "";
                sexText = "";
                if (labels.size() > 0) {
                    for (DiseaseTypeViewNew.DiseaseLabelBean item : labels) {
                        if (item.isSelect) {
                            String disease = item.disease;
                            // Names are joined with commas: two checked disease labels X and Y
                            // give bzText "X,Y".
                            if (TextUtils.isEmpty(bzText)) {
                                bzText = disease;
                            } else {
                                bzText = bzText + "," + disease;
                            }
                        }
                    }
                }

                if (jwlabels.size() > 0) {
                    for (DiseaseTypeViewNew.DiseaseLabelBean item : jwlabels) {
                        if (item.isSelect) {
                            // Community filters use ids instead of names, so checked entries with
                            // ids 7 and 9 give jwText "7,9".
                            String id = item.id;
                            if (TextUtils.isEmpty(jwText)) {
                                jwText = id;
                            } else {
                                jwText = jwText + "," + id;
                            }
                        }
                    }
                }

                if (agelabels.size() > 0) {
                    for (DiseaseTypeViewNew.DiseaseLabelBean item : agelabels) {
                        if (item.isSelect) {
                            String age = item.disease;
                            if (TextUtils.isEmpty(ageText)) {
                                ageText = age;
                            } else {
                                ageText = ageText + "," + age;
                            }
                        }
                    }
                }

                if (sexlabels.size() > 0) {
                    for (DiseaseTypeViewNew.DiseaseLabelBean item : sexlabels) {
                        if (item.isSelect) {
                            String sex = item.disease;
                            if (TextUtils.isEmpty(sexText)) {
                                sexText = sex;
                            } else {
                                sexText = sexText + "," + sex;
                            }
                        }
                    }
                }
                bq_dialog_layout.setVisibility(View.GONE);
                // Each header turns highlighted while its filter is non-empty and returns to the
                // default colour otherwise.
                tvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_4A4A4A));
                if (!TextUtils.isEmpty(bzText)) {
                    tvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_BE3468));
                }
                jwtvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_4A4A4A));
                if (!TextUtils.isEmpty(jwText)) {
                    jwtvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_BE3468));
                }
                agetvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_4A4A4A));
                if (!TextUtils.isEmpty(ageText)) {
                    agetvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_BE3468));
                }
                sextvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_4A4A4A));
                if (!TextUtils.isEmpty(sexText)) {
                    sextvDisease.setTextColor(ContextCompat.getColor(MyCustomerActivity.this, R.color.color_BE3468));
                }
                ivArrow.setImageResource(R.drawable.ic_triangle_down_black);
                jwivArrow.setImageResource(R.drawable.ic_triangle_down_black);
                ageivArrow.setImageResource(R.drawable.ic_triangle_down_black);
                sexivArrow.setImageResource(R.drawable.ic_triangle_down_black);
                // The group filter set through the chips is kept in this request.
                mPresenter.getCustomerListNew(type, bzText, jwText, ageText, sexText, groupIds);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the group screen clears the group filter and reloads the chips, whatever
        // the result code.
        if (requestCode == 100) {
            groupIds = "";
            qryListGroup();
        } else {
            // Only an OK result for request code 999 with data reloads selects from the
            // preferences. A non-empty set re-checks matching rows and leaves the others as they
            // were, while an empty set unchecks every row.
            if (resultCode == RESULT_OK && requestCode == 999 && data != null) {
                //原选项
                Logger.log("HealthEducationActivity::onActivityResult ====> ${data.getStringArrayListExtra(ApiParameters.data)}");
                String json = getSharedPreferences("spselects", 0).getString("selects", "[]");
                Type listType = new TypeToken<List<ContactsData>>() {
                }.getType();
                List<ContactsData> selList = new Gson().fromJson(json, listType);
                selects.clear();
                selects.addAll(selList);
                if (selects.size() > 0) {
                    //原选项
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // toMap needs unique user ids in contacts, and the block is skipped below
                        // API 24.
                        Map<String, ContactsData> collect = contacts.stream().collect(Collectors.toMap(ContactsData::getUserId, data1 -> data1));
                        // 将原选项在当前列表中标为选中
                        selects.forEach(x -> {
                            ContactsData ptData = collect.get(x.getUserId());
                            if (ptData != null) {
                                ptData.setStatus(1);
                            }
                        });
                    }
                } else {
                    for (int i = 0; i < contacts.size(); i++) {
                        ContactsData ContactsData = contacts.get(i);
                        ContactsData.setStatus(0);
                    }
                }
                mAdapter.setSelDatas(true);
                setConfirmStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends the RxBus subscription, and removing "selects" keeps this screen's
        // selection from reaching a later one.
        RxBus.getDefault().unregister(this);
        //原选项
        getSharedPreferences("spselects", 0).edit().remove("selects").apply();
    }

}
