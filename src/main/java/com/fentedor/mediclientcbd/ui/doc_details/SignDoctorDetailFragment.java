/*
 * Shows a signed doctor's profile: portrait, name, title, hospital, department, star badge, work
 * status, a grid of service packages, specialty tags, a description and a horizontal list of
 * cooperating doctors split over two tabs. initView binds the views and sizes the banner, and
 * initData reads the arguments, builds adapters around the fragment's own lists and starts the
 * presenter. Doctor data comes back through showSignDoc, and showDoctor then fills the views and
 * asks for the team list, which arrives in showDoctorTeamList and checks a tab. The follow state
 * lives only in newDocData's follow flag: a tvCare click sends the opposite value to
 * AttentionDoctorManager, and onAttentionDoctorSuccess flips the flag and redraws the button.
 */
package com.fentedor.mediclientcbd.ui.doc_details;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.CooperationTeamAdapter;
import com.fentedor.mediclientcbd.adapter.DocServiceAdapter;
import com.fentedor.mediclientcbd.adapter.DoctorBeGoodTagAdapter;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.DoctorTeamBean;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.bean.SpecialtyBean;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.doc_details.contract.SignDoctorDetailContract;
import com.fentedor.mediclientcbd.ui.doc_details.presenter.SignDoctorDetailPresenter;
import com.fentedor.mediclientcbd.ui.finddoctor.AttentionDoctorManager;
import com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.SearchActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.MediGridView;

import common.flowlayout.TagFlowLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import common.wheelview.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 签约医生页面
 */

public class SignDoctorDetailFragment extends BaseFragment implements SignDoctorDetailContract.view, RecyclerViewAdapter.OnItemClickListener, AttentionDoctorManager.AttentionDoctorSuccessCallBack {
    /**
     * 是否从医生页进入
     */
    private boolean isEnterFromTheDoctorFragment;

    private ImageButton ivBack;
    private ImageButton ivSearch;
    private ImageButton ivScan;
    private CircleImageView ivAvatar;
    private ImageView ivService;
    private TextView tvName;
    private TextView tvSignCount;
    private TextView tvDocType;
    private TextView tvDepartment;
    private TextView tvStar;
    private AppCompatTextView tvCare;
    private AppCompatTextView tvChangeSign;
    private TextView tvAdress;
    private ImageView ivPrivateDoctorBanner;
    private MediGridView gvService;
    private TagFlowLayout itFlowLayout;
    private TextView tvDisContent;
    private SegmentedGroup mGroup;
    private RecyclerView mRecyclerView;

    private CooperationTeamAdapter mTeamAdapter;
    private AttentionDoctorManager mAttentionDoctorManager;
    private SignDoctorDetailContract.presenter presenter;

    /**
     * The doctor being shown; replaced by the "Data" argument parcel and again by every
     * showSignDoc call, and the click handlers read its id, banner link and follow flag.
     */
    private NewDocData newDocData = new NewDocData();
    private ChatOrder chatOrder;
    private Bundle bundle;
    private DoctorBeGoodTagAdapter tagAdapter;
    /**
     * Owned here and handed to DocServiceAdapter; serviceListen looks items up by grid position in
     * this list, so it must keep the same order as the grid.
     */
    private List<ServiceProvide> serviceProvideList = new ArrayList<>();
    /**
     * Shared with DoctorBeGoodTagAdapter and updated in place, so notifyDataChanged must follow
     * every change.
     */
    private List<SpecialtyBean> tags = new ArrayList<>();
    /**
     * splist and gplist stay null until the team list arrives; the tab listener treats null and
     * empty alike and shows the empty message.
     */
    private List<DoctorTeamBean> splist;
    private List<DoctorTeamBean> gplist;
    /**
     * Only the initial backing list for the team adapter; later contents arrive through
     * replaceAll.
     */
    private List<DoctorTeamBean> mDoctorBeenList = new ArrayList<>();
    /**
     * The recycler's own layout params object: its topMargin is set to 60dp when the empty view
     * shows and back to 0 when a tab has doctors.
     */
    private  LinearLayout.LayoutParams mParams;


    private GradientDrawable mGradientDrawable;
    private int attentionId;


    /**
     * 服务包数据项
     */
    private DocServiceAdapter serviceAdapter;
    /**
     * A position outside the list is caught and logged, and provideBean stays null, so the
     * presenter is only called for an item that exists.
     */
    AdapterView.OnItemClickListener serviceListen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ServiceProvide provideBean = null;
            try {
                provideBean = serviceProvideList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (provideBean != null) {
                presenter.clickService(provideBean);
            }

        }
    };

    /**
     * Device width and a 15dp margin, used only to size the banner.
     */
    private int width;
    private int margin;
    private ViewGroup.LayoutParams imageParams;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.sign_doctor_details_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ivSearch = view.findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(this);
        ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        ivScan = view.findViewById(R.id.ivScan);
        ivScan.setOnClickListener(this);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        ivService = view.findViewById(R.id.ivService);
        tvName = view.findViewById(R.id.tvName);
        tvDocType = view.findViewById(R.id.tvDocType);
        tvStar = view.findViewById(R.id.tvStar);
        tvAdress = view.findViewById(R.id.tvAdress);
        tvDepartment = view.findViewById(R.id.tvDepartment);
        tvSignCount = view.findViewById(R.id.tvSignCount);
        tvCare = view.findViewById(R.id.tvCare);
        tvCare.setOnClickListener(this);
        tvChangeSign = view.findViewById(R.id.tvChangeSign);
        tvChangeSign.setOnClickListener(this);
        ivPrivateDoctorBanner = view.findViewById(R.id.ivPrivateDoctorBanner);
        ivPrivateDoctorBanner.setOnClickListener(this);
        gvService = view.findViewById(R.id.gvService);
        itFlowLayout = view.findViewById(R.id.itFlowlayout);
        tvDisContent = view.findViewById(R.id.tvDisContent);
        mRecyclerView = view.findViewById(R.id.xRecyclerView);
        // Cooperating doctors scroll horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        width = AppUtil.getDeviceWidth(getActivity());
        // The cast requires the recycler's parent in the layout to be a LinearLayout.
        mParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();


        mGroup = view.findViewById(R.id.raTabDocType);
        margin = AppUtil.dip2px(getActivity(), 15);
        imageParams = ivPrivateDoctorBanner.getLayoutParams();
        // Height is one fifth of the width left after both margins; for example 1080px wide at
        // density 3 gives margin 45 and height (1080 - 90) / 5 = 198px.
        imageParams.height = (width - margin * 2) / 5;
        imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivPrivateDoctorBanner.setLayoutParams(imageParams);
        // Registered before any tab is checked, so the check calls made later by selectTab reach
        // the listener.
        addGroupCheckstener();

        // The star label's background must be a GradientDrawable; it gets a 1dp stroke in the
        // brand colour.
        mGradientDrawable = (GradientDrawable) tvStar.getBackground();
        mGradientDrawable.setStroke(AppUtil.dip2px(getActivity(), 1), ContextCompat.getColor(getActivity(), R.color.color_R2_D43E72));

    }

    @Override
    protected void initData() {
        bundle = getArguments();
        bundle = getArguments();
        // Without arguments the flag stays false and newDocData keeps its empty instance.
        if (bundle != null) {
            isEnterFromTheDoctorFragment = bundle.getBoolean("isEnterFromTheDoctorFragment", false);
            newDocData = bundle.getParcelable("Data");
            // Embedded under the doctor tab there is no screen to go back to, so the back button
            // is hidden.
            if (isEnterFromTheDoctorFragment) {
                ivBack.setVisibility(View.GONE);
            }
        }

        // Every adapter is bound to its list before the presenter starts, because presenter
        // callbacks fill those lists.
        mAttentionDoctorManager = new AttentionDoctorManager(getActivity());
        serviceAdapter = new DocServiceAdapter(getActivity(), serviceProvideList);
        gvService.setAdapter(serviceAdapter);
        gvService.setOnItemClickListener(serviceListen);

        mTeamAdapter = new CooperationTeamAdapter(getActivity(), mRecyclerView, mDoctorBeenList);
        mTeamAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mTeamAdapter);

        tagAdapter = new DoctorBeGoodTagAdapter(getActivity(), tags);
        itFlowLayout.setAdapter(tagAdapter);
        /**
         * 数据展示
         */
        presenter = new SignDoctorDetailPresenter(getActivity(), this);
        // The presenter gets this fragment as its view; setPresenter does nothing, so this field
        // is the only reference.
        presenter.start();
        presenter.getSignDoc();//获取个人信息
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the embedded mode reloads on each resume, which also refetches the team list
        // through showDoctor.
        if (isEnterFromTheDoctorFragment) {
            presenter.getSignDoc();//获取个人信息

        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivPrivateDoctorBanner://banner
                // The banner opens its link through the router only when the link is non-empty.
                if (!StringUtil.isEmpty(newDocData.getServicePackageBannerLink())){
                    Routers.open(getActivity(),newDocData.getServicePackageBannerLink());
                }
                break;
            case R.id.ivSearch:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.ivScan:
                presenter.clickScan();
                break;
            case R.id.tvCare:
                updateAttention(newDocData.getId());
                break;
            case R.id.tvChangeSign:
                // The bundle field is replaced by a fresh one for the doctor filter screen,
                // started with request code 12.
                bundle = new Bundle();
                bundle.putBoolean("isCallBack", false);
                gotoActivityReSult(FilterGenDoctorActivity.class, bundle, 12);
                break;
            case R.id.ivBack:
                getActivity().finish();

                break;

            default:
                break;
        }
    }

    private void updateAttention(String doctorId) {
        // Follow 0 asks the server to follow (1), follow 1 asks it to unfollow (0); any other
        // value sends nothing.
        if (newDocData.getFollow() == 0) {
            /*添加关注*/
            mAttentionDoctorManager.attentionDoctor(doctorId, 1, this);
        } else if (newDocData.getFollow() == 1) {
            /*取消关注*/
            mAttentionDoctorManager.attentionDoctor(doctorId, 0, this);
        }
    }

    private void addGroupCheckstener() {

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both tabs work the same way: with doctors, the margin is reset, the empty view
                // hidden and the adapter refilled; without, the adapter is left as is and the
                // empty message is shown.
                switch (checkedId) {
                    case R.id.radBtnGp:
                        if (gplist != null && !gplist.isEmpty()) {
                            mParams.topMargin =0;
                            showEmpty(false,"");

                            mTeamAdapter.replaceAll(gplist);
                        }else {
                            showEmpty("该医生暂无合作团队");
                        }
                        break;
                    case R.id.radBtnSp:
                        if (splist != null && !splist.isEmpty()) {
                            mParams.topMargin =0;
                            showEmpty(false,"");

                            mTeamAdapter.replaceAll(splist);
                        }else {
                            showEmpty("该医生暂无合作团队");
                        }
                        break;
                    default:

                        break;

                }

            }
        });

    }

    /**
     * Follow requests show no progress; only the success callback changes any state.
     */
    @Override
    public void onAttentionDoctorEnd() {

    }

    @Override
    public void onStartAttentionDoctor() {

    }

    @Override
    public void onAttentionDoctorSuccess() {
        // The flag is flipped from its current value, which matches the value updateAttention
        // sent: follow 0 becomes 1 with a "followed" toast, then the button is redrawn.
        if (newDocData.getFollow() == 0) {
            /*添加关注*/
            newDocData.setFollow(1);
            ToastUtil.showMessage("关注成功");

        } else if (newDocData.getFollow() == 1) {
            /*取消关注*/
            newDocData.setFollow(0);
            ToastUtil.showMessage("取消关注");
        }

        updateAttentionPic();
    }

    @Override
    public void onItemClick(View view, Object item, int position) {

        //点击事件
        DoctorTeamBean teamBean = (DoctorTeamBean) item;
        // The clicked cooperating doctor opens in CommonDoctorActivity by id; a null item is
        // ignored.
        if (teamBean != null) {
            bundle = new Bundle();
            bundle.putString("doctorId", teamBean.getId());
            gotoActivity(CommonDoctorActivity.class, bundle);
        }
    }

    @Override
    protected View getTargetView() {
        return mRecyclerView;
    }

    @Override
    public void showEmpty(String msg) {
        // Skipped when the fragment is detached, since getActivity and the base empty view need a
        // host; the 60dp margin pushes the list below the empty image.
        if (isAdded()) {
            mParams.topMargin = AppUtil.dip2px(getActivity(),60);
            showEmpty(true, msg,  R.drawable.ic_img_empty);

        }

    }

    @Override
    public void showDoctorTeamList(ParseDoctorTeamBean parseDocTeamBean) {

        // Both lists are stored before selectTab, because checking a tab runs the group listener,
        // which reads gplist or splist. selectTab clears the check first, so the listener also
        // runs when the requested tab is already checked.
        gplist = parseDocTeamBean.getGplist();
        splist = parseDocTeamBean.getSplist();
        mGroup.setVisibility(View.VISIBLE);
        // Only 1 and 2 check a tab; any other value leaves the group visible with no list loaded.
        selectTab(parseDocTeamBean.getShowTab());

    }

    @Override
    public void showTab() {
        // Only reveals the tab group; no list is loaded and no tab is checked.
        mGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Index 1 checks the Gp button and 2 the Sp button; other values change nothing, not even the
     * current check.
     */
    private void selectTab(int index) {
        switch (index) {
            case 1:
                mGroup.clearCheck();
                mGroup.check(R.id.radBtnGp);
                break;

            case 2:
                mGroup.clearCheck();
                mGroup.check(R.id.radBtnSp);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSignDoc(NewDocData data) {
        // The server copy replaces the whole object, so follow state and id now come from it.
        newDocData = data;
        showDoctor(newDocData);

    }

    private void showDoctor(NewDocData data) {
        // For a doctor who is not signed, nothing is updated and no team list is requested.
        if (data.isSign()) {//是否是已签约状态
            // Banner visibility depends on the link, while the picture comes from a separate URL
            // field.
            if (StringUtil.isEmpty(newDocData.getServicePackageBannerLink())) {
                ivPrivateDoctorBanner.setVisibility(View.GONE);
            } else {
                ivPrivateDoctorBanner.setVisibility(View.VISIBLE);
                ivPrivateDoctorBanner.setEnabled(true);
                ImageLoaderHelper.displayImage(newDocData.getServicePackageBannerUrl(), ivPrivateDoctorBanner, R.drawable.banner);
            }

            ImageLoaderHelper.displayImage(data.getPortrait(), ivAvatar, R.drawable.doc_avatar_default);

            tvName.setText(data.getRealname());//医生尊称

            tvSignCount.setText("已签约:" + data.getCountContracts());//医生签约量

            tvAdress.setText(data.getHospitalName());//医院名称

            tvDepartment.setText(data.getDepartmentName());//科室名称

            if (data.isStar()) {//是否是明星医生
                tvStar.setVisibility(View.VISIBLE);
            } else {
                tvStar.setVisibility(View.GONE);
            }
            tvDocType.setText(data.getTitleType());

            updateAttentionPic();

            if (data.isInService()) {
                ivService.setImageResource(R.drawable.ic_status_work);//开工状态
            } else {
                ivService.setImageResource(R.drawable.ic_status_rest);//休息状态
            }

            // Cleared and refilled in place so serviceListen keeps indexing the same list instance
            // the adapter shows.
            serviceProvideList.clear();
            serviceProvideList.addAll(data.getList());
            serviceAdapter.replaceAll(serviceProvideList);

            // Tags are cleared even when the new list is null, so old tags do not remain.
            tags.clear();
            if (data.getSpecialtyBeanList() != null) {//擅长标签
                tags.addAll(data.getSpecialtyBeanList());
            }
            tagAdapter.notifyDataChanged();

            // A null description leaves the previous text in place.
            if (data.getDesc() != null) {
                tvDisContent.setText(data.getDesc());
            }
            // Each signed doctor shown triggers a new team list request for that doctor's id.
            initDocTeamList(newDocData.getId());
        }
    }

    public void initDocTeamList(String id) {
        presenter.getDoctorTeamList(id);
    }


    private void updateAttentionPic() {
        // Follow values other than 0 and 1 leave the button as it is; the isAdded checks guard
        // getResources, which needs an attached fragment.
        if (newDocData.getFollow() == 0) {/*未关注*/
            if (isAdded()) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_not_care_svg);
                tvCare.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tvCare.setText("加关注");
            }

        } else if (newDocData.getFollow() == 1) {/*已关注*/
            if (isAdded()) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_care_svg);
                tvCare.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tvCare.setText("已关注");
            }
        }
    }

    @Override
    public void setPresenter(SignDoctorDetailContract.presenter presenter) {

    }


    /**
     * Loading and error callbacks from the contract have no visible effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetError() {

    }



    @Override
    public void onDestroy() {
        // Releases the follow manager created in initData and drops the reference.
        super.onDestroy();
        mAttentionDoctorManager.destroy();
        mAttentionDoctorManager = null;
    }
}
