/*
 * Shows the user's patient groups as a horizontal bar of selectable chips, with an alphabetically
 * indexed list of the chosen group's patients below it. initData registers with RxBus and calls
 * qryListGroup; its result feeds groupScrollView, which builds JSONObject chips flagged with
 * isSelClick, selects the first one and asks the presenter for that group's patients. The
 * presenter answers through showCustomerListView or showCustomerListEmpty, which refill the shared
 * contacts list that the list adapter, item decoration and batch actions all read. The 编辑/保存
 * button switches the chips between picking a group and renaming or deleting groups, and each
 * server change reloads the groups. Patients whose status is 1 feed the batch actions: group chat,
 * health education and doctor notice.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.google.gson.JsonObject;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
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
import com.fentedor.mediclientcbd.ui.form.doctor.PlDoctorNoticeActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.PlHealthEducationActivity;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerListItemAdapter;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectItemDecoration;
import com.fentedor.mediclientcbd.ui.tag.TagManagerActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FzCustomerActivity extends BaseSwileBackActivity<MyCustomerContract.presenter> implements MyCustomerContract.view, SelectCustomerListItemAdapter.OnIndexItemClickListener {
    private TextView tvEdit;
    /**
     * Bottom action bar; showCustomerListView and showCustomerListEmpty both hide it.
     */
    @BindView(R.id.bottom_btn)
    LinearLayout bottom_btn;
    @BindView(R.id.qs_layout)
    LinearLayout qsLayout;
    //标签 ll
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.qs_image)
    ImageView qs_image;
    @BindView(R.id.qs_text)
    TextView qs_text;
    /**
     * Select-all state. The qs_layout click flips it and writes 1 or 0 into every contact's
     * status.
     */
    boolean isSelCheckQs = false;
    /**
     * Edit-mode state of the group bar. It is true after 编辑 is pressed and false after 保存, and
     * groupScrollView copies it into each new MyAdapter so edit mode survives a reload.
     */
    boolean isFzTextClick = false;
    @BindView(R.id.customer_recyclerview_layout)
    RelativeLayout customer_recyclerview_layout;
    @BindView(R.id.lin_no_customer)
    LinearLayout linNoCustomer;
    @BindView(R.id.tv_add_customer)
    TextView tvAddCustomer;
    @BindView(R.id.btn_add)
    StateButton btnAdd;
    //搜索 ll
    @BindView(R.id.jwll_top_view)
    LinearLayout jwllTopView;
    @BindView(R.id.agell_top_view)
    LinearLayout agellTopView;
    @BindView(R.id.sexll_top_view)
    LinearLayout sexllTopView;
    @BindView(R.id.szfz_btn)
    TextView szfz_btn;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.jwiv_arrow)
    ImageView jwivArrow;
    @BindView(R.id.ageiv_arrow)
    ImageView ageivArrow;
    @BindView(R.id.sexiv_arrow)
    ImageView sexivArrow;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.txt_cp_overlay)
    ShapeTextView cpOverlay;
    @BindView(R.id.cp_side_index_bar)
    FastIndexView cpSideIndexBar;
    @BindView(R.id.mIndexableLayout)
    RecyclerView mIndexableLayout;
    @BindView(R.id.yjtz_btn)
    TextView yjtz_btn;
    @BindView(R.id.jkjy_btn)
    TextView jkjy_btn;
    @BindView(R.id.jqgt_btn)
    TextView jqgt_btn;
    @BindView(R.id.szfz_btn_list)
    TextView szfz_btn_list;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.rl_top_view_group)
    LinearLayout rl_top_view_group;

    private List<String> labels;
    /**
     * Overwritten in initTitle from the intent's "type" extra. It is passed to the presenter on
     * chip clicks and RxBus refreshes, while groupScrollView always sends "4".
     */
    private String type="-1";
    private String title;
    private String addCustomerHint;
    /**
     * Kept as a field because onIndexChanged scrolls through it when a side-bar letter is picked.
     */
    public LinearLayoutManager linearLayoutManager;
    private SelectCustomerListItemAdapter mAdapter;
    /**
     * Created once in initData and then only cleared and refilled, so the adapter and the
     * SelectItemDecoration built in initView keep pointing at the same list.
     */
    private List<ContactsData> contacts;
    private LayoutInflater mInflater;
    private List<String> jwlabels;
    private List<String> sexlabels;
    private List<String> agelabels;
    /**
     * Full community label objects parsed in showPatientLabelMapView, kept next to jwlabels, which
     * holds only their "name" strings.
     */
    private List<Object> jwlabelsList = new ArrayList<>();
    public MyAdapter fzAdapter;
    /**
     * Chip items for the group bar: one JSONObject per group with groupId, groupName and the
     * isSelClick flag. MyAdapter edits these objects in place, and fzEditCustomerActivity reads
     * the names back from them.
     */
    public List<Object> fzitems = new ArrayList<>();
    private RecyclerView recyclerView;
    private boolean isSearch = false;
    private UserModel userModel;

    //搜索 请求参数
    public String bzText = "";
    /**
     * Together with bzText above and the two fields below, these are the filter arguments passed
     * to every getCustomerListNew call made here.
     */
    public String jwText = "";
    public String ageText = "";
    public String sexText = "";
    /**
     * groupId of the selected chip, sent as the group filter. It is reset to "" before each group
     * reload and then set to the first chip's id.
     */
    public String groupIds = "";

    /**
     * Adapter for the group chip bar. In normal mode a tap selects a single chip and reloads
     * patients. In edit mode (isCloce) each chip is an editable name that writes back into its
     * JSONObject, plus a close icon that deletes the group on the server.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<Object> mItems;
        public boolean isCloce = false;

        /**
         * Also sets the activity's mInflater field, which onCreateViewHolder reads.
         */
        public MyAdapter(Context context, List<Object> items) {
            this.mItems = items;
            mInflater = LayoutInflater.from(context);
        }

        // 设置数据源的方法
        public void setDatas(List<Object> list) {
            // Replaces the reference rather than copying, so later edits by the listeners land in
            // the caller's list.
            this.mItems = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.fz_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            try {
                // Parses a copy from toString only to read values. The listeners below cast
                // mItems.get(position) to JSONObject and change the stored object itself.
                JSONObject item = new JSONObject(mItems.get(position).toString());
                // org.json get throws when the key is absent instead of returning null, so a chip
                // without groupName goes to the outer catch and is left unbound.
                if (item.get("groupName") != null) {
                    EditText textView = holder.editText;
                    String groupName = item.get("groupName").toString();
                    // A recycled holder still carries the watcher of the chip it showed before. It
                    // must be removed before setText, or the new text would be written into that
                    // other chip's JSONObject.
                    if (holder.textWatcher != null) {
                        textView.removeTextChangedListener(holder.textWatcher);
                        holder.textWatcher = null;
                    }
                    textView.setText(groupName);
                    // isSelClick picks the highlighted colour and background for the single
                    // selected chip.
                    boolean isClick = item.getBoolean("isSelClick");
                    textView.setTextColor(Color.parseColor(isClick ? "#BE3468" : "#333333"));
                    textView.setBackgroundResource(isClick ? R.drawable.custom_textview_background_hs_2 : R.drawable.custom_textview_background_hs);
                    holder.cloce_img.setVisibility(View.GONE);
                    if (isCloce) {
                        // Posted to the view's message queue so the sizing runs after binding
                        // returns rather than inside it.
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                float textLength = textView.getPaint().measureText(groupName);
                                // 获取屏幕的像素密度
                                float density = getResources().getDisplayMetrics().density;
                                // Dividing and then multiplying by density cancels out, so the
                                // width is the text's pixel width plus 60. For example, 100 px of
                                // text gives 160, which stays above the minimum; 60 px gives 120,
                                // which is raised to 150.
                                int itemWidth = (int) (textLength / density * density) + 20 + 40;
                                int finalWidth = itemWidth < 150 ? 150 : itemWidth;
                                textView.setWidth(finalWidth);
                                holder.cloce_img.setVisibility(View.VISIBLE);
                                // 获取 cloce_img 的父布局 params
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.cloce_img.getLayoutParams();
                                // 设置 cloce_img 与 textView 右边有 20 像素的间隙
                                params.leftMargin = finalWidth - 20;
                                // With leftMargin set to finalWidth minus 20, the close icon sits
                                // 20 px inside the chip's right edge: a 160 px chip puts it at
                                // 140.
                                holder.cloce_img.setLayoutParams(params);
                            }
                        });
                        // Edit mode makes the name typable and drops the tap-to-select listener
                        // set in normal mode.
                        textView.setFocusable(true);
                        textView.setFocusableInTouchMode(true);
                        textView.setOnClickListener(null);
                        // 添加 TextWatcher 监听器
                        holder.textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // An empty name only shows a toast here and is still stored.
                                // fzEditCustomerActivity blocks the save if any name is empty.
                                if (isCloce) {
                                    if (TextUtils.isEmpty(editable.toString())) {
                                        Toast.makeText(FzCustomerActivity.this, "分组名称不允许为空", Toast.LENGTH_SHORT).show();
                                    }
                                    try {
                                        // Writes the typed name into the stored JSONObject, which
                                        // is the same object in fzitems that the save request
                                        // reads.
                                        JSONObject jsonObject = (JSONObject) mItems.get(position);
                                        jsonObject.put("groupName", editable.toString());
                                        mItems.set(position, jsonObject);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        };
                        textView.addTextChangedListener(holder.textWatcher);
                        // Deleting calls the server straight away. Its success handler reloads the
                        // groups, which rebuilds the bar from the server's list.
                        holder.cloce_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject jsonObject = (JSONObject) mItems.get(position);
                                try {
                                    fzDeleteCustomerActivity(jsonObject.getString("groupId"));
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    } else {
                        // Normal mode: the name is not typable, and a tap selects this chip as the
                        // only group filter.
                        textView.setFocusable(false);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    JSONObject jsonObject = (JSONObject) mItems.get(position);
                                    // Tapping the chip that is already selected does nothing. The
                                    // toggle below therefore always turns the tapped chip on, and
                                    // groupIds becomes its groupId.
                                    if (jsonObject.getBoolean("isSelClick"))
                                        return;
                                    boolean selClick = jsonObject.getBoolean("isSelClick");
                                    selClick = !selClick;
                                    jsonObject.put("isSelClick", selClick);
                                    groupIds = "";
                                    if (jsonObject.getBoolean("isSelClick"))
                                        groupIds = jsonObject.getString("groupId");
                                    mItems.set(position, jsonObject);
                                    // Reloads patients with the intent's type and the new group id
                                    // before the other chips are cleared. Only the groupIds value
                                    // matters for the request.
                                    mPresenter.getCustomerListNew(type, bzText, jwText, ageText, sexText, groupIds);

                                    // 其他条目的 isSelClick 状态设置为 false
                                    for (int i = 0; i < mItems.size(); i++) {
                                        // Keeps the selection single: every other chip's
                                        // isSelClick is cleared, and the full rebind repaints
                                        // their colours.
                                        if (position != i) {
                                            JSONObject otherItem = (JSONObject) mItems.get(i);
                                            otherItem.put("isSelClick", false);
                                        }
                                    }
                                    // 通知适配器数据发生了变化
                                    notifyDataSetChanged();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any JSON failure during binding is only logged, and the row is left as it was.
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Only stores the flag. Callers must call notifyDataSetChanged so that bound rows switch
         * mode.
         */
        public void setCloceItem(boolean isCloce) {
            this.isCloce = isCloce;
        }

        // ViewHolder 类，负责绑定布局中的视图
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Delete icon. It is hidden on each bind and shown only by the posted edit-mode sizing
             * step.
             */
            ImageView cloce_img;
            EditText editText;
            /**
             * The watcher currently attached to editText, kept so the next bind can detach it.
             */
            TextWatcher textWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                editText = itemView.findViewById(R.id.editText);
                cloce_img = itemView.findViewById(R.id.cloce_img);
            }
        }

    }

    /**
     * Asks the server to delete one group by groupId. On success it calls qryListGroup, and if no
     * groups remain that closes the activity.
     */
    private void fzDeleteCustomerActivity(String groupId) throws JSONException {
        RequestParams params = new RequestParams();
        params.put("groupId", groupId);
        // onBefore and onAfter only call the base class, so loading and error handling are left to
        // ParseCallback.
        HttpUtil.getInstance().httGet("/patients/group/delete", params, new ParseCallback() {
            @Override
            public void onSuccess(Object response, ResponseCode responseCode, int tag) {
                qryListGroup();
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
            }

            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
            }
        }, "TAG");
    }

    /**
     * Sends every chip's groupId and current groupName as {"dto":[{groupId, groupName}, ...]} to
     * the rename endpoint, then reloads the groups on success.
     */
    private void fzEditCustomerActivity() throws JSONException {
        List<JSONObject> jsonObjects = new ArrayList<>();
        for (int i = 0; i < fzitems.size(); i++) {
            JSONObject item = (JSONObject) fzitems.get(i);
            // One empty name cancels the whole save. The groups are reloaded from the server,
            // which drops all unsaved edits, and nothing is posted.
            if (TextUtils.isEmpty(item.get("groupName").toString())) {
                Toast.makeText(FzCustomerActivity.this, "分组名称不允许为空", Toast.LENGTH_SHORT).show();
                qryListGroup();
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupId", item.get("groupId"));
            jsonObject.put("groupName", item.get("groupName"));
            jsonObjects.add(jsonObject);
        }
        JSONArray jsonArray = new JSONArray(jsonObjects);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dto", jsonArray);
        RequestParams params = new RequestParams();
        // The body is posted as a JSON string; params stays empty.
        HttpUtil.getInstance().httPostJson("/patients/updateGroupName", params, jsonObject.toString(), new ParseCallback() {
            @Override
            public void onSuccess(Object response, ResponseCode responseCode, int tag) {
                qryListGroup();
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
            }

            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
            }
        }, "TAG");
    }

    /**
     * Returns the userIds of all loaded contacts in list order, whatever their selection status.
     */
    private ArrayList<String> getCurrentList() {
        ArrayList<String> lists = new ArrayList<>();
        for (ContactsData contactsData : this.contacts) {
            lists.add(contactsData.getUserId());
        }
        return lists;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // The list must exist before initView hands it to the adapter and decoration. It is filled
        // only later, by showCustomerListView.
        contacts = new ArrayList<>();
        // Registration for the EVENT_REFRESH_PATIENT_LIST subscriber below; onDestroy removes it.
        RxBus.getDefault().register(this);
        qryListGroup();
    }

    @Override
    protected void initTitle() {
        // Reads the intent's "type" extra; if the extra is absent the field becomes null.
        type = getIntent().getStringExtra("type");
        title = "设定分组";
        addCustomerHint = CommonUtil.getString(R.string.please_add_patient);
        titleBar.setNavTitle(title);
        tvEdit = titleBar.setNavRightText(R.string.edit, R.id.right, this);
        tvEdit.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        // The title bar's right text is created but hidden. Its R.id.right click, handled in
        // onClick, would close the screen.
        tvEdit.setVisibility(View.GONE);
        rlTopView.setVisibility(View.GONE);
        rl_top_view_group.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        btnAdd.setOnClickListener(this);
        tvAddCustomer.setText(this.addCustomerHint);
        this.linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.mIndexableLayout.setHasFixedSize(true);
        // Decoration and adapter share the contacts list, so refilling it in place updates both.
        this.mIndexableLayout.addItemDecoration(new SelectItemDecoration(this, this.contacts), 0);
        this.mAdapter = new SelectCustomerListItemAdapter(this, type, this.contacts, this.mPresenter, false);
        this.cpSideIndexBar.setOverlayTextView(this.cpOverlay);
        this.mIndexableLayout.setLayoutManager(this.linearLayoutManager);
        this.mIndexableLayout.setAdapter(this.mAdapter);
        this.mAdapter.setOnIndexItemClickListener(this);
        // Uses the floating header views from the layout so the adapter can show the current
        // section while the list scrolls.
        this.mAdapter.addOnScrollListener(this, this.mIndexableLayout, (RelativeLayout) findViewById(R.id.title_top_floating), (TextView) findViewById(R.id.title_top_floating_item_name));
        // Side letter bar: each letter change scrolls the list through onIndexChanged.
        this.cpSideIndexBar.setListener(new FastIndexView.OnLetterUpdateListener() {
            public void onLetterUpdate(String letter) {
                FzCustomerActivity.this.onIndexChanged(letter);
            }
        });

        //顶部布局点击事件
        llTopView.setOnClickListener(this);
        jwllTopView.setOnClickListener(this);
        agellTopView.setOnClickListener(this);
        sexllTopView.setOnClickListener(this);
        ivTag.setOnClickListener(this);
        qs_image.setOnClickListener(this);
        yjtz_btn.setOnClickListener(this);
        jkjy_btn.setOnClickListener(this);
        jqgt_btn.setOnClickListener(this);
        szfz_btn.setOnClickListener(this);
        qsLayout.setOnClickListener(this);
        szfz_btn_list.setOnClickListener(this);
        // Current user's profile, read once at startup.
        userModel = ProfileManager.getInstance().getUserModel();
        linNoCustomer.setVisibility(View.GONE);
        szfz_btn_list.setVisibility(View.VISIBLE);
        szfz_btn_list.setText("编辑");
        szfz_btn_list.setBackground(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_tag:
                ActivityStartUtil.gotoActivity(FzCustomerActivity.this, TagManagerActivity.class);
                break;
            case R.id.szfz_btn_list:
                // Each press flips between edit mode (label 保存) and normal mode (label 编辑).
                // Leaving edit mode triggers the save.
                isFzTextClick = !isFzTextClick;
                if (isFzTextClick) {
                    szfz_btn_list.setText("保存");
                    //打开分组 item 编辑功能
                    fzAdapter.setCloceItem(true);
                    fzAdapter.notifyDataSetChanged();
                } else {
                    szfz_btn_list.setText("编辑");
                    //调用修改分组名称
                    try {
                        // Edit mode is switched off after the call whether the save was posted or
                        // cancelled because of an empty name.
                        fzEditCustomerActivity();
                        fzAdapter.setCloceItem(false);
                        fzAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.qs_layout:
                // Select-all toggle: it changes the icon and label, sets every contact's status to
                // 1 or 0, and rebinds the patient list.
                this.isSelCheckQs = !this.isSelCheckQs;
                if (this.isSelCheckQs) {
                    qs_image.setImageResource(setIndexRes(1));
                    qs_text.setText("取消全选");
                } else {
                    qs_image.setImageResource(setIndexRes(0));
                    qs_text.setText("全选");
                }
                for (int i = 0; i < contacts.size(); i++) {
                    contacts.get(i).setStatus(isSelCheckQs ? 1 : 0);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.jqgt_btn:
                try {
                    // A JSON failure while building the request is only logged.
                    createChatGroup();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jkjy_btn:
                // "13" opens the health education screen through the matching service module, as
                // matched in selGotoActivity.
                selGotoActivity(
                        "13"
                );
                break;
            // "10" opens the doctor notice screen in the same way.
            case R.id.yjtz_btn:
                selGotoActivity(
                        "10"
                );
                break;
            // Finishes the screen.
            case R.id.right:
                FzCustomerActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so the bus stops calling this activity after it
        // is gone.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Scrolls the patient list so the first contact whose sort letter, in upper case, equals the
     * chosen letter is at the top. If no contact matches, nothing moves.
     */
    public void onIndexChanged(String letter) {
        // The side bar's "#" entry is matched against contacts whose sort letter is "*".
        if ("#".equals(letter)) {
            letter = "*";
        }
        for (int i = 0; i < this.contacts.size(); i++) {
            if (((ContactsData) this.contacts.get(i)).getSortLetters().toUpperCase().equals(letter)) {
                this.linearLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Collects the userIds of contacts with status 1 and posts them as {"userIds":[...]} to create
     * a group chat. On success it asks the session list to refresh and opens the new chat.
     */
    public void createChatGroup() throws JSONException {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsData data = contacts.get(i);
            if (data.getStatus() == 1) {
                userIds.add(data.getUserId());
            }
        }


        // With no patient selected, only a toast is shown and nothing is sent.
        if (userIds.size() == 0) {
            Toast.makeText(getApplicationContext(), "请选择要操作的病人", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray jsonArray = new JSONArray(userIds);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userIds", jsonArray);

        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/group/add/", params, jsonObject.toString(), new ParseCallback<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onSuccess(String response, ResponseCode responseCode, int id) {
                // A missing or empty response body ends the call without refreshing or navigating.
                if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(responseCode.getResponseStr());
                    // Tells subscribers of "refresh_session_list" that a new session exists before
                    // the chat opens.
                    RxBus.getDefault().post("refresh_session_list", new RefreshSessionEvent(true));
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionId", obj.optString("sessionId"));
                    // optString yields "" when the response has no sessionId, and the chat is
                    // still started with that value.
                    FzCustomerActivity.this.gotoActivityReSult(ChattingActivity.class, bundle, 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "TAG");
    }

    /**
     * Opens a batch screen for the selected patients. ty is the service type wanted, "13" or "10",
     * and it is matched against the type number in the router string of each service module saved
     * under "home_info".
     */
    public void selGotoActivity(String ty) {
        // Builds the ids as "id;id;"; the trailing separator is cut off when the bundle is filled.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsData data = contacts.get(i);
            if (data.getStatus() == 1) {
                buffer.append(data.getUserId());
                buffer.append(";");
            }
        }
        // No selected patient means an empty buffer: a toast is shown and the screen is not left.
        if (StringUtil.isEmpty(buffer.toString())) {
            Toast.makeText(getApplicationContext(), "请选择要操作的病人", Toast.LENGTH_SHORT).show();
            return;
        }

        // If nothing is saved under "home_info", or no module's router carries the wanted type,
        // the method returns without navigating.
        String remoteHomeData = (String) SPUtil.get("home_info", "");
        if (!StringUtil.isEmpty(remoteHomeData)) {
            HomeData homeData = JsonUtil.getObject(remoteHomeData, HomeData.class);
            for (int s = 0; s < homeData.getServiceModuleJson().size(); s++) {
                HomeServiceData data = (HomeServiceData) homeData.getServiceModuleJson().get(s);
                try {
                    // Takes the first digits after "type=" in the router; a router holding
                    // "type=13" yields "13".
                    Pattern pattern = Pattern.compile("type=(\\d+)");
                    Matcher matcher = pattern.matcher(data.getRouter());
                    if (matcher.find()) {
                        // This local type hides the activity's type field inside the loop.
                        String type = matcher.group(1);
                        System.out.println("type=" + type);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("title", data.getTitle());
                        // Cuts the final ";" off, so selected ids a and b are passed as "a;b".
                        bundle.putString("userIdStr", String.valueOf(buffer.substring(0, buffer.length() - 1)));
                        // Only the first module whose type equals both the known value and ty is
                        // opened. The result request code is 10 in both branches.
                        if (type != null && type.equals("13") && type.equals(ty)) {
                            FzCustomerActivity.this.gotoActivityReSult(PlHealthEducationActivity.class, bundle, 10);
                            return;
                        } else if (type != null && type.equals("10") && type.equals(ty)) {
                            FzCustomerActivity.this.gotoActivityReSult(PlDoctorNoticeActivity.class, bundle, 10);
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
     * State 1 gives the selected checkbox icon; any other value gives the normal one.
     */
    private int setIndexRes(int state) {
        if (state == 1) {
            return R.drawable.ic_select_members_selected;
        } else {
            return R.drawable.ic_select_members_normal;
        }
    }

    @Override
    protected MyCustomerContract.presenter createPresenter() {
        return new MyCustomerPresenter(this);
    }

    @Override
    public void onIndexClick(int index) {
        // Asks the presenter for the tapped patient's chat session id. index is the adapter
        // position in contacts.
        mPresenter.getUserSessionId(contacts.get(index).getUserId());
    }

    @Override
    public void goChatView(String s) {
        // A logged-out user is sent to login instead of the chat. A logged-in user with an empty
        // session id sees nothing happen.
        if (AppStatusManager.getLoginStatus()) {
            if (!StringUtil.isEmpty(s)) {
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", s);
                FzCustomerActivity.this.gotoActivity(ChattingActivity.class, bundle);
            }
        } else {
            AppStatusManager.startLoginActivity(FzCustomerActivity.this, null);
        }
    }

    DiseaseTypeView jwdiseaseTypeView, agediseaseTypeView, sexdiseaseTypeView, diseaseTypeView;

    /**
     * Rebuilds the group bar from the server's group list, selects the first group and loads its
     * patients.
     */
    private void groupScrollView(List<Object> labels) {
        // The RecyclerView and its horizontal layout manager are set up only on the first call;
        // later reloads just swap the adapter.
        if (recyclerView == null) {
            recyclerView = findViewById(R.id.rl_top_view_group_recycler);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            //设置 RecyclerView 的布局管理器
            recyclerView.setLayoutManager(layoutManager);
        }
        groupIds = "";
        // Clears the old list before the field is replaced. The adapter that still holds the old
        // list is replaced below.
        fzitems.clear();
        fzitems = new ArrayList<>();

        List<Object> fzitems = new ArrayList<>();
        // Each group is turned into a JSONObject through a JSON round trip so MyAdapter can read
        // and write it by key. Only the first group starts with isSelClick true.
        for (int i = 0; i < labels.size(); i++) {
            try {
                JSONObject item = new JSONObject(JsonUtil.toJsonString(labels.get(i)));
                // A group that fails to parse is skipped. If the first one fails, no chip is
                // selected and groupIds stays "".
                item.put("isSelClick", i == 0 ? true : false);
                fzitems.add(item);
                if (i == 0)
                    groupIds = item.getString("groupId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The field must point at the list the new adapter edits, because fzEditCustomerActivity
        // reads names from fzitems.
        this.fzitems = fzitems;
        // 创建并设置适配器
        fzAdapter = new MyAdapter(this, fzitems);
        // Copies the current edit state into the fresh adapter, so a reload triggered while
        // editing keeps the chips editable.
        recyclerView .setAdapter(fzAdapter);
        if (isFzTextClick)
            fzAdapter.setCloceItem(true);
        else
            fzAdapter.setCloceItem(false);
        // The first load after a group reload always uses type "4", not the intent's type.
        mPresenter.getCustomerListNew("4", bzText, jwText, ageText, sexText, groupIds);
    }

    /**
     * Stores the filter label lists from the label map: disease, community, age and sex.
     */
    @Override
    public void showPatientLabelMapView(JsonObject labelMap) {
        try {
            // Every step shares one try block, so a failure in any key leaves the later label
            // lists unset.
            labels = JsonUtil.parseArrList(labelMap.get("diseaseLabel").toString(), String.class);
            // Community labels are objects; only their "name" values go into jwlabels, while the
            // full objects go into jwlabelsList.
            List<Object> labels = (List<Object>) JsonUtil.parseObject(labelMap.get("communityLabel").toString(), Object.class);
            List<String> js = new ArrayList<>();
            // When the community list is null or empty, jwlabels and jwlabelsList keep their
            // previous values.
            if (labels != null && labels.size() > 0) {
                for (int i = 0; i < labels.size(); i++) {
                    JSONObject item = new JSONObject(JsonUtil.toJsonString(labels.get(i)));
                    js.add(item.getString("name"));
                }
                jwlabels = js;
                jwlabelsList = labels;
            }
            agelabels = JsonUtil.parseArrList(labelMap.get("ageLabel").toString(), String.class);
            sexlabels = JsonUtil.parseArrList(labelMap.get("sexLabel").toString(), String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPatientLabelListView(List<String> labels) {

    }

    /**
     * A non-empty result refills contacts in place and shows only the list. The select-all row and
     * bottom bar stay hidden.
     */
    @Override
    public void showCustomerListView(List<ContactsData> customers) {
        if (customers != null && customers.size() > 0) {
            customer_recyclerview_layout.setVisibility(View.VISIBLE);
            // clear and addAll keep the same list object that the adapter and decoration hold.
            this.contacts.clear();
            this.contacts.addAll(customers);
            linNoCustomer.setVisibility(View.GONE);
            rlTopView.setVisibility(View.GONE);
            mIndexableLayout.setVisibility(View.VISIBLE);
            qsLayout.setVisibility(View.GONE);
            bottom_btn.setVisibility(View.GONE);
            // Called before setDatas, as in showCustomerListEmpty, and not otherwise used in this
            // file.
            mAdapter.setSelDatas(false);
            this.mAdapter.setDatas(this.contacts);
            this.mAdapter.notifyDataSetChanged();
        } else {
            this.showCustomerListEmpty();
        }
    }

    /**
     * Empties contacts and shows the "no patients" panel in place of the list.
     */
    @Override
    public void showCustomerListEmpty() {
        contacts.clear();
        // The adapter is checked here because this can be called through the presenter. Note that
        // the setSelDatas call at the end is not checked.
        if (this.mAdapter != null) {
            this.mAdapter.setDatas(this.contacts);
            this.mAdapter.notifyDataSetChanged();
        }
        this.mIndexableLayout.setVisibility(View.GONE);
        customer_recyclerview_layout.setVisibility(View.GONE);
        linNoCustomer.setVisibility(View.VISIBLE);
        // When isSearch is true, the panel shows 暂无结果 without the add button and keeps the search
        // bar visible.
        if (isSearch) {
            btnAdd.setVisibility(View.GONE);
            tvAddCustomer.setText("暂无结果");
        }
        rlTopView.setVisibility(isSearch ?   View.VISIBLE :  View.GONE);
        qsLayout.setVisibility(View.GONE);
        bottom_btn.setVisibility(View.GONE);
        mAdapter.setSelDatas(false);
    }

    @Override
    public void showEmpty(String text) {

    }

    /**
     * RxBus handler for EVENT_REFRESH_PATIENT_LIST. The posted string is passed in the bzText slot
     * of the request, the bzText field itself is left unchanged, and the label map is reloaded
     * too.
     */
    @Subscribe(tags = {@Tag("EVENT_REFRESH_PATIENT_LIST")})
    public void updatePatientList(String fromSearchActivity) {
        mPresenter.getCustomerListNew(type, fromSearchActivity, jwText, ageText, sexText, groupIds);
        mPresenter.getLabelMap();
    }

    public void showLoading(String msg) {
        this.showLoadView(msg);
    }

    public void hideLoading() {
        this.hideLoadView();
    }

    /**
     * Loads the group list. A non-empty list rebuilds the bar through groupScrollView, and an
     * empty list closes the screen, because there is no group to show.
     */
    public void qryListGroup() {
        HttpUtil.getInstance().httGet("/patients/group/list", new RequestParams(), new ParseCallback() {
            @Override
            public void onSuccess(Object response, ResponseCode responseCode, int tag) {
                try {
                    // A null responseCode or an unparsable body throws here, and the exception is
                    // only logged.
                    List<Object> jqgroups = JsonUtil.parseArrList(responseCode.getResponseStr(), Object.class);
                    FzCustomerActivity.this.groupIds = "";
                    // groupIds was reset just above, so a failed rebuild leaves no group filter
                    // set.
                    if (jqgroups.size() > 0)
                        groupScrollView(jqgroups);
                    else
                        FzCustomerActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
            }

            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
            }
        }, "TAG");
    }

    /**
     * Called after a single patient's selection changes. It counts contacts with status 1 and
     * switches the select-all control to 取消全选 only when all are selected.
     */
    @Override
    public void onSelClickSz(ContactsData event) {
        int i = 0;
        for (int r = 0; r < contacts.size(); r++) {
            if (contacts.get(r).getStatus() == 1) {
                i++;
            }
        }
        // With no contacts loaded, 0 is not less than 0, so the control shows the selected icon.
        if (i >= contacts.size()) {
            qs_image.setImageResource(setIndexRes(1));
            qs_text.setText("取消全选");
        } else {
            qs_image.setImageResource(setIndexRes(0));
            qs_text.setText("全选");
        }
    }
}
