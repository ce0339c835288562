/*
 * Shows the detail page of one doctor, taken from the DoctorData passed in the arguments under
 * "Data". initView inflates both the Gp and the Sp header stubs, hides them and binds their
 * widgets. initData builds the sign and follow managers and both adapters, starts
 * CommonDoctorDetailPresenter, requests the doctor's team list, then calls showDoctor to fill the
 * header matching doctorType. The team result comes back through showDoctorTeamList, which stores
 * the Gp and Sp lists and checks a tab; the tab listener then fills the horizontal list or shows
 * the empty state. The follow and sign buttons go through their managers, whose callbacks change
 * doctorData and refresh the button texts, and onDestroy releases both managers.
 */
package com.fentedor.mediclientcbd.ui.doc_details;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.CooperationTeamAdapter;
import com.fentedor.mediclientcbd.adapter.DoctorBeGoodTagAdapter;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.DoctorTeamBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.RefreshFindDoc;
import com.fentedor.mediclientcbd.bean.SpecialtyBean;
import com.fentedor.mediclientcbd.ui.ImageBrowserActivity;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.doc_details.contract.CommonDoctorDetailContract;
import com.fentedor.mediclientcbd.ui.doc_details.presenter.CommonDoctorDetailPresenter;
import com.fentedor.mediclientcbd.ui.finddoctor.AttentionDoctorManager;
import com.fentedor.mediclientcbd.ui.finddoctor.SignManager;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.flowlayout.TagFlowLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import common.wheelview.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通用医生详情
 */
public class CommonDoctorDetailFragment extends BaseFragment implements CommonDoctorDetailContract.view
        , RecyclerViewAdapter.OnItemClickListener, AttentionDoctorManager.AttentionDoctorSuccessCallBack {

    private ImageButton left;
    private TextView title;
    private SegmentedGroup mGroup;
    private ViewStub mViewStubGp;
    private ViewStub mViewStubSp;
    //Gp页
    private CircleImageView ivGpAvatar;
    private ImageView ivGpStatus;
    private TextView tvGpName;
    private TextView tvGpDocType;
    private TextView tvGpStar;
    private TextView tvGpSignNum;
    private Button btnCare;
    private ImageView ivPrivateDoctorBanner;//服务包banner,Gp页,Sp页公用一个

    //Sp页
    private CircleImageView ivSpAvatar;
    private ImageView ivSpStatus;
    private TextView tvSpName;
    private TextView tvSpDocType;
    private TextView tvSpTitle;
    private TextView tvSpDepartment;
    private TextView tvSpHospital;
    private Button btnSign;//Gp页签约按钮

    //公用下部
    private TextView tvGpTitle;//Gp页职称
    private TextView tvGpHospital;//Gp页医院
    private LinearLayout llGpTitle;
    private LinearLayout llGpHospital;
    private LinearLayout llGpDepartment;
    private TextView tvDesc;//简介
    private TextView tvGpDepartment;
    private RecyclerView mRecyclerView;
    private View mViewGp;
    private View mViewSp;
    private CooperationTeamAdapter mTeamAdapter;
    private DoctorBeGoodTagAdapter tagAdapter;
    private TagFlowLayout itFlowlayout;
    /**
     * The same list instance is given to tagAdapter, so showDoctor changes it in place and then
     * notifies the adapter.
     */
    private List<SpecialtyBean> tags = new ArrayList<>();

    /**
     * The initial list backing mTeamAdapter; tab switches replace its content through replaceAll.
     */
    private List<DoctorTeamBean> mDoctorBeenList = new ArrayList<>();
    /**
     * Set by showDoctorTeamList and read by the tab listener; null until the team list arrives,
     * which the listener treats as empty.
     */
    private List<DoctorTeamBean> gplist;
    private List<DoctorTeamBean> splist;

    /**
     * width and margin are used only to work out the banner height in initView.
     */
    private int width;
    private int margin;
    private ViewGroup.LayoutParams params;
    /**
     * The RecyclerView's own LayoutParams object; changing topMargin on it moves the list without
     * calling setLayoutParams again.
     */
    private LinearLayout.LayoutParams mParams;

    private DoctorData doctorData;
    private String doctorId;
    private boolean isCallBack;
    private boolean isScanningGo;//是否扫描二维码
    private CommonDoctorDetailContract.presenter presenter;
    private Bundle bundle;
    private GradientDrawable mGradientDrawable;
    private boolean isStar;
    private SignManager mSignManager;
    private AttentionDoctorManager mAttentionDoctorManager;
    private int attentionId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_doctor_detail_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitles(view);
        mViewStubGp = (ViewStub) view.findViewById(R.id.viewGp);
        mViewStubSp = (ViewStub) view.findViewById(R.id.viewSp);
        itFlowlayout = (TagFlowLayout) view.findViewById(R.id.itFlowlayout);
        ivPrivateDoctorBanner = (ImageView) view.findViewById(R.id.ivPrivateDoctorBanner);
        // Both stubs are inflated up front so that the Gp and Sp widget lookups below always
        // succeed; each header stays GONE until showDoctor picks one.
        mViewGp = mViewStubGp.inflate();
        mViewGp.setVisibility(View.GONE);
        mViewSp = mViewStubSp.inflate();
        mViewSp.setVisibility(View.GONE);
        tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        llGpDepartment = (LinearLayout) view.findViewById(R.id.llDepartment);
        tvGpDepartment = (TextView) view.findViewById(R.id.tvDepartment);

        width = AppUtil.getDeviceWidth(getActivity());
        margin = AppUtil.dip2px(getActivity(), 15);
        params = ivPrivateDoctorBanner.getLayoutParams();
        // The banner height is one fifth of the screen width minus both side margins. For example,
        // a 1080 px width with a 45 px margin gives (1080 - 90) / 5 = 198 px.
        params.height = (width - margin * 2) / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivPrivateDoctorBanner.setLayoutParams(params);
        ivPrivateDoctorBanner.setOnClickListener(this);
        //Gp页
        ivGpAvatar = (CircleImageView) mViewGp.findViewById(R.id.ivGpAvatar);
        ivGpAvatar.setOnClickListener(this);
        ivGpStatus = (ImageView) mViewGp.findViewById(R.id.ivGpStatus);
        tvGpName = (TextView) mViewGp.findViewById(R.id.tvGpName);
        tvGpDocType = (TextView) mViewGp.findViewById(R.id.tvGpDocType);
        tvGpStar = (TextView) mViewGp.findViewById(R.id.tvGpStar);
        // The star label's background is cast to GradientDrawable and given a 1dp stroke, so that
        // layout background must be a shape drawable or this cast throws.
        mGradientDrawable = (GradientDrawable) tvGpStar.getBackground();
        mGradientDrawable.setStroke(AppUtil.dip2px(getActivity(), 1), ContextCompat.getColor(getActivity(), R.color.color_R2_D43E72));
        tvGpSignNum = (TextView) mViewGp.findViewById(R.id.tvGpSignNum);
        tvGpTitle = (TextView) view.findViewById(R.id.tvGpTitle);
        tvGpHospital = (TextView) view.findViewById(R.id.tvGpHospital);
        llGpTitle = (LinearLayout) view.findViewById(R.id.llGpTitle);
        llGpHospital = (LinearLayout) view.findViewById(R.id.llGpHospital);
        btnCare = (Button) mViewGp.findViewById(R.id.btnCare);
        btnCare.setOnClickListener(this);
        // btnSign and btnCare live only in the Gp header, which is why their state is refreshed
        // only on the Gp path of showDoctor.
        btnSign = (Button) mViewGp.findViewById(R.id.btnSign);
        btnSign.setOnClickListener(this);
        //Sp页
        ivSpAvatar = (CircleImageView) mViewSp.findViewById(R.id.ivSpAvatar);
        ivSpAvatar.setOnClickListener(this);
        ivSpStatus = (ImageView) mViewSp.findViewById(R.id.ivSpStatus);
        tvSpName = (TextView) mViewSp.findViewById(R.id.tvSpName);
        tvSpDocType = (TextView) mViewSp.findViewById(R.id.tvSpDocType);
        tvSpTitle = (TextView) mViewSp.findViewById(R.id.tvSpTitle);
        tvSpDepartment = (TextView) mViewSp.findViewById(R.id.tvSpDepartment);
        tvSpHospital = (TextView) mViewSp.findViewById(R.id.tvSpHospital);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        // The cast holds only while the RecyclerView's parent is a LinearLayout.
        mParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        mGroup = (SegmentedGroup) view.findViewById(R.id.raTabDocType);
        // The listener is attached before any tab is checked, so the check made later in selectTab
        // fires it.
        addGroupCheckstener();
    }

    protected void initTitles(View view) {
        left = (ImageButton) view.findViewById(R.id.left);
        left.setOnClickListener(this);
        title = (TextView) view.findViewById(R.id.title);
        title.setText("医生详情");
    }

    @Override
    protected void initData() {
        // Unlike the activity, this fragment relies on "Data"; doctorId, isScanningGo and
        // isCallBack are read here but the shown code does not use them further.
        bundle = getArguments();
        if (bundle != null) {
            doctorId = bundle.getString("doctorId");
            isScanningGo = bundle.getBoolean("is_scanning_go",false);
            isCallBack = bundle.getBoolean("isCallBack", false);
            doctorData = (DoctorData) bundle.getParcelable("Data");
            isStar = bundle.getBoolean("isStar");
        }
        mSignManager = new SignManager(getActivity());
        mAttentionDoctorManager = new AttentionDoctorManager(getActivity());
        mTeamAdapter = new CooperationTeamAdapter(getActivity(), mRecyclerView, mDoctorBeenList);
        mTeamAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mTeamAdapter);
        tagAdapter = new DoctorBeGoodTagAdapter(getActivity(), tags);
        itFlowlayout.setAdapter(tagAdapter);
        presenter = new CommonDoctorDetailPresenter(this, getActivity());
        presenter.start();
        // The team request is sent before showDoctor fills the header; its result arrives later
        // through showDoctorTeamList.
        presenter.getDoctorTeamList(doctorData.getId());
        showDoctor();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                getActivity().finish();
                break;
            case R.id.ivPrivateDoctorBanner://服务包链接跳转
                // With an empty link a tap does nothing; showDoctor also hides the banner in that
                // case.
                if (!StringUtil.isEmpty(doctorData.getServicePackageBannerLink())) {
                    Routers.open(getActivity(), doctorData.getServicePackageBannerLink());
                }
                break;
            case R.id.ivGpAvatar:
            case R.id.ivSpAvatar:
                // The image browser is opened only when a portrait exists, with a one-element path
                // list holding that portrait.
                if (!StringUtils.isEmpty(doctorData.getPortrait())) {
                    ArrayList<String> path = new ArrayList<>();
                    path.add(doctorData.getPortrait());
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putStringArrayList("path", path);
                    gotoActivity(ImageBrowserActivity.class, bundle);
                }
                break;
            case R.id.btnCare:
                updateAttention(doctorData.getId());
                break;
            case R.id.btnSign:
                // SignManager calls onStart, then onSuccess if the request succeeds, and onAfter,
                // which hides the dialog that onStart opened.
                mSignManager.sign(doctorData.getId(), new SignManager.SignSuccessCallBack() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onSuccess() {
                        // Other screens are told to refresh through the "201" tag. This fragment's
                        // signStatus and button text are updated to the signed state.
                        doctorData.setSignStatus(1);
                        updateSignPic();
                        RxBus.getDefault().post("201", new RefreshFindDoc(true));
                    }

                    @Override
                    public void onAfter() {
                        hideLoading();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttentionDoctorEnd() {
        // Together with onStartAttentionDoctor, this shows and hides the base class loading state
        // around a follow request.
        showLoading(false,"");
    }

    @Override
    public void onStartAttentionDoctor() {
        showLoading(true,"");
    }

    @Override
    public void onAttentionDoctorSuccess() {
        // The local follow flag is flipped only after the server call succeeds: 0 becomes 1 and 1
        // becomes 0. Any other value is left alone, and the button then keeps its current look.
        if (doctorData.getFollow() == 0) {
            doctorData.setFollow(1);
            ToastUtil.showMessage("关注成功");
        } else if (doctorData.getFollow() == 1) {
            doctorData.setFollow(0);
            ToastUtil.showMessage("取消关注");
        }
        updateAttentionPic();
    }


    //给tab设置切换事件
    private void addGroupCheckstener() {
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A null or empty list for the chosen tab shows the empty state, which also moves
                // the list down 60dp. A non-empty list resets the top margin to 0, hides the empty
                // state and replaces the adapter content.
                switch (checkedId) {
                    case R.id.radBtnGp:
                        if (gplist == null || gplist.isEmpty()) {
                            showEmpty("该医生暂无合作团队");
                        } else {
                            mParams.topMargin = 0;
                            showEmpty(false,"");
                            mTeamAdapter.replaceAll(gplist);
                        }
                        break;
                    case R.id.radBtnSp:
                        if (splist == null || splist.isEmpty()) {
                            showEmpty("该医生暂无合作团队");
                        } else {
                            mParams.topMargin = 0;
                            showEmpty(false,"");
                            mTeamAdapter.replaceAll(splist);
                        }
                        break;
                }
            }
        });
    }

    public void showDoctor() {
        if (doctorData != null) {
            title.setText(doctorData.getRealname());
            // doctorType "1" fills the Gp header and any other string fills the Sp header. A null
            // doctorType throws NullPointerException in this string switch.
            switch (doctorData.getDoctorType()) {
                case "1":
                    if (doctorData.isInService()) {//服务中
                        ivGpStatus.setImageResource(R.drawable.ic_status_work);
                    } else {
                        ivGpStatus.setImageResource(R.drawable.ic_status_rest);
                    }
                    // Whether the banner shows depends on the link, not on the image URL. When the
                    // link is empty the banner is hidden even if an image URL exists.
                    if (StringUtil.isEmpty(doctorData.getServicePackageBannerLink())) {
                        ivPrivateDoctorBanner.setVisibility(View.GONE);
                    } else {
                        ivPrivateDoctorBanner.setVisibility(View.VISIBLE);
                        ivPrivateDoctorBanner.setEnabled(true);
                        ImageLoaderHelper.displayImage(doctorData.getServicePackageBannerUrl(), ivPrivateDoctorBanner, R.drawable.banner);
                    }
                    ImageLoaderHelper.displayImage(doctorData.getPortrait(), ivGpAvatar, R.drawable.bg_touxiang);
                    // Once a ViewStub has been inflated, setVisibility is passed on to the
                    // inflated view, so this reveals mViewGp.
                    mViewStubGp.setVisibility(View.VISIBLE);
                    tvGpName.setText(doctorData.getRealname());
                    if (doctorData.getIdentity() != null) {
                        tvGpDocType.setVisibility(View.VISIBLE);
                        tvGpDocType.setText(doctorData.getIdentity());
                    } else {
                        tvGpDocType.setVisibility(View.GONE);
                    }
                    tvGpSignNum.setText("签约数:" + doctorData.getCountContracts());
                    tvGpTitle.setText(doctorData.getTitleType());
                    tvGpHospital.setText(doctorData.getHospitalName());
                    llGpTitle.setVisibility(View.VISIBLE);
                    llGpHospital.setVisibility(View.VISIBLE);
                    llGpDepartment.setVisibility(View.VISIBLE);
                    tvGpDepartment.setText(doctorData.getDepartmentName());
                    // The star label follows the isStar argument, not any field of doctorData.
                    if (isStar){
                            tvGpStar.setVisibility(View.VISIBLE);
                    }else {
                            tvGpStar.setVisibility(View.GONE);
                    }
                    // The button texts are set from the loaded signStatus and follow values;
                    // values other than 0 and 1 leave the layout defaults.
                    updateSignPic();
                    updateAttentionPic();
                    break;
                default:
                    if (doctorData.isInService()) {//服务中
                        ivSpStatus.setImageResource(R.drawable.ic_status_work);
                    } else {
                        ivSpStatus.setImageResource(R.drawable.ic_status_rest);
                    }
                    // The Sp page always hides the service package banner, whatever link the
                    // doctor has.
                    ivPrivateDoctorBanner.setVisibility(View.GONE);
                    ImageLoaderHelper.displayImage(doctorData.getPortrait(), ivSpAvatar, R.drawable.bg_touxiang);
                    mViewStubSp.setVisibility(View.VISIBLE);
                    tvSpName.setText(doctorData.getRealname());
                    if (doctorData.getIdentity() != null) {
                        tvSpDocType.setVisibility(View.VISIBLE);
                        tvSpDocType.setText(doctorData.getIdentity());
                    } else {
                        tvSpDocType.setVisibility(View.GONE);
                    }
                    tvSpTitle.setText(doctorData.getTitleType());
                    tvSpDepartment.setText(doctorData.getDepartmentName());
                    tvSpHospital.setText(doctorData.getHospitalName());
                    break;
            }
            tvDesc.setText(doctorData.getDescription());
            // tags is cleared on every call, but the adapter is notified only when a specialty
            // list exists. With a null specialty the flow layout may still show earlier tags until
            // it next redraws.
            tags.clear();
            if (doctorData.getSpecialty() != null) {
                tags.addAll(doctorData.getSpecialty());
                tagAdapter.notifyDataChanged();
            }
        }
    }
    private void updateAttention(String doctorId) {
        // The request asks for the opposite of the current state: follow 0 sends 1 and follow 1
        // sends 0. Any other value sends no request.
        if (doctorData.getFollow() == 0) {//关注
            mAttentionDoctorManager.attentionDoctor(doctorId,1,this);
        } else if (doctorData.getFollow() == 1) {
            mAttentionDoctorManager.attentionDoctor(doctorId,0,this);
        }
    }

    //改变关注按钮样式
    private void updateAttentionPic() {
        // Only the text, text colour and background change. 0 gives the outlined "加关注" style and 1
        // gives the filled "已关注" style with white text.
        if (doctorData.getFollow() == 0) {
            getResources().getDrawable(R.drawable.icon_not_care_doc_svg);
            btnCare.setText("加关注");
            btnCare.setTextColor(getResources().getColor(R.color.color_R2_D43E72));
            btnCare.setBackgroundResource(R.drawable.bg_btn_not_care);
        } else if (doctorData.getFollow() == 1) {
            getResources().getDrawable(R.drawable.icon_care_doc_svg);
            btnCare.setText("已关注");
            btnCare.setTextColor(getResources().getColor(R.color.white));
            btnCare.setBackgroundResource(R.drawable.bg_btn_care);
        }
    }

    @Override
    protected View getTargetView() {
        return mRecyclerView;
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetError() {

    }


    @Override
    public void showDoc(DoctorData doctorData) {

    }

    @Override
    public void showDoctorTeamList(ParseDoctorTeamBean parseDocTeamBean) {

        // Both lists are kept so that the tab listener can switch between them without another
        // request.
        gplist = parseDocTeamBean.getGplist();
        splist = parseDocTeamBean.getSplist();


        mGroup.setVisibility(View.VISIBLE);
        // showTab 1 checks Gp and 2 checks Sp; any other value checks nothing, so the list stays
        // as it was. RadioGroup.check does not notify when the id is already checked, so a repeat
        // result with the same tab does not refresh the list.
        selectTab(parseDocTeamBean.getShowTab());

    }

    private void selectTab(int showtab) {
        switch (showtab) {
            case 1://Gp
                mGroup.check(R.id.radBtnGp);
                break;
            case 2://Sp
                mGroup.check(R.id.radBtnSp);
                break;
        }
    }

    @Override
    public void showTab() {
        mGroup.setVisibility(View.VISIBLE);
    }


    //改变签约按钮文字
    private void updateSignPic() {
        // signStatus 1 shows "改签约" and 0 shows "签约TA"; other values keep the current text.
        if (doctorData.getSignStatus() == 1) {
            btnSign.setText("改签约");
        } else if (doctorData.getSignStatus() == 0) {
            btnSign.setText("签约TA");
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showEmpty(String msg) {
        // The 60dp top margin is undone by the tab listener when a non-empty list is shown.
        mParams.topMargin = AppUtil.dip2px(getActivity(), 60);
        showEmpty(true, msg, R.drawable.ic_img_empty);
    }

    @Override
    public void onItemClick(View view, Object o, int id) {
        // Each team member opens a new CommonDoctorActivity keyed by that member's id. This
        // overwrites the bundle field that held this fragment's arguments.
        DoctorTeamBean teamBean = (DoctorTeamBean) o;
        if (teamBean != null) {
            bundle = new Bundle();
            bundle.putString("doctorId", teamBean.getId());
            gotoActivity(CommonDoctorActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The managers are released and their fields set to null, so no click or callback may
        // reach them after destroy.
        mSignManager.destory();
        mSignManager = null;
        mAttentionDoctorManager.destroy();
        mAttentionDoctorManager = null;
    }
}
