/*
 * Lists the user's coupons and, when opened for choosing, returns the picked coupon id to the
 * caller. Extras are read first. initData then builds the adapter and starts VoucherPresenter,
 * which creates the model that getVoucherList uses. Results arrive in showVoucher, which appends
 * or replaces rows depending on isRefresh, set by pull-to-refresh. Tapping a coupon or the
 * no-coupon button sets the result extra "couponIds" and finishes, with 0 meaning no coupon.
 */
package com.fentedor.mediclientcbd.ui.person_centre.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.VoucherAdapter;
import com.fentedor.mediclientcbd.bean.VoucherBean;
import com.fentedor.mediclientcbd.ui.WebViewActivity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Router("voucher")
public class VoucherActivity extends BaseSwileBackActivity implements VoucherContract.view, XRecyclerView.LoadingListener, View.OnClickListener {

    private XRecyclerView rvVoucher;
    private TextView tvVoucherInfor;
    private VoucherAdapter voucherAdapter;
    /**
     * Backing list handed to the adapter; it starts empty, so the first load's addAll fills it.
     */
    private List<VoucherBean> voucherList = new ArrayList<>();
    private VoucherContract.presenter voucherPresenter;
    /**
     * Set just before a pull-to-refresh request and cleared by showVoucher, so only that response
     * replaces the rows instead of appending to them.
     */
    private boolean isRefresh;
    private Button btnNoUseVoucher;
    /**
     * Id of the coupon already applied, from extra "couponIds"; Bundle.getInt gives 0 when the key
     * is absent, which is the same value voucherOperation uses for no coupon.
     */
    private int mVoucherId;
    /**
     * Read from extra "isWatching"; when false, taps on coupons are ignored and the no-coupon
     * button is not made visible here.
     */
    private boolean mIsUseVoucher;
    /**
     * Falls back to "order" only when extras exist but lack "type"; with no extras at all it stays
     * null and is sent as is.
     */
    private String type;
    private String abstractId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.voucher_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("优惠劵");
    }

    @Override
    protected void initView() {
        initBundle();
        rvVoucher = (XRecyclerView) findViewById(R.id.rvVoucher);
        tvVoucherInfor = (TextView) findViewById(R.id.tvVoucherInfor);
        tvVoucherInfor.setOnClickListener(this);
        btnNoUseVoucher = (Button) findViewById(R.id.btnNoUseVoucher);
        btnNoUseVoucher.setOnClickListener(this);

        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVoucher.setLayoutManager(layoutManager);
        rvVoucher.setPullRefreshEnabled(true);
        // Paging is off, which is why onLoadMore has nothing to do.
        rvVoucher.setLoadingMoreEnabled(false);
        rvVoucher.setRefreshProgressStyle(17);
        rvVoucher.setLoadingMoreProgressStyle(17);
        rvVoucher.setLoadingListener(this);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mVoucherId = bundle.getInt("couponIds");
            abstractId = bundle.getString("abstractId");
            type = bundle.getString("type", "order");//默认是：order（订单）
            mIsUseVoucher = bundle.getBoolean("isWatching", false);
        }
    }

    @Override
    protected void initData() {
        voucherAdapter = new VoucherAdapter(this, rvVoucher, voucherList, R.layout.voucher_item);
        rvVoucher.setAdapter(voucherAdapter);
        // Gives the adapter the id of the coupon currently applied.
        voucherAdapter.setIsUseVoucher(mVoucherId);
        if (mIsUseVoucher) {
            btnNoUseVoucher.setVisibility(View.VISIBLE);
        }
        // No coupon is applied yet, so the no-coupon button is shown as the current choice.
        if (mVoucherId == 0) {
            btnNoUseVoucher.setSelected(true);
        }

        voucherPresenter = new VoucherPresenter(this, this);
        // start must run before getVoucherList, because start is where the presenter creates the
        // model that the request goes through.
        voucherPresenter.start();
        voucherPresenter.getVoucherList(type, abstractId);
        voucherAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Only choosing mode returns a result; a null row is skipped so the cast below
                // cannot fail on it.
                if (mIsUseVoucher) {
                    if (data != null) {
                        VoucherBean voucherBean = (VoucherBean) data;
                        voucherOperation(voucherBean.getId());
                    }
                }
            }
        });
    }

    @Override
    protected View getTargetView() {
        return rvVoucher;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvVoucherInfor:{
                Bundle bundle = new Bundle();
                bundle.putString("title", "优惠券使用说明");
                bundle.putString("url", "http://m.clinic-app.example/cbd/personal/non-layer/instructions.htm");
                bundle.putBoolean("isShare", false);
                gotoActivity(WebViewActivity.class, bundle);
            }
            break;
            case R.id.btnNoUseVoucher:{
                // 0 tells the caller no coupon is used, matching the default of mVoucherId on the
                // next launch.
                voucherOperation(0);
            }
            break;
        }
    }

    /**
     * Uses the same "couponIds" key as the incoming extra, so the caller can pass the returned id
     * straight back when it opens this screen again.
     */
    private void voucherOperation(int voucherId) {
        Intent intent = new Intent();
        intent.putExtra("couponIds", voucherId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showVoucher(ArrayList<VoucherBean> voucherList) {
        // Example: after a pull-to-refresh, 3 new coupons replace 5 old rows, leaving 3; without a
        // refresh the same 3 would be added after the 5, giving 8.
        if (isRefresh) {
            voucherAdapter.replaceAll(voucherList);
            isRefresh = false;
        } else {
            voucherAdapter.addAll(voucherList);
        }
    }

    @Override
    public void setPresenter(VoucherContract.presenter presenter) {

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
    public void showEmpty(String msg) {
        // Shows the base empty state with the message from the presenter and a no-coupon picture.
        showEmpty(true, msg, R.drawable.ic_no_voucher_hint_svg);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onRecRefresh() {
        // Waits 1000 ms, then flags the refresh and sends the request. refreshComplete runs right
        // after the request is sent, not when the response comes back.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isRefresh = true;
                voucherPresenter.getVoucherList(type, abstractId);
                rvVoucher.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

    }
    
}
