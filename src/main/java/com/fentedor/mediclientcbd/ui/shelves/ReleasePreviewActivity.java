/*
 * Shows a read-only preview of a goods or service listing, built from the ShelvesData passed in
 * the intent. initView inflates a header that holds the image banner, price, counts, title and
 * provider, and initData attaches that header to the order-list adapter, then asks the presenter
 * to load the entry. The presenter answers through showCategoryList, which fills the header and
 * replaces the list rows. Page changes in the banner update the "current/total" counter. Because
 * initData uses headerView and mViewPager, it depends on initView having run first.
 */
package com.fentedor.mediclientcbd.ui.shelves;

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
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.order.adapter.BuyOrderListAdapter;
import com.fentedor.mediclientcbd.ui.order.adapter.ImageBannerAdapter;
import com.fentedor.mediclientcbd.ui.shelves.contract.ReleasePreviewContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.ReleasePreviewPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

//商品/服务货源预览
public class ReleasePreviewActivity extends BaseSwileBackActivity<ReleasePreviewContract.presenter>
        implements ViewPager.OnPageChangeListener, ReleasePreviewContract.view {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;

    @BindView(R.id.btn_buy)
    StateButton mBtnBuy;

    /**
     * Found in the inflated header rather than bound by id, because the header lives inside the
     * RecyclerView and not in the activity layout.
     */
    private ViewPager mViewPager;
    private TextView tvSize;
    private ShowMorePriceTextView tvPrice;//商品价格
    private ImageBannerAdapter mBannerAdapter;
    private BuyOrderListAdapter mOrderListAdapter;
    private List<BuyOrderItemData> mOrderItemData = new ArrayList<>();
    private LinearLayout llBuyCount;//购买数量
    private TextView tvBuyNumber;//卖出数量
    private TextView tvStock;//货源库存
    private TextView tvTitle;
    private TextView tvDescribe;
    private TextView tvTeamName;
    private TextView tvType;
    private LinearLayout llProvider;
    private TextView tvProvider;

    /**
     * Inflated with the RecyclerView's parent for layout parameters but not attached, since the
     * adapter adds it as its header.
     */
    private View headerView;

    private ShelvesData data;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The Serializable extra under key "data" drives the whole screen; when it is null the
        // presenter is never called and the header keeps its layout defaults.
        data = (ShelvesData) bundle.getSerializable("data");
        mOrderListAdapter = new BuyOrderListAdapter(this, mOrderItemData);
        mXRecyclerView.setAdapter(mOrderListAdapter);
        // The header must be added before any rows arrive, so it sits above the order list from
        // the start.
        mOrderListAdapter.addHeaderView(headerView);

        mBannerAdapter = new ImageBannerAdapter(this);
        mViewPager.setAdapter(mBannerAdapter);
        if (data != null) {
            mPresenter.getShelveData(data);
        }

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.release_preview);
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.item_buyorder_head_layout,
                (ViewGroup) mXRecyclerView.getParent(), false);
        mViewPager = headerView.findViewById(R.id.viewPager);
        tvSize = headerView.findViewById(R.id.tv_size);//轮播图/总

        tvPrice = headerView.findViewById(R.id.tv_price);
        llBuyCount = headerView.findViewById(R.id.ll_buy_count);
        tvBuyNumber = headerView.findViewById(R.id.tv_buyNumber);
        tvStock = headerView.findViewById(R.id.tv_stock);

        tvTitle = headerView.findViewById(R.id.tv_title);
        tvDescribe = headerView.findViewById(R.id.tv_describe);
        tvTeamName = headerView.findViewById(R.id.tv_TeamName);
        tvType = headerView.findViewById(R.id.tv_type);
        llProvider = headerView.findViewById(R.id.ll_provider);//供应商
        tvProvider = headerView.findViewById(R.id.tv_provider);


        // Price and buy count are forced visible whatever the layout defaults are; the stock line
        // is shown later, and only for known types.
        tvPrice.setVisibility(View.VISIBLE);
        llBuyCount.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(this);

    }

    @Override
    protected void onDestroy() {
        // The adapter and the list's child views are released before super.onDestroy; the null
        // checks cover a destroy that comes before initialisation has finished.
        if (mOrderListAdapter != null)
            mOrderListAdapter.recycle();
        if (mXRecyclerView != null)
            mXRecyclerView.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected ReleasePreviewContract.presenter createPresenter() {
        return new ReleasePreviewPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.release_preview_activity;
    }

    @Override
    protected View getTargetView() {
        // Returning null gives the base class no view to attach its state views to.
        return null;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions count from 0, so on the third of five images this shows "3/5".
        tvSize.setText((position + 1) + "/" + mBannerAdapter.getSize());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showCategoryList(BuyOrderData data, List<BuyOrderItemData> mDataList) {
        // With no image URLs the banner is not set up, and the counter keeps whatever text it had
        // before.
        if (data.getGoodsUrls() != null && !data.getGoodsUrls().isEmpty()) {
            mBannerAdapter.setImageList(data.getGoodsUrls());
            // The counter starts at "1/N" because a newly filled banner shows its first page, and
            // onPageSelected takes over after that.
            tvSize.setText("1/" + data.getGoodsUrls().size());
        }
        // Types 1 and 4 show stock and the goods sold count, type 2 shows stock and the service
        // sold count, and any other type leaves both lines untouched.
        switch (data.getType()) {
            case 1:
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format(CommonUtil.getString(R.string.stock_number), data.getInventory()));
                tvBuyNumber.setText(String.format(CommonUtil.getString(R.string.buy_goods_num), data.getTotalsold()));
                break;
            case 4:
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format(CommonUtil.getString(R.string.stock_number), data.getInventory()));
                tvBuyNumber.setText(String.format(CommonUtil.getString(R.string.buy_goods_num), data.getTotalsold()));
                break;
            case 2:
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format(CommonUtil.getString(R.string.stock_number), data.getInventory()));
                tvBuyNumber.setText(String.format(CommonUtil.getString(R.string.buy_service_num), data.getTotalsold()));
                break;
        }
        // The plain price is always set; the extra Lhp price is set only when the entry allows it.
        tvPrice.setLargeRMBPrice(data.getPrice());
        if (data.isAllowLhp()) {
            tvPrice.setSupportLHP(true);
            tvPrice.setEqualLHpPrice(data.getLhpPrice());
        } else {
            // The flag is cleared explicitly, so a view that was filled before does not keep
            // showing the Lhp price.
            tvPrice.setSupportLHP(false);
        }
        tvTitle.setText(data.getTitle());
        tvDescribe.setText(data.getDescription());
        // The team name and the category are shown or hidden together, so the category is hidden
        // when the tag name is empty, even if a category exists.
        if (!StringUtil.isEmpty(data.getTagTypeName())) {
            tvTeamName.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            tvTeamName.setText(data.getTagTypeName());
            tvType.setText(data.getCategory());
        } else {
            tvTeamName.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(data.getServiceProvider())) {
            llProvider.setVisibility(View.VISIBLE);
            // The provider text is parsed as HTML, so markup in it is rendered; when it is empty
            // the provider row keeps its layout visibility.
            tvProvider.setText(Html.fromHtml(data.getServiceProvider()));
        }
        // Rows are replaced last, after the header is filled, in a single call to the adapter.
        mOrderListAdapter.replaceData(mDataList);
    }

}
