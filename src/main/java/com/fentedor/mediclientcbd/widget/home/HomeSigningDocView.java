package com.fentedor.mediclientcbd.widget.home;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.ChatMessageCacheManager;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.data.home.FamilyDoctorData;
import com.fentedor.mediclientcbd.data.home.RecoFamilyDoctor;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.family.EditFamilyActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.NoticeListActivity;
import com.fentedor.mediclientcbd.ui.form.doctor.SignDoctorActivity;
import com.fentedor.mediclientcbd.ui.home.adapter.HomeFamilyRecommendDocAdapter;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 首页家庭签约医生模块
 **/
public class HomeSigningDocView extends LinearLayout implements View.OnClickListener , BaseQuickAdapter.OnItemClickListener {

    /**
     * One tab per family member. The selected tab picks the doctorList entry whose state fills
     * either the signed-doctor panel or the recommended-doctor list.
     */
    private TabLayout mTabLayoutFamily;
    private ImageView btnAddFamily;

    private LinearLayout llSigning;
    private TextView tvSignDocName;
    private ImageView ivDoctorImage;
    private ImageView ivNoticeDot;
    private TextView tvDocNotice;
    private MsgView mvUnreadDot;
    private TextView tvConsultDoc;

    private LinearLayout llUnSigning;
    private XRecyclerView mXRecyclerViewDoc;
    private TextView tvMoreDoc;

    private HomeFamilyRecommendDocAdapter mRecommendDocAdapter;
    /**
     * This list is handed to the adapter in initRecommendDoctor. Later content changes go through
     * replaceAll on the adapter.
     */
    private List<RecoFamilyDoctor> mRecommendDocList = new ArrayList<>();
    /**
     * Null until initData is called. Entry i belongs to tab i, in the order initFamily builds the
     * tabs.
     */
    private List<FamilyDoctorData> doctorList;

    public HomeSigningDocView(Context context) {
        this(context, null);
    }

    public HomeSigningDocView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSigningDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.custom_home_signing_doctor_widget, this);

        mTabLayoutFamily = view.findViewById(R.id.tab_family);
        btnAddFamily = view.findViewById(R.id.btn_add_family);
        btnAddFamily.setOnClickListener(this);

        llSigning = view.findViewById(R.id.ll_signing);
        tvSignDocName = view.findViewById(R.id.tv_doc_name);
        ivDoctorImage = view.findViewById(R.id.iv_doctor_image);
        ivDoctorImage.setOnClickListener(this);

        ivNoticeDot = view.findViewById(R.id.iv_read_dot);
        tvDocNotice = view.findViewById(R.id.tv_doc_notice);
        mvUnreadDot = view.findViewById(R.id.mv_unread_dot);
        tvConsultDoc = view.findViewById(R.id.tv_consult_doc);

        tvDocNotice.setOnClickListener(this);
        tvConsultDoc.setOnClickListener(this);


        llUnSigning = view.findViewById(R.id.ll_unsigning);
        mXRecyclerViewDoc = view.findViewById(R.id.rv_doctor);
        tvMoreDoc = view.findViewById(R.id.tv_more_doc);
        tvMoreDoc.setOnClickListener(this);

        // The listener is registered before any data arrives. Its handler indexes doctorList by
        // the tab, so the tabs must match doctorList entries one to one and in the same order.
        mTabLayoutFamily.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateInfo(doctorList.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initRecommendDoctor();
    }


    /**
     * Stores the list and rebuilds the tabs from it. A null list leaves the existing tabs
     * untouched.
     */
    public void initData(List<FamilyDoctorData> doctorList) {
        this.doctorList = doctorList;
        initFamily();
    }

    /**
     * 跳转添加家庭页
     */
    private void addFamily() {
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        ActivityStartUtil.gotoActivity(getContext(), EditFamilyActivity.class, bundle);
    }

    /**
     * 按家庭成员初始化标签
     */
    private void initFamily() {
        if (doctorList == null) {
            return;
        }
        mTabLayoutFamily.removeAllTabs();
        // One call per entry, in list order, so the selected tab position i maps to
        // doctorList.get(i).
        for (FamilyDoctorData familyDoctorData : doctorList) {
            mTabLayoutFamily.addTab(mTabLayoutFamily.newTab().setText(familyDoctorData.getName()));
        }
    }

    private void initRecommendDoctor() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The recommended doctors scroll as a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mXRecyclerViewDoc.setLayoutManager(linearLayoutManager);
        mRecommendDocAdapter = new HomeFamilyRecommendDocAdapter(getContext(), mRecommendDocList);
        mXRecyclerViewDoc.setAdapter(mRecommendDocAdapter);
        mRecommendDocAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_family:
                // Every action that needs an account checks login first. When logged out, the
                // login page opens and the tap is dropped, so the user must tap again afterwards.
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(getContext(), null);
                } else {
                    addFamily();
                }
                break;
            case R.id.iv_doctor_image: {
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(getContext(), null);
                    return;
                }
                // The selected family's signed doctor id is what becomes memberId on the homepage.
                int selectedTabPosition = mTabLayoutFamily.getSelectedTabPosition();
                FamilyDoctorData familyDoctorData = doctorList.get(selectedTabPosition);
                toDoctorHomePage(familyDoctorData.getId());
                break;
            }
            case R.id.tv_doc_notice: {
                if (!AppStatusManager.getLoginStatus()) {
                    AppStatusManager.startLoginActivity(getContext(), null);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 10);
                ActivityStartUtil.gotoActivity(getContext(), NoticeListActivity.class, bundle);
                break;
            }
            case R.id.tv_consult_doc: {
                toDoctorChatPage();
                break;
            }
            case R.id.tv_more_doc: {
                toDoctorSign();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 跳转与家庭医生聊天
     */
    private void toDoctorChatPage() {
        if (!AppStatusManager.getLoginStatus()) {
            AppStatusManager.startLoginActivity(getContext(), null);
            return;
        }
        Bundle bundle = new Bundle();
        int selectedTabPosition = mTabLayoutFamily.getSelectedTabPosition();
        FamilyDoctorData familyDoctorData = doctorList.get(selectedTabPosition);
        bundle.putString("sessionId", familyDoctorData.getSessionId());
        ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
    }

    /**
     * 跳转签约医生
     */
    private void toDoctorSign() {
        Bundle bundle = new Bundle();
        int selectedTabPosition = mTabLayoutFamily.getSelectedTabPosition();
        FamilyDoctorData familyDoctorData = doctorList.get(selectedTabPosition);
        bundle.putString("familyId", familyDoctorData.getFamilyId());
        ActivityStartUtil.gotoActivity(getContext(), SignDoctorActivity.class, bundle);
    }

    /**
     * 跳转医生主页
     * @param memberId 医生成员id
     */
    private void toDoctorHomePage(String memberId) {
        // This check is needed here as well. Recommended-doctor item taps reach this method
        // without passing through onClick's login check.
        if (!AppStatusManager.getLoginStatus()) {
            AppStatusManager.startLoginActivity(getContext(), null);
            return;
        }
        Bundle bundle = new Bundle();
        int selectedTabPosition = mTabLayoutFamily.getSelectedTabPosition();
        FamilyDoctorData familyDoctorData = doctorList.get(selectedTabPosition);
        // familyId always comes from the selected tab. memberId comes from the caller, either the
        // signed doctor or a recommended doctor.
        bundle.putString("familyId", familyDoctorData.getFamilyId() );

        bundle.putString("memberId", memberId);
        ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class, bundle);
    }

    private void updateInfo(FamilyDoctorData familyDoctorData) {
        // The two panels are mutually exclusive: exactly one is visible after each update.
        if (familyDoctorData.isHasFamilyDoctor()) {
            llSigning.setVisibility(VISIBLE);
            llUnSigning.setVisibility(GONE);
            updateDoctor(familyDoctorData);
        } else {
            llSigning.setVisibility(GONE);
            llUnSigning.setVisibility(VISIBLE);
            // The recommended row shows this entry's own docList, replacing the previous family's
            // list.
            mRecommendDocAdapter.replaceAll(familyDoctorData.getDocList());
        }
    }

    private void updateDoctor(FamilyDoctorData familyDoctorData) {
        tvSignDocName.setText(familyDoctorData.getRealname());
        ImageLoader.getInstance().loadImage(getContext(), familyDoctorData.getPortrait(), ivDoctorImage, R.drawable.ic_default_portrait);
        // Any non-zero notice count shows the dot. The count itself is never displayed.
        if (familyDoctorData.getNotices() != 0) {
            ivNoticeDot.setVisibility(VISIBLE);
        } else {
            ivNoticeDot.setVisibility(GONE);
        }
        upDateUnRead();
    }

    private void upDateUnRead() {
        // Reads the session of the currently selected tab, so it has to run after the tab
        // selection has settled.
        int selectedTabPosition = mTabLayoutFamily.getSelectedTabPosition();
        String sessionId = doctorList.get(selectedTabPosition).getSessionId();
        long size = ChatMessageCacheManager.getInstance().queryAllSessionUnreadMesageCount(sessionId);
        LogUtils.i("HomeSigningDocView::onRefresh ====> " + size+"   "+ sessionId);
        // Zero or negative counts hide the badge. A positive count is shown as its decimal text,
        // for example 3 shows "3".
        if (size <= 0) {
            mvUnreadDot.setVisibility(GONE);
        } else {
            mvUnreadDot.setVisibility(VISIBLE);
            mvUnreadDot.setText(String.valueOf(size));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecoFamilyDoctor familyDoctor = mRecommendDocAdapter.get(position);
        toDoctorHomePage(familyDoctor.getMemberId() );
    }

    /**
     * Both handlers share this tag and differ only in the event type they take.
     */
    @Subscribe(tags = {@Tag("refresh_family_doctor_unread")})
    public void onRefresh(RefreshSessionEvent event) {
        if (event != null && event.isRefresh() ) {
            if (mTabLayoutFamily == null) return;

            // Posted to the UI thread because it touches views.
            HandlerUtil.runOnUiThread(() -> {
                upDateUnRead();
            });
        }
    }

    @Subscribe(tags = {@Tag("refresh_family_doctor_unread")})
    public void onRefreshNotice(RefreshEvent event) {
        if (event != null && event.isRefresh() ) {
            HandlerUtil.runOnUiThread(() -> {
                // Shows the dot without checking a count. The next updateDoctor call sets it again
                // from getNotices.
                ivNoticeDot.setVisibility(VISIBLE);
            });
        }
    }

}
