/*
 * Shows the detail page of one purchasable entry whose id arrives in the intent extras under
 * "goodsId". initView inflates a header holding an image pager and text fields. initData then
 * attaches that header to the list, sets up both adapters and asks the presenter for details, so
 * initView must have run first. The presenter answers through showDetailsBanner, showDetailsList
 * and showTitle. Buy, chat and share clicks go back to it with the same id, and paging the banner
 * updates a "current/total" counter.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.order.BuyOrderItemData;
import com.fentedor.mediclientcbd.ui.order.adapter.BuyOrderListAdapter;
import com.fentedor.mediclientcbd.ui.order.adapter.ImageBannerAdapter;
import com.fentedor.mediclientcbd.ui.order.contract.BuyOrderContract;
import com.fentedor.mediclientcbd.ui.order.presenter.BuyOrderPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderActivity extends BaseSwileBackActivity<BuyOrderContract.presenter> implements BuyOrderContract.view
        , ViewPager.OnPageChangeListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;

    @BindView(R.id.btn_buy)
    StateButton mBtnBuy;

    /**
     * Inflated in initView and added above the list in initData. The header-only widgets below are
     * looked up inside it instead of being bound with BindView.
     */
    private View headerView;

    private BuyOrderListAdapter mOrderListAdapter;

    private ImageBannerAdapter mBannerAdapter;
    /**
     * Backing list handed to the list adapter. showDetailsList later replaces the adapter's data
     * with the presenter's list.
     */
    private List<BuyOrderItemData> mOrderItemData = new ArrayList<>();

    /**
     * Stays null when the intent has no extras. It is still passed as is to loadOrderDetails,
     * clickPurchase and clickChat.
     */
    private String id;
    private ViewPager mViewPager;
    private TextView tvSize;
    private ShowMorePriceTextView tvPrice;
    private TextView tvBuyNumber;
    private TextView tvStock;
    private TextView tvTitle;
    private TextView tvDescribe;
    private TextView tvTeamName;
    private TextView tvType;
    private LinearLayout llBuyCount;
    private LinearLayout llProvider;
    private TextView tvProvider;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * 库存是否不足
     */
    private boolean isStockInsufficient = false;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            id = bundle.getString("goodsId");
        }
        mOrderListAdapter = new BuyOrderListAdapter(this, mOrderItemData);
        mXRecyclerView.setAdapter(mOrderListAdapter);
        // addHeaderView needs the header inflated in initView, which is why initView must come
        // before this method.
        mOrderListAdapter.addHeaderView(headerView);
        mBannerAdapter = new ImageBannerAdapter(this);
        mViewPager.setAdapter(mBannerAdapter);
        mPresenter.loadOrderDetails(id);
    }

    @Override
    protected void initView() {
        // Inflated against the recycler's parent with attachToRoot false. Layout params are
        // resolved from that parent, but the view is not added there; it becomes a list header
        // instead.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_buyorder_head_layout, (ViewGroup) mXRecyclerView.getParent(), false);
        mViewPager = headerView.findViewById(R.id.viewPager);

        tvSize = (TextView) headerView.findViewById(R.id.tv_size);
        tvPrice = (ShowMorePriceTextView) headerView.findViewById(R.id.tv_price);

        tvBuyNumber = (TextView) headerView.findViewById(R.id.tv_buyNumber);
        tvStock = (TextView) headerView.findViewById(R.id.tv_stock);

        tvTitle = (TextView) headerView.findViewById(R.id.tv_title);

        tvDescribe = (TextView) headerView.findViewById(R.id.tv_describe);

        tvTeamName = (TextView) headerView.findViewById(R.id.tv_TeamName);

        tvType = (TextView) headerView.findViewById(R.id.tv_type);
        llBuyCount = (LinearLayout) headerView.findViewById(R.id.ll_buy_count);
        llProvider = (LinearLayout) headerView.findViewById(R.id.ll_provider);
        tvProvider = (TextView) headerView.findViewById(R.id.tv_provider);
        mViewPager.addOnPageChangeListener(this);
        mBtnBuy.setOnClickListener(this);
        mLlChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first. The view id then picks the presenter call, and R.id.right
        // is the share icon registered in initTitle.
        super.onClick(view);
        int viewID = view.getId();
        if(viewID == R.id.right) {
            mPresenter.onClickShare();
        } else if(viewID == R.id.btn_buy) {
            mPresenter.clickPurchase(id);
        } else if(viewID == R.id.ll_chat) {
            mPresenter.clickChat(id);
        }
    }

    @Override
    protected BuyOrderContract.presenter createPresenter() {
        return new BuyOrderPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_order;
    }

    @Override
    protected void initTitle() {
        // Registers the share icon under R.id.right with this activity as listener, which is the
        // id onClick matches for sharing.
        titleBar.setNavRightImage(R.drawable.ic_share, R.id.right, this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showDetailsBanner(BuyOrderData data) {
        // The counter starts at "1/n", so three images show "1/3" until onPageSelected updates it.
        // With no urls, the banner and counter are left unchanged.
        if(data.getGoodsUrls() != null && !data.getGoodsUrls().isEmpty()) {
            mBannerAdapter.setImageList(data.getGoodsUrls());
            tvSize.setText("1/"+data.getGoodsUrls().size());
        }
        // When hasShowBtn is false, three separate checks in this method hide the buy count, the
        // price and the buy button.
        if(!data.isHasShowBtn()){
            llBuyCount.setVisibility(View.GONE);
        }else {
            llBuyCount.setVisibility(View.VISIBLE);
        }
        // Types 1 and 4 show inventory and sold count with the goods strings. Type 2 hides stock
        // and uses the service sold string. Any other type leaves both labels as they were.
        switch (data.getType()) {
            case 1://商品
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format(CommonUtil.getString(R.string.stock_number),data.getInventory()));
                tvBuyNumber.setText(String.format(CommonUtil.getString(R.string.buy_goods_num), data.getTotalsold()));
                break;
            case 2://服务
                isStockInsufficient = true;
                tvBuyNumber.setText(String.format(CommonUtil.getString(R.string.buy_service_num), data.getTotalsold()));
                tvStock.setVisibility(View.GONE);
                break;
            case 4:
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format(CommonUtil.getString(R.string.stock_number),data.getInventory()));
                tvBuyNumber.setText(String.format(CommonUtil.getString(R.string.buy_goods_num), data.getTotalsold()));
                break;

        }
        if(!data.isHasShowBtn()){
            tvPrice.setVisibility(View.GONE);
        }else {
            tvPrice.setVisibility(View.VISIBLE);
        }
        // The price is set whether or not the label is visible.
        tvPrice.setLargeRMBPrice(data.getPrice());
        // When Lhp is allowed, the label also shows the Lhp equivalent price; otherwise that part
        // is switched off.
        if(data.isAllowLhp()){
            tvPrice.setSupportLHP(true);
            tvPrice.setEqualLHpPrice(data.getLhpPrice());
        }else {
            tvPrice.setSupportLHP(false);
        }
        tvTitle.setText(data.getTitle());
        tvDescribe.setText(data.getDescription());
        // Team name and category show and hide as a pair, decided only by whether the tag type
        // name is empty.
        if(!StringUtil.isEmpty(data.getTagTypeName())){
            tvTeamName.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            tvTeamName.setText(data.getTagTypeName());
            tvType.setText(data.getCategory());
        }else {
            tvTeamName.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        }

        if(!StringUtil.isEmpty(data.getServiceProvider())){
            llProvider.setVisibility(View.VISIBLE);
            // The provider text is parsed as HTML, so markup in it is rendered instead of printed.
            tvProvider.setText(Html.fromHtml(data.getServiceProvider()));
        }

        // Without a buy button, the chat area becomes the only action: colored background, no
        // icon, and white "立即咨询" text.
        if(!data.isHasShowBtn()){
            mBtnBuy.setVisibility(View.GONE);
            mLlChat.setBackgroundColor(getResources().getColor(R.color.color_BE3468));
            tvChat.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            tvChat.setText("立即咨询");
            tvChat.setTextColor(getResources().getColor(R.color.color_white));
        }
        // The bottom bar is made visible each time details are applied.
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetailsList(List<BuyOrderItemData> list) {
        mOrderListAdapter.replaceData(list);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showTitle(String msg) {
        titleBar.setNavTitle(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected void onDestroy() {
        if(mOrderListAdapter != null) {
            // Both cleanups run before super.onDestroy while the fields are still set. The null
            // checks cover a destroy that comes before setup reached them.
            mOrderListAdapter.recycle();
        }
        if(mXRecyclerView != null) {
            mXRecyclerView.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the second page reads "2/n", where n comes from the banner
        // adapter's size.
        tvSize.setText((position+1)+"/"+mBannerAdapter.getSize());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
