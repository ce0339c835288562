/*
 * Builds and submits a new service order. It reads the service, doctor and family-member ids from
 * the launching Intent, parses the purchasable service items, and sends a PushOrderBean to the
 * presenter through updateOrderInfo. The presenter answers with showUserInfor, which refreshes the
 * title, price, voucher hint and insurance list. The voucher, signed-doctor and visit-time
 * screens, the insurance checkboxes and the RxBus tag "1017" event each change a field such as
 * voucherId or doctorId; voucher and checkbox changes also ask for a new price. The pay button,
 * throttled to one click per five seconds, builds the final order in commitOrder.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.adapter.PayBuyInsuranceAdapter;
import com.fentedor.mediclientcbd.adapter.ServiceItemAdapter;
import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.bean.InsuranceBean;
import com.fentedor.mediclientcbd.bean.PushOrderBean;
import com.fentedor.mediclientcbd.bean.ServiceItemsBean;
import com.fentedor.mediclientcbd.bean.event.PrivateDoctorEvent;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.FilterGenDoctorActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.CommitOrderContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.CommitOrderPresenter;
import com.fentedor.mediclientcbd.ui.person_centre.voucher.VoucherActivity;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;
import com.fentedor.mediclientcbd.widget.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

@Router(value = "commitOrder", intExtra = "doctorId")
public class CommitOrderActivity extends BaseSwileBackActivity implements CommitOrderContract.view, View.OnClickListener, PayBuyInsuranceAdapter.ChBoxCallBack {

    private CommitOrderContract.presenter mPresenter;
    private ImageView ivOrderStatus;
    private TextView tvServerTitle;
    private TextView tvServerPrice;
    private TextView tvUseVoucher;
    private TextView tvServiceTime;
    private TextView tvPayMoney;
    private TextView btnPay;
    private EditText edIdCard;
    private LinearLayout llVoucher;
    private LinearLayout llServiceTime;
    private LinearLayout llServerDoctor;
    private LinearLayout llIdCard;
    private NoScrollListView insuranceList;
    private TextView tvServerDoctor;
    private ImageView ivMore;
    private NoScrollGridView gvServiceItem;

    //数据部分
    private String familyMemberId;
    private String serviceId;
    private String doctorName;
    private String buyServiceItem;
    private String serviceItemId;
    private String serviceTime;
    /**
     * Zero means no voucher has been picked; it is sent as "0" in both requests.
     */
    private int voucherId;
    /**
     * Zero means no doctor; commitOrder refuses to submit while it stays zero. It is set from
     * extras, the price response, the signed-doctor result or a "1017" event.
     */
    private int doctorId;
    /**
     * Set only once VoucherActivity returns a result; isShowVoucherHint shows the coupon price
     * only when this is true and voucherId is non-zero.
     */
    private boolean isSelVoucher;
    private String organizationId;
    /**
     * True after a doctor comes back from SignDoctorActivity, so showPrivateDoctor keeps that
     * local name instead of the server's name.
     */
    private boolean isSelDoctor = false;
    private boolean isFirst = true;//是否初始化状态加载服务

    private ServiceItemAdapter getServiceAdapter;
    private PayBuyInsuranceAdapter buyInsuranceAdapter;
    /**
     * Keeps the user's insurance checkbox state between price responses; it is filled once from
     * the first response and then handed back into every later one.
     */
    private List<InsuranceBean> mInsuranceList = new ArrayList<>();//返回的.初始数据
    private List<String> mInsuranceId = new ArrayList<>();
    private List<String> mBuyServiceItems = new ArrayList<>();
    /**
     * Parsed from the buyServiceItem extra in updateUiData; every entry's id is sent as a
     * purchased item.
     */
    private ArrayList<ServiceItemsBean> mServiceList = new ArrayList<>();
    private String privatePackageId;//私人服务包的独立id
    private boolean isPrivateDoctor = false;
    private View viewLine;
    private View viewInsurance;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_commit_activity;
    }

    @Override
    protected void initTitle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serviceId = extras.getString("serviceId");
            organizationId = extras.getString("organizationId");
            buyServiceItem = extras.getString("buyServiceItem");
            doctorId = extras.getInt("doctorId");
            serviceItemId = extras.getString("serviceItemId");
            serviceTime = extras.getString("serviceTime");
            familyMemberId = extras.getString("familyMemberId");
        }
        // Registered here so onEvent can receive private-doctor picks; onDestroy unregisters it.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        tvServerTitle = (TextView) findViewById(R.id.tvServerTitle);
        llServerDoctor = (LinearLayout) findViewById(R.id.llServerDoctor);
        tvServerDoctor = (TextView) findViewById(R.id.tvServerDoctor);
        tvServerPrice = (TextView) findViewById(R.id.tvServerPirce);
        insuranceList = (NoScrollListView) findViewById(R.id.insuranceList);
        llVoucher = (LinearLayout) findViewById(R.id.llVoucher);
        tvUseVoucher = (TextView) findViewById(R.id.tvUseVoucher);
        llServiceTime = (LinearLayout) findViewById(R.id.llServiceTime);
        tvServiceTime = (TextView) findViewById(R.id.tvServiceTime);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        btnPay = (TextView) findViewById(R.id.btnPay);
        ivMore = (ImageView) findViewById(R.id.ivMore);
        gvServiceItem = (NoScrollGridView) findViewById(R.id.gvServiceItem);
        viewLine = findViewById(R.id.viewLine);
        viewInsurance = findViewById(R.id.viewInsurance);
        llIdCard = (LinearLayout) findViewById(R.id.llIdCard);
        edIdCard = (EditText) findViewById(R.id.edIdCard);
        llVoucher.setOnClickListener(this);
        llServerDoctor.setOnClickListener(this);
        llServiceTime.setOnClickListener(this);
        insuranceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on an insurance row opens that insurance's H5 page; the checkbox inside
                // the row reports through the click callback instead.
                if (mInsuranceList.size() >= 0) {
                    InsuranceBean insurance = mInsuranceList.get(position);
                    gotoActivity(CommitOrderActivity.this, insurance.getH5Url());
                }
            }
        });
        updateUiData();
        repeatClick();
    }

    /**
     * 更新界面信息
     */
    private void updateUiData() {
        // Relies on buyServiceItem having been read from the extras in initTitle; the grid and its
        // divider stay hidden when the parsed list is empty.
        mServiceList = (ArrayList<ServiceItemsBean>) JsonUtil.parseArrList(buyServiceItem, ServiceItemsBean.class);
        if (mServiceList.size() > 0) {
            //说明可以购买
            gvServiceItem.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            getServiceAdapter = new ServiceItemAdapter(this, mServiceList, R.color.color_B3_9B9B9B);
            gvServiceItem.setAdapter(getServiceAdapter);
        }
    }


    private void repeatClick() {
        // throttleFirst lets the first click of each 5000 ms window through and drops the rest, so
        // a quick double tap submits only one order.
        RxView.clicks(btnPay)
                .throttleFirst(5000, TimeUnit.MILLISECONDS) // 5秒钟内只允许点击1次
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void nul) {
                        commitOrder();
                    }
                });
    }

    @Override
    protected void initData() {
        // Shows the visit time passed in by the caller; otherwise the TextView keeps its layout
        // text, which commitOrder treats as "not chosen".
        if (!StringUtils.isEmpty(serviceTime)) {
            tvServiceTime.setText(serviceTime);
        }
        // The presenter must exist before updateOrderInfo, which calls it. The service ids are
        // gathered first, so the first price request already includes the purchased items.
        mPresenter = new CommitOrderPresenter(this, this, dataManager);
        mPresenter.start();
        buyInsuranceAdapter = new PayBuyInsuranceAdapter(this, mInsuranceList);
        buyInsuranceAdapter.setChBoxCallBack(this);
        insuranceList.setAdapter(buyInsuranceAdapter);
        selBuyServiceItem();
        updateOrderInfo();
    }

    @Override
    public void showUserInfor(CommitOrderBean commonOrderbean) {
        // This must run before the list is shown. On later responses it swaps the server's
        // insurance list for the local one, so checkboxes the user changed are not reset.
        inSaveUserSelInsurance(commonOrderbean);
        showPrivateDoctor(commonOrderbean);
        // Passed to FilterGenDoctorActivity when a private-doctor package needs its doctor chosen.
        privatePackageId = commonOrderbean.getAbstractId();
        titleBar.setNavTitle(commonOrderbean.getTitle());
        tvServerTitle.setText(commonOrderbean.getTitle());
        // A doctor id from the server overrides the current one; an empty string leaves doctorId
        // unchanged.
        if (!StringUtils.isEmpty(commonOrderbean.getDoctorId())) {
            doctorId = Integer.parseInt(commonOrderbean.getDoctorId());
        }
        // The ID-card row appears only when the server asks for it; a card number it already knows
        // is filled in and the cursor is placed at the end.
        if (commonOrderbean.isHasIdCard()) {
            llIdCard.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(commonOrderbean.getIdCard())) {
                edIdCard.setText(commonOrderbean.getIdCard());
                edIdCard.setSelection(commonOrderbean.getIdCard().length());
            }
        }
        tvServerPrice.setText(commonOrderbean.getPrice());
        isShowVoucherHint(commonOrderbean);
        // The "合计：" label is bolded through Html.fromHtml, and the server's total is appended as
        // plain text.
        tvPayMoney.setText(Html.fromHtml("<b><font color='#4A4A4A'>合计：</b>" + commonOrderbean.getAllPrice()));
        if (commonOrderbean != null) {
            if (commonOrderbean.getInList().size() > 0) {
                insuranceList.setVisibility(View.VISIBLE);
                viewInsurance.setVisibility(View.VISIBLE);
            }
        }
        buyInsuranceAdapter.replaceAll(commonOrderbean.getInList());
        //加载初始化的保险数据（当默认加载已登录的保险后重新计算价格的时候要再次重新计算数据）
        if (isFirst) {
            isFirst = false;
            mInsuranceList.addAll(commonOrderbean.getInList());
            updateOrderInfo();
        }
        ImageLoaderHelper.displayImage(commonOrderbean.getStatusUrl(), ivOrderStatus, R.drawable.default_image);
        isSelDoctor(commonOrderbean.isSelSignDoctor());
    }

    private void showPrivateDoctor(CommitOrderBean order) {
        // A tag type of "SJYS" marks a private-doctor package; the flag is never cleared, so once
        // set it lasts for the life of the screen.
        if ("SJYS".equals(order.getTagType())) {
            isPrivateDoctor = true;
        }
        if (isPrivateDoctor) {
            llServiceTime.setVisibility(View.VISIBLE);
            tvServerDoctor.setText(order.getDoctorName());
        } else {
            // Outside a private package, a doctor the user picked on SignDoctorActivity wins over
            // the server's doctor name.
            if (isSelDoctor) {
                tvServerDoctor.setText(doctorName);

            } else {
                tvServerDoctor.setText(order.getDoctorName());

            }
        }
    }

    /**
     * 插入用户保单选择状态
     */
    private void inSaveUserSelInsurance(CommitOrderBean orderbean) {
        if (mInsuranceList != null && mInsuranceList.size() != 0) {
            for (InsuranceBean bean : mInsuranceList) {
                bean.setSelect(bean.isSelect());
            }
            orderbean.setInList(mInsuranceList);
            buyInsuranceAdapter.replaceAll(mInsuranceList);
        }
    }


    /**
     * Shows the voucher hint. A positive conCount with no voucher (voucherId 0) shows the "usable
     * voucher" text. With voucherId 5 chosen from VoucherActivity it shows getCouPrice. A conCount
     * of 0 shows the "no voucher" text, whatever is selected.
     */
    private void isShowVoucherHint(CommitOrderBean commonOrderbean) {
        if (commonOrderbean.getConCount() > 0) {
            tvUseVoucher.setVisibility(View.VISIBLE);
            if (voucherId == 0) {
                tvUseVoucher.setText(getResources().getString(R.string.have_usable_voucher));
            } else {
                if (isSelVoucher) {
                    tvUseVoucher.setText(commonOrderbean.getCouPrice());
                } else {
                    tvUseVoucher.setText(getResources().getString(R.string.have_usable_voucher));
                }
            }
        } else {
            tvUseVoucher.setText(getResources().getString(R.string.no_voucher));
        }
    }

    private void isSelDoctor(boolean isSelSignDoctor) {
        // Private packages can always pick a doctor. Otherwise the row is disabled and its arrow
        // hidden unless the server says a signed doctor can be chosen.
        if (isPrivateDoctor) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            if (isSelSignDoctor) {
                ivMore.setVisibility(View.VISIBLE);
            } else {
                llServerDoctor.setEnabled(false);
                ivMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llVoucher://选择代金券
                Bundle bundle = new Bundle();
                // The current voucher id is handed over. Request code 10 routes the chosen id back
                // through onActivityResult.
                bundle.putInt("couponIds", voucherId);
                bundle.putBoolean("isWatching", true);
                gotoActivityReSult(VoucherActivity.class, bundle, 10);
                break;
            case R.id.llServerDoctor:
                // No result is awaited for the private-doctor picker; the only place this screen
                // takes a doctor from elsewhere without a result is onEvent on tag "1017".
                if (isPrivateDoctor) {
                    Bundle b = new Bundle();
                    b.putBoolean("privateDoctor", true);
                    b.putString("privatePackageId", privatePackageId);
                    gotoActivity(FilterGenDoctorActivity.class, b);
                } else {
                    Bundle doc = new Bundle();
                    doc.putString("familyMemberId", familyMemberId);
                    // Request code 12 matches the doctor branch in onActivityResult.
                    gotoActivityReSult(SignDoctorActivity.class, doc, 12);
                }
                break;
            case R.id.llServiceTime:
                mPresenter.selectComeTime(getSupportFragmentManager());
                break;
        }
    }

    /**
     * 开始订单的购买流程
     */
    private void commitOrder() {
        // Nothing is sent until a doctor is set, whether from extras, the server, a result or an
        // event.
        if (doctorId == 0) {
            ToastUtil.showMessage(R.string.please_service_doctor);
        } else {
            // Both id lists are rebuilt just before sending, so the order carries the current
            // checkbox state.
            selInsurance();
            selBuyServiceItem();
            //还没进行时间选择时，不提交服务时间
            String serviceTime = tvServiceTime.getText().toString().trim();
            if ("请选择".equals(serviceTime)) {
                serviceTime = null;
            }
            PushOrderBean order = new PushOrderBean();
            order.setServiceId(serviceId);
            order.setVoucherId("" + voucherId);
            order.setDoctorId("" + doctorId);
            order.setServiceTime(serviceTime);
            order.setmBuyServiceItems(StringUtils.listToString(mBuyServiceItems));
            order.setmInsuranceId(StringUtils.listToString(mInsuranceId));
            order.setOrganizationId(organizationId);
            order.setServiceItemId(serviceItemId);
            order.setFamilyMemberId(familyMemberId);
            // The ID card is read from the EditText even when its row is hidden, in which case it
            // is whatever the field holds, often empty.
            order.setIdCard(edIdCard.getText().toString().trim());
            mPresenter.commitOrder(order);
        }
    }

    /**
     * 对选中的保险进行整理
     */
    private void selInsurance() {
        // Rebuilds the ids from the checkbox flags, for example flags true, false, true on ids 3,
        // 5 and 7 give "3" and "7".
        if (mInsuranceList.size() != 0) {
            mInsuranceId.clear();
            for (int i = 0; i < mInsuranceList.size(); i++) {
                if (mInsuranceList.get(i).isSelect()) {
                    mInsuranceId.add(mInsuranceList.get(i).getId() + "");
                }
            }
        }
    }

    /**
     * 选中的购买额外服务添加
     */
    private void selBuyServiceItem() {
        // Adds the id of every parsed service item; the grid has no per-item choice here.
        if (mServiceList.size() != 0) {
            mBuyServiceItems.clear();
            for (ServiceItemsBean serviceItem : mServiceList) {
                mBuyServiceItems.add("" + serviceItem.getId());
            }
        }
    }

    @Override
    public void showComeTime(String time) {
        tvServiceTime.setText(time);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or a null Intent leaves every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 10:
                    isSelVoucher = true;
                    voucherId = data.getIntExtra("couponIds", 0);
                    // A new voucher changes the total, so the price is requested again; choosing a
                    // doctor in case 12 does not trigger a new request.
                    updateOrderInfo();
                    break;
                case 12:
                    isSelDoctor = true;
                    doctorId = data.getIntExtra("doctorId", 0);
                    doctorName = data.getStringExtra("doctorName ");
                    if (!StringUtils.isEmpty(doctorName)) {
                        tvServerDoctor.setText(doctorName);
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 私人医生数据
     */
    @Subscribe(tags = {@Tag("1017")})
    public void onEvent(PrivateDoctorEvent privateEvent) {
        if (privateEvent != null) {
            doctorId = privateEvent.doctorId;
            doctorName = privateEvent.doctorInfor;
            if (!StringUtils.isEmpty(doctorName)) {
                tvServerDoctor.setText(doctorName);
            }
        }
    }


    @Override
    public void click(String str) {
        // Called by PayBuyInsuranceAdapter when an insurance checkbox changes, so the total
        // follows the selection.
        updateOrderInfo();
    }

    /**
     * 订单更新
     */
    private void updateOrderInfo() {
        selInsurance();
        //实时计算价格
        PushOrderBean updateOrder = new PushOrderBean();
        updateOrder.setServiceId(serviceId);
        updateOrder.setVoucherId("" + voucherId);
        updateOrder.setDoctorId("" + doctorId);
        updateOrder.setServiceTime(serviceTime);
        updateOrder.setmBuyServiceItems(StringUtils.listToString(mBuyServiceItems));
        updateOrder.setmInsuranceId(StringUtils.listToString(mInsuranceId));
        updateOrder.setFamilyMemberId(familyMemberId);
        mPresenter.getUserInfor(updateOrder);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void setPresenter(CommitOrderContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
}
