/*
 * Shows a member's homepage, either the signed-in member's own or someone else's, chosen from the
 * memberId, type and familyId extras. The presenter loads HomepageInfoData through getMemberInfo,
 * and showMemberInfo then fills the profile, the follow and friend controls, the family-doctor row
 * and the schedule section. That same load runs again after follow, friend-request and
 * family-doctor actions, whenever an activity started with request code 0 returns, and on the
 * REFRESH_MY_HOMEPAGE bus event. In the schedule section, choosing an address card marks it
 * selected and switches the services list to that address's goods. All clicks pass through one
 * onClick switch, which either calls the presenter or starts another activity; the RxBus
 * registration made in initView is removed in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.schedule.ScheduleBean;
import com.fentedor.mediclientcbd.ui.broadcast.BroadcastHomePageActivity;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.DoctorAssignListActivity;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.address.DoctorNewAddressActivity;
import com.fentedor.mediclientcbd.ui.health_archives.HealthArchivesAddActivity;
import com.fentedor.mediclientcbd.ui.homepage.contract.MyHomepageContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.MyHomepagePresenter;
import com.fentedor.mediclientcbd.ui.label.LabelListActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MyHomepageContract: the presenter made in createPresenter calls back
 * into showMemberInfo, showFollowSuccess and the other view methods, and this class is the click
 * listener for every control registered in initView.
 */
public class MyHomepageActivity extends BaseSwileBackActivity<MyHomepageContract.presenter> implements MyHomepageContract.view {
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_health_archives)
    RelativeLayout rlHealthArchives;
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certification)
    ShapeTextView tvCertification;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_hospital_level)
    ShapeTextView tvHospitalLevel;
    @BindView(R.id.tv_organ_type)
    ShapeTextView tvOrgType;
    /**
     * 个人角色父类
     */
    @BindView(R.id.tv_role_parent)
    TextView tvRoleParent;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.layout_shelves)
    LinearLayout layout_shelves;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;

    @BindView(R.id.stv_follow)
    ShapeTextView tvFollow;
    @BindView(R.id.stv_followed)
    ShapeTextView tvFollowed;
    @BindView(R.id.stv_edit)
    ShapeTextView tvEdit;
    @BindView(R.id.btn_me_follow)
    StateButton btnMeFollow;
    @BindView(R.id.btn_follow_me)
    StateButton btnFollowMe;
    @BindView(R.id.rel_up)
    RelativeLayout relUp;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.lin_shelves_img)
    LinearLayout linShelvesImg;
    @BindView(R.id.lin_accept)
    LinearLayout linAccept;
    @BindView(R.id.lin_refused)
    LinearLayout linRefused;
    @BindView(R.id.lin_add_buddy)
    LinearLayout linAddButty;
    @BindView(R.id.lin_chat)
    LinearLayout linChat;
    @BindView(R.id.lin_private_chat)
    LinearLayout linPrivateChat;
    @BindView(R.id.lin_shelves_parent)
    LinearLayout linShelvesParent;
    @BindView(R.id.lin_role_parent)
    LinearLayout linRoleParent;
    @BindView(R.id.lin_company)
    LinearLayout linCompany;
    @BindView(R.id.lin_department)
    LinearLayout linDepartment;
    @BindView(R.id.lin_hospital)
    LinearLayout linHospital;
    @BindView(R.id.lin_specialty)
    LinearLayout linSpecialty;
    @BindView(R.id.tv_broadcast_my)
    TextView tvBroadcastMy;
    @BindView(R.id.cl_btn_layout)
    ConstraintLayout clBtnLayout;
    @BindView(R.id.rl_binding_family_doc)
    RelativeLayout rlBindingFamilyDoc;
    @BindView(R.id.rl_schedule)
    ConstraintLayout rlSchedule;
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.rl_add_address)
    LinearLayout rlAddAddress;
    @BindView(R.id.recycler_schedule_service)
    RecyclerView recyclerScheduleService;
    @BindView(R.id.iv_schedule_right_arrow)
    ImageView ivScheduleRightArrow;
    @BindView(R.id.iv_schedule_add_service)
    ImageView ivScheduleAddService;
    @BindView(R.id.tv_binding_family_doc_tips)
    TextView tvBindingFamilyDocTips;
    @BindView(R.id.iv_binding_family_doc)
    ImageView ivBindingFamilyDoc;

    /**
     * True when MemberCacheManager reports memberId as the signed-in member, and false when the
     * activity starts without extras. It decides whether the follower counters are clickable,
     * whether the edit button or the friend controls show, and whether tapping a selected address
     * card opens the editor.
     */
    private boolean isMy;
    private String memberId;
    /**
     * Passed unchanged to addFriend as the source of the friend request.
     */
    private String sourceType; //来源
    /**
     * Read from the extras and sent with every getMemberInfo call and with family-doctor
     * selection; whether it is null also changes which status counts as checked in showMemberInfo.
     */
    private String familyId;
    /**
     * Null until the first showMemberInfo call, which is why the shelves click checks it; each
     * later load replaces it.
     */
    private HomepageInfoData data;
    /**
     * Taken from each loaded data object in showMemberInfo and compared with data again in
     * onDestroy.
     */
    private String familyDoctorStatus;
    private BaseQuickAdapter<ScheduleBean.AssignBean, BaseViewHolder> mScheduleAddressAdapter;
    /**
     * Backing list for the address adapter. onBindViewHolder reads the selection flag from this
     * field by position, so updateScheduleView passes this same field into setNewData to keep both
     * in step.
     */
    private List<ScheduleBean.AssignBean> assignBeanList;
    private BaseQuickAdapter<ScheduleBean.AssignBean.GoodsBean, BaseViewHolder> mScheduleServiceAdapter;
    private List<ScheduleBean.AssignBean.GoodsBean> goodsBeans;
    /**
     * Id of the address last chosen in setScheduleSelectView. It stays empty until a non-empty
     * schedule is loaded, and it is sent as "id" when adding a service.
     */
    private String curScheduleAddressid = "";

    @Override
    protected MyHomepageContract.presenter createPresenter() {
        return new MyHomepagePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_homepage;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String empty) {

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
    protected void initData() {
        // Without extras, memberId, sourceType and familyId stay null and isMy stays false, so the
        // page is treated as another member's.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            memberId = bundle.getString("memberId");
            sourceType = bundle.getString("type");
            isMy = MemberCacheManager.getInstance().isSelf(memberId);
            familyId = bundle.getString("familyId");
        }
        // Only the owner may click the two follower counters. On another member's page both are
        // disabled and the nav title is set to the generic homepage string instead of the one from
        // initTitle.
        if (isMy) {
            btnFollowMe.setEnabled(true);
            btnMeFollow.setEnabled(true);
        } else {
            titleBar.setNavTitle(R.string.homepage);
            btnFollowMe.setEnabled(false);
            btnMeFollow.setEnabled(false);
        }

        // First load of the page; the visible content is filled only when the presenter calls
        // showMemberInfo.
        mPresenter.getMemberInfo(memberId, familyId);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_homepage);
    }

    @Override
    protected void initView() {
        // Registering here lets onRefreshMyHomepageEvent receive REFRESH_MY_HOMEPAGE posts;
        // onDestroy unregisters.
        RxBus.getDefault().register(this);
        tvName.setOnClickListener(this);
        rlLabel.setOnClickListener(this);
        rlHealthArchives.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvFollowed.setOnClickListener(this);
        relUp.setOnClickListener(this);
        linShelvesParent.setOnClickListener(this);
        tvBroadcastMy.setOnClickListener(this);
        tvBroadcast.setOnClickListener(this);
        tvAssistant.setOnClickListener(this);
        tvTeam.setOnClickListener(this);
        linAccept.setOnClickListener(this);
        linRefused.setOnClickListener(this);
        linAddButty.setOnClickListener(this);
        linChat.setOnClickListener(this);
        linPrivateChat.setOnClickListener(this);
        btnMeFollow.setOnClickListener(this);
        btnFollowMe.setOnClickListener(this);
        ivScheduleRightArrow.setOnClickListener(this);
        rlBindingFamilyDoc.setOnClickListener(this);
        rlAddAddress.setOnClickListener(this);
        ivScheduleAddService.setOnClickListener(this);
        // When medical info is switched off app-wide, the schedule and shelves sections start
        // hidden; showMemberInfo checks the same flag before it shows the schedule again.
        if (!ClientApp.isShowMedicalInfo) {
            rlSchedule.setVisibility(View.GONE);
            layout_shelves.setVisibility(View.GONE);
        }
        initScheduleAdapter();
    }

    private void initScheduleAdapter() {
        assignBeanList = new ArrayList<>();
        goodsBeans = new ArrayList<>();
        // Each address card shows an assignment's residential address and time. Colors and icons
        // are set in onBindViewHolder rather than convert because they depend on the selection
        // flag.
        mScheduleAddressAdapter = new BaseQuickAdapter<ScheduleBean.AssignBean, BaseViewHolder>(R.layout.item_my_homepage_schedule_address, assignBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, ScheduleBean.AssignBean item) {
                helper.setText(R.id.tv_schedule_address, item.getResidentialAddress());
                helper.setText(R.id.tv_schedule_time, item.getAssignTime());
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CardView cardView = holder.getView(R.id.card_view);
                TextView tvAddress = holder.getView(R.id.tv_schedule_address);
                TextView tvTime = holder.getView(R.id.tv_schedule_time);
                // With two or more addresses, each card is half the width from ScreenUtils plus a
                // 10dp left margin from dip2px, so the next card shows at the edge. For example, a
                // reported width of 1080 gives cards 540 wide. A single card keeps the size from
                // its layout.
                if (getData().size() > 1) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
                    layoutParams.width = (ScreenUtils.getScreenWidth(getApplicationContext()) / 2);
                    layoutParams.leftMargin = ScreenUtils.dip2px(getApplicationContext(), 10);
                    cardView.setLayoutParams(layoutParams);
                }
                // The selected card gets the list background, white text and the plain location
                // and time icons; the others get the white rounded background, dark text and the
                // red icon variants. Both branches set every one of these, because holders are
                // recycled between positions.
                if (assignBeanList.get(position).isSelect()) {
                    cardView.setBackgroundResource(R.drawable.bg_homepage_schedule_list);
                    tvAddress.setTextColor(getResources().getColor(R.color.white));
                    tvTime.setTextColor(getResources().getColor(R.color.white));
                    holder.setImageResource(R.id.iv_schedule_address, R.drawable.ic_location);
                    holder.setImageResource(R.id.iv_schedule_time, R.drawable.ic_time);
                } else {
                    cardView.setBackgroundResource(R.drawable.bg_shape_6_white_round);
                    holder.setTextColor(R.id.tv_schedule_address, getResources().getColor(R.color.color_4A4A4A));
                    holder.setTextColor(R.id.tv_schedule_time, getResources().getColor(R.color.color_4A4A4A));
                    holder.setImageResource(R.id.iv_schedule_address, R.drawable.ic_location_red);
                    holder.setImageResource(R.id.iv_schedule_time, R.drawable.ic_time_red);
                }
            }
        };
        // A tap goes to setScheduleSelectView, which handles selection, the owner's edit shortcut
        // and the services list.
        mScheduleAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setScheduleSelectView(position);
            }
        });
        mScheduleServiceAdapter = new BaseQuickAdapter<ScheduleBean.AssignBean.GoodsBean, BaseViewHolder>(R.layout.item_my_homepage_schedule_service, goodsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ScheduleBean.AssignBean.GoodsBean item) {
                // Each service shows its icon, with a default image as placeholder, followed by
                // its title and price text.
                ImageLoader.getInstance().loadImage(getApplicationContext(), item.getIcon(), (ImageView) helper.getView(R.id.iv_service_image), R.drawable.ic_default_image);
                helper.setText(R.id.tv_service_name, item.getTitle());
                helper.setText(R.id.tv_service_price, item.getPrice());
            }
        };
        mScheduleServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation is skipped if the list is empty; otherwise the tapped item's router
                // string is handed to RouterManager.
                if (!adapter.getData().isEmpty()) {
                    RouterManager.getInstance().navigation(getApplicationContext(), goodsBeans.get(position).getRouter());
                }
            }
        });
        // Both lists scroll horizontally, and each needs its own LinearLayoutManager because a
        // layout manager can be attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerAddress.setLayoutManager(layoutManager);
        LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(this);
        serviceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerScheduleService.setLayoutManager(serviceLayoutManager);
        recyclerAddress.setAdapter(mScheduleAddressAdapter);
        recyclerScheduleService.setAdapter(mScheduleServiceAdapter);

    }

    private void setScheduleSelectView(int position) {
        // A null or empty list does nothing; this is the case when updateScheduleView loads a
        // schedule with no addresses.
        if (assignBeanList != null && assignBeanList.size() > 0) {
            curScheduleAddressid = assignBeanList.get(position).getId();
            // The edit shortcut fires only when the tapped card was already selected and the page
            // is the owner's; a first tap only selects. For example, if the owner taps card 1
            // while it is selected, DoctorNewAddressActivity opens with enterType 1, that card's
            // id and request code 0, while a tap on card 2 only moves the selection.
            if (assignBeanList.get(position).isSelect() && isMy) {
                Bundle bundle = new Bundle();
                bundle.putInt("enterType", 1);
                bundle.putString("id", assignBeanList.get(position).getId());
                ActivityStartUtil.gotoActivityReSult(this, DoctorNewAddressActivity.class, bundle, 0);
            }
            // Afterwards only the tapped card is selected, and the whole list is redrawn so the
            // previous card loses its highlight.
            for (int i = 0; i < assignBeanList.size(); i++) {
                if (i == position) {
                    assignBeanList.get(i).setSelect(true);
                } else {
                    assignBeanList.get(i).setSelect(false);
                }
            }
            mScheduleAddressAdapter.notifyDataSetChanged();
            // The field is replaced by the chosen address's goods list. When that list is null,
            // the service adapter is cleared.
            goodsBeans = assignBeanList.get(position).getGoods();
            if (goodsBeans == null) {
                goodsBeans = new ArrayList<>();
            }
            mScheduleServiceAdapter.setNewData(goodsBeans);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity this page starts for a result uses request code 0: the address editor,
        // the information editor, labels and the schedule service screen. Any return with that
        // code reloads member info, whatever the resultCode.
        if (requestCode == 0) {
            mPresenter.getMemberInfo(memberId, familyId);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // One bundle is made per click and filled only by the branches that start an activity; the
        // label branch builds its own.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_schedule_right_arrow://跳转日程列表
                bundle.putString("memberId", memberId);
                ActivityStartUtil.gotoActivity(this, DoctorAssignListActivity.class, bundle);
                break;
            case R.id.lin_accept://接受好友请求
                mPresenter.acceptFriendApply(memberId);
                break;
            case R.id.lin_refused://拒绝好友请求
                mPresenter.refusedFriendApply(memberId);
                break;
            case R.id.lin_add_buddy://添加好友
                mPresenter.addFriend(memberId, sourceType);
                break;
            case R.id.lin_chat://私聊
                mPresenter.gotoChat(memberId);
                break;
            case R.id.lin_private_chat:
                // Private chat uses the session id already held in the loaded data, while lin_chat
                // asks the presenter.
                gotoChat(data.getSessionId());
                break;
            case R.id.btn_me_follow:
                mPresenter.onClickMyFollow();
                break;
            case R.id.btn_follow_me:
                mPresenter.onClickFollowMy();
                break;
            case R.id.stv_edit:
                bundle.putSerializable("data", data);
                // The whole loaded data is passed as a Serializable so the editor starts from the
                // current values; the reload on return picks up any changes.
                gotoActivityReSult(EditInformationActivity.class, bundle, 0);
                break;
            case R.id.tv_name:
                mPresenter.showNameDetails(tvName, data.getName());
                break;
            case R.id.stv_follow:
            case R.id.stv_followed:
                // Both badges call the same presenter method; showMemberInfo decides which one is
                // visible from data.isFollow.
                mPresenter.getFollowFriend(memberId);
                break;
            case R.id.rel_up:
                showMoreInfo();
                break;
            case R.id.lin_shelves_parent:
                // Returns before the first load, because the shelves page needs the identity from
                // data.
                if (data == null) {
                    return;
                }
                mPresenter.gotoShelvesPage(isMy, memberId, data.getIdentity());
                break;
            case R.id.tv_assistant:
                // MyContractsActivity opens with type "1" from the assistant entry and with type
                // "2" from the team entry.
                bundle.putString("memberId", memberId);
                bundle.putString("type", "1");
                gotoActivity(MyContractsActivity.class, bundle);
                break;
            case R.id.tv_team:
                bundle.putString("memberId", memberId);
                bundle.putString("type", "2");
                gotoActivity(MyContractsActivity.class, bundle);
                break;
            case R.id.tv_broadcast_my:
            case R.id.tv_broadcast:
                bundle.putString("memberId", memberId);
                // Starts the broadcast page through AppStatusManager's login-gated start.
                AppStatusManager.startActivityAfterLogin(this,BroadcastHomePageActivity.class,bundle);

                break;
            case R.id.rl_label:
                Bundle labelBundle = new Bundle();
                labelBundle.putString("memberId", memberId);
                ActivityStartUtil.gotoActivityReSult(this, LabelListActivity.class, labelBundle, 0);
                break;
            case R.id.rl_health_archives:
                bundle.putString("memberId", memberId);
                ActivityStartUtil.gotoActivity(this, HealthArchivesAddActivity.class, bundle);
                break;
            case R.id.rl_binding_family_doc://选择指定医生就医
                // A logged-out member is sent to the login screen and nothing else happens.
                // Otherwise the flag passed to the presenter is true only when the status is
                // exactly "2".
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(this, null);
                    return;
                }
                if (data.getFamilyDoctorStatus().equals("2")) {
                    mPresenter.onClickFamilyDocSelect(memberId, familyId, true);
                } else {
                    mPresenter.onClickFamilyDocSelect(memberId, familyId, false);

                }
                break;
            case R.id.rl_add_address:
                // Opens the editor for a new address with enterType 1 and no id, unlike the edit
                // shortcut in setScheduleSelectView, which also passes the address id.
                bundle.putInt("enterType", 1);
                ActivityStartUtil.gotoActivityReSult(this, DoctorNewAddressActivity.class, bundle, 0);
                break;
            case R.id.iv_schedule_add_service:
                // Adds a service to the currently chosen address; the id is "" if no address has
                // been selected.
                bundle.putString("id", curScheduleAddressid);
                ActivityStartUtil.gotoActivityReSult(this, MyScheduleServiceActivity.class, bundle, 0);
                break;
            default:
        }
    }

    @Override
    public void showFollowSuccess() {
        // After a follow change the page reloads, and listeners on the "follower_list_refresh" tag
        // are told to refresh.
        mPresenter.getMemberInfo(memberId, familyId);
        RxBus.getDefault().post("follower_list_refresh", new FinishEvent());
    }

    @Override
    public void showMemberInfo(HomepageInfoData data) {
        // Stored for later clicks and for onDestroy before any view is touched.
        this.data = data;
        rlLabel.setVisibility(data.isHasShowTags() ? View.VISIBLE : View.GONE);
        rlHealthArchives.setVisibility(data.isHasShowHealthRecords() ? View.VISIBLE : View.GONE);
        familyDoctorStatus = data.getFamilyDoctorStatus();
        ImageLoader.getInstance().loadImage(this, data.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
        tvName.setText(data.getName());
        // The identity value picks the field set. With 0 the role parent and company rows and the
        // personal broadcast entry show and the button layout is hidden. With 1 the certification
        // badge and the department, hospital and specialty rows show. With 2 the address and
        // organization type show and the organization introduce title is used.
        tvCertification.setVisibility(data.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        // The department text also needs a non-empty value, while its row depends only on the
        // identity.
        tvDepartment.setVisibility(!StringUtil.isEmpty(data.getDepartment()) ? View.VISIBLE : View.GONE);
        linRoleParent.setVisibility(data.getIdentity() == 0 ? View.VISIBLE : View.GONE);
        linCompany.setVisibility(data.getIdentity() == 0 ? View.VISIBLE : View.GONE);
        linDepartment.setVisibility(data.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        linHospital.setVisibility(data.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        linSpecialty.setVisibility(data.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        tvAddress.setVisibility(data.getIdentity() == 2 ? View.VISIBLE : View.GONE);
        tvOrgType.setVisibility(data.getIdentity() == 2 ? View.VISIBLE : View.GONE);
        if (data.getIdentity() == 0) {
            tvBroadcastMy.setVisibility(View.VISIBLE);
            clBtnLayout.setVisibility(View.GONE);
        } else {
            tvBroadcastMy.setVisibility(View.GONE);
            clBtnLayout.setVisibility(View.VISIBLE);
        }
        tvRoleParent.setText(data.getRoleParent());
        // The company row and the hospital row both take the hospital text; showCompanyName can
        // later overwrite only the hospital row.
        tvCompany.setText(data.getHospital());
        tvDepartment.setText(data.getDepartment());
        tvRole.setText(data.getRole());
        tvHospital.setText(data.getHospital());
        // Visibility is turned on here only when a level is present; an empty level leaves the
        // view's visibility as it was.
        if (!StringUtil.isEmpty(data.getHospitalLevel())) {
            tvHospitalLevel.setVisibility(View.VISIBLE);
            tvHospitalLevel.setText(data.getHospitalLevel());
        }
        // The presenter formats the specialties, and showSpecialties writes the text into
        // tvSpecialty.
        mPresenter.setSpecialties(data.getSpecialty());
        tvAddress.setText(data.getAddress());
        // This runs after the identity check, so a non-empty organization type shows its tag for
        // any identity.
        if (!StringUtil.isEmpty(data.getOrganizationType())) {
            tvOrgType.setVisibility(View.VISIBLE);
            tvOrgType.setText(data.getOrganizationType());
        }
        tvIntroduceTitle.setText(data.getIdentity() == 2 ? R.string.organize_introduce_colon : R.string.personal_introduce_colon);
        tvIntroduce.setText(data.getIntroduce());

        // The presenter fills linShelvesImg from the shelf icon data.
        mPresenter.showShelvesImages(linShelvesImg, data.getShelfIcon());
        // On another member's page, the follow and followed badges swap on isFollow, friendType 1
        // shows accept and refuse, friendType 0 shows add friend, and both chat entries are shown.
        // On the owner's page only the edit button is turned on.
        if (!isMy) {
            tvFollow.setVisibility(data.isFollow() ? View.GONE : View.VISIBLE);
            tvFollowed.setVisibility(data.isFollow() ? View.VISIBLE : View.GONE);
            linAccept.setVisibility(data.getFriendType() == 1 ? View.VISIBLE : View.GONE);
            linRefused.setVisibility(data.getFriendType() == 1 ? View.VISIBLE : View.GONE);
            linAddButty.setVisibility(data.getFriendType() == 0 ? View.VISIBLE : View.GONE);
            linChat.setVisibility(View.VISIBLE);
            linPrivateChat.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);

        }
        // follow_me is used as a format string filled with followedCount, and me_follow with
        // followerCount. Both counters become visible once the first load arrives.
        btnFollowMe.setText(String.format(CommonUtil.getString(R.string.follow_me), data.getFollowedCount()));
        btnMeFollow.setText(String.format(CommonUtil.getString(R.string.me_follow), data.getFollowerCount()));
        btnFollowMe.setVisibility(View.VISIBLE);
        btnMeFollow.setVisibility(View.VISIBLE);
        // The family-doctor and schedule entries each need both their data flag and the app-wide
        // medical-info flag.
        if (data.isHasShowFamilyDoctor() && ClientApp.isShowMedicalInfo) {// 是否显示 家庭医生入口
            rlBindingFamilyDoc.setVisibility(View.VISIBLE);
        } else {
            rlBindingFamilyDoc.setVisibility(View.GONE);
        }
        if (data.isHasShowSchedule() && ClientApp.isShowMedicalInfo) {
            rlSchedule.setVisibility(View.VISIBLE);
        } else {
            rlSchedule.setVisibility(View.GONE);

        }
        // The checkbox shows checked when familyId is null and the status is "2", or when familyId
        // is set and the status is "3". For example, with no familyId and status "3" it stays
        // unchecked; with a familyId and status "3" it is checked.
        if ((familyId == null && "2".equals(data.getFamilyDoctorStatus())) || (familyId != null && "3".equals(data.getFamilyDoctorStatus()))) {
            ivBindingFamilyDoc.setImageDrawable(getResources().getDrawable(R.drawable.ic_checked_style1));
            tvBindingFamilyDocTips.setText(R.string.homepage_family_doc_un_bind);

        } else {
            ivBindingFamilyDoc.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked));
            tvBindingFamilyDocTips.setText(R.string.homepage_family_doc_un_bind);

        }
        // Null or empty tags leave the label blank.
        tvLabel.setText(TextUtils.isEmpty(data.getTags()) ? "" : data.getTags());
        // Done last, so the schedule lists and curScheduleAddressid reflect this load.
        updateScheduleView(data.getMemberAssign());

    }

    @Override
    public void refusedApplySuccess() {
        // Reloads this page and asks the friend-apply list to refresh.
        mPresenter.getMemberInfo(memberId, familyId);
        RxBus.getDefault().post("refresh_friend_apply_list", new RefreshEvent(true));
    }

    @Override
    public void acceptApplySuccess() {
        mPresenter.getMemberInfo(memberId, familyId);
        // Accepting also refreshes the contact list through the "refresh_contact_lits" tag.
        RxBus.getDefault().post("refresh_friend_apply_list", new RefreshEvent(true));
        RxBus.getDefault().post("refresh_contact_lits", new RefreshEvent(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts refresh_family_doctor when the stored status string differs from the one in the
        // current data; it is skipped when nothing was loaded.
        if (data != null && !familyDoctorStatus.equals(data.getFamilyDoctorStatus())) {
            RxBus.getDefault().post("refresh_family_doctor", new RefreshEvent(true));
        }

        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showCompanyName(String company) {
        // Writes into the hospital row, not the company row.
        tvHospital.setText(company);
    }

    @Override
    public void showSpecialties(String specialties) {
        tvSpecialty.setText(specialties);
    }

    @Override
    public void gotoChat(String sessionId) {
        // If logged in with a non-empty session, ChattingActivity opens. If logged in with an
        // empty session, nothing happens. If logged out, the login screen opens.
        if (AppStatusManager.getLoginStatus()) {
            if(!StringUtil.isEmpty(sessionId))
            {
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                gotoActivity(ChattingActivity.class, bundle);
            }

        }
        else {
            AppStatusManager.startLoginActivity(this, null);
        }
    }

    /**
     * Any RxBus post tagged REFRESH_MY_HOMEPAGE reloads the page, while the registration from
     * initView is active.
     */
    @Subscribe(tags = {@Tag("REFRESH_MY_HOMEPAGE")})
    public void onRefreshMyHomepageEvent(RefreshEvent refreshEvent) {
        mPresenter.getMemberInfo(memberId, familyId);
    }

    /**
     * 装载档期咨询数据
     */
    private void updateScheduleView(ScheduleBean memberAssignBean) {
        // A null schedule keeps the previous lists and button visibility unchanged.
        if (memberAssignBean == null) {
            return;
        }
        // The field and the adapter data are set from the same list, and then the first card is
        // selected so that the services and curScheduleAddressid follow the first address.
        assignBeanList = memberAssignBean.getAssign();
        mScheduleAddressAdapter.setNewData(assignBeanList);
        setScheduleSelectView(0);
        // An editable schedule shows the add-service icon, and shows add-address only while there
        // are fewer addresses than maxShow. For example, with maxShow 3, two addresses show the
        // add-address row and three hide it.
        if (memberAssignBean.isEdit()) {
            ivScheduleAddService.setVisibility(View.VISIBLE);
            if (assignBeanList.size() < memberAssignBean.getMaxShow()) {
                rlAddAddress.setVisibility(View.VISIBLE);
            } else {
                rlAddAddress.setVisibility(View.GONE);
            }
        } else {
            rlAddAddress.setVisibility(View.GONE);
            ivScheduleAddService.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFamilyDocBindingStatus(boolean isBinding, String app_url) {
        // A non-empty app_url is shown as a toast; then the page reloads and family-doctor
        // listeners are notified.
        if (!TextUtils.isEmpty(app_url)) {
            ToastUtil.normal(app_url);
        }
        mPresenter.getMemberInfo(memberId, familyId);
        RxBus.getDefault().post("refresh_family_doctor", new RefreshEvent(true));
    }

    /**
     * Starts collapsed, so the first tap on rel_up expands the introduction.
     */
    private boolean isShow = false;

    private void showMoreInfo() {
        // Expanding raises the line limit to 1000, which in effect removes it; collapsing returns
        // to two lines, and the arrow icon follows the state.
        isShow = !isShow;
        if (isShow) {
            tvIntroduce.setMaxLines(1000);
            ivUp.setImageResource(R.drawable.ic_hp_introduce_up);
        } else {
            tvIntroduce.setMaxLines(2);
            ivUp.setImageResource(R.drawable.ic_hp_introduce_down);
        }

    }
}
