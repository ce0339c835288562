/*
 * Shows a bottom popup in which the user drills down through province, city, district and,
 * optionally, street lists, one tab per level. Each level has its own AreaListAdapter. Picking an
 * item does four things: it names the current tab after the item, clears the selections of the
 * lower levels, asks the presenter for the next level by the item's id, and then adds and selects
 * a new "请选择" tab. Selecting that tab swaps the RecyclerView to the next level's adapter. The
 * presenter's lists come back through the show*List methods. Picking at the last level hands the
 * selected item of all four adapters to the callback and closes the popup.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.personal.address.adapter.AreaListAdapter;
import com.fentedor.mediclientcbd.ui.personal.address.contract.SelectAddressContract;
import com.fentedor.mediclientcbd.ui.personal.address.presenter.SelectAddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 省市区街道地址选择弹窗
 **/
public class AddressSelector extends BaseBottomPopupWindow implements SelectAddressContract.view, TabLayout.OnTabSelectedListener {

    /**
     * Receives the selected item of each of the four level adapters, in level order.
     */
    public interface onAddressCallback {
        void onAddress(AreaData provice, AreaData city, AreaData area, AreaData street);
    }

    private TabLayout mTabLayout;
    private TextView tvTitle;
    private ImageView ivClose;
    private XRecyclerView mXRecyclerView;

    private List<AreaData> mProviceList = new ArrayList<>();
    private List<AreaData> mCityList = new ArrayList<>();
    private List<AreaData> mAreaList = new ArrayList<>();
    private List<AreaData> mStreetlist = new ArrayList<>();

    private AreaListAdapter mProviceAdapter;
    private AreaListAdapter mCityAdapter;
    private AreaListAdapter mAreaAdapter;
    private AreaListAdapter mStreetAdapter;
    /**
     * Position of the selected tab, which is also the level being shown; removeOldTab drops every
     * tab to the right of it.
     */
    private int mTabCurrent;
    /**
     * When false, the district level is the last one, and clicking a district finishes the
     * selection instead of loading streets.
     */
    private boolean mStreetShow;
    private onAddressCallback mOnAddressCallback;

    private SelectAddressContract.presenter mPresenter;

    public AddressSelector(Context context) {
        this(context, true);
    }

    public AddressSelector(Context context, boolean streetShow) {
        // Height is two thirds of the device height, with the division done first. For example,
        // 1920 / 3 * 2 = 1280 px. The base constructor has already inflated the layout and run
        // initView by this point, so mStreetShow must be set before initParameter wires the click
        // listeners that read it.
        super(context, AppUtil.getDeviceHeight(context) / 3 * 2);
        mStreetShow = streetShow;
        initParameter();
    }

    @Override
    protected int getViewLayoutID() {
        return R.layout.item_popup_address_selecter_window;
    }

    @Override
    protected void initView(View convertView) {
        mTabLayout = convertView.findViewById(R.id.tab);
        tvTitle = convertView.findViewById(R.id.tv_title);
        mXRecyclerView = convertView.findViewById(R.id.xRecyclerView);
        ivClose = convertView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        mTabLayout.addOnTabSelectedListener(this);
        mProviceAdapter = new AreaListAdapter(mContext, mProviceList);
        mCityAdapter = new AreaListAdapter(mContext, mCityList);
        mAreaAdapter = new AreaListAdapter(mContext, mAreaList);
        mStreetAdapter = new AreaListAdapter(mContext, mStreetlist);

        // The first tab stands for the province level and keeps the placeholder text until a
        // province is picked.
        mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
    }

    /**
     * Removes every tab after the selected one, working from the end so the indexes still to be
     * removed stay valid. For example, with 4 tabs and mTabCurrent 1, the loop runs (4 - 1) - 1 =
     * 2 times, removing index 3 and then 2 and leaving tabs 0 and 1.
     */
    private void removeOldTab() {
        int tabCount = mTabLayout.getTabCount();
        if (mTabCurrent < tabCount - 1) {
            for (int i = 0; i < (tabCount - 1) - mTabCurrent; i++) {
                mTabLayout.removeTabAt(tabCount - 1 - i);
            }
        }
    }

    private void addItemListener() {
        // Re-picking a province after going deeper first discards the deeper tabs and resets every
        // lower adapter's selection to -1, so the lower levels start unselected.
        mProviceAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener) (view, o, position) -> {
            removeOldTab();
            mProviceAdapter.setSelectIndex(position);
            mCityAdapter.setSelectIndex(-1);
            mAreaAdapter.setSelectIndex(-1);
            mStreetAdapter.setSelectIndex(-1);
            AreaData item = (AreaData) o;
            mTabLayout.getTabAt(0).setText(item.getName());
            // Requests the cities under this province by its id.
            mPresenter.loadCityList(item.getId());
            // The next-level tab is added 100 ms later on the UI thread and selected at once,
            // which fires onTabSelected and shows the city adapter.
            HandlerUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
                }
            }, 100);
        });

        // Same sequence one level down: tab 1 takes the city name, the district and street
        // selections are cleared, and districts are requested.
        mCityAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener) (view, o, position) -> {
            removeOldTab();
            mCityAdapter.setSelectIndex(position);
            mAreaAdapter.setSelectIndex(-1);
            mStreetAdapter.setSelectIndex(-1);
            AreaData item = (AreaData) o;
            mTabLayout.getTabAt(1).setText(item.getName());
            mPresenter.loadAreaList(item.getId());
            HandlerUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
                }
            }, 100);
        });
        // With streets enabled, a district click opens a fourth tab; without them, it ends the
        // selection.
        if (mStreetShow) {
            mAreaAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener) (view, o, position) -> {
                removeOldTab();
                mAreaAdapter.setSelectIndex(position);
                mStreetAdapter.setSelectIndex(-1);
                AreaData item = (AreaData) o;
                mTabLayout.getTabAt(2).setText(item.getName());
                mPresenter.loadStreetList(item.getId());
                HandlerUtil.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
                    }
                }, 100);
            });

            // Street is the last level, so no tab is removed or added; the choice is delivered and
            // the popup closes.
            mStreetAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener) (view, o, position) -> {
                mStreetAdapter.setSelectIndex(position);
                setResult();
            });
        } else {
            mAreaAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener) (view, o, position) -> {
                mAreaAdapter.setSelectIndex(position);
                setResult();
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Remembers the position so removeOldTab knows which tabs lie deeper than the one the user
        // went back to.
        mTabCurrent = tab.getPosition();
        setAdapter(mTabCurrent);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void initData() {
        mPresenter = new SelectAddressPresenter(mContext);
        mPresenter.bindModel(mContext.getClass().getSimpleName());
        mPresenter.attachView(this);
        // Starts the drill-down by requesting the province list.
        mPresenter.loadrovince();
    }

    /**
     * Maps a tab position to its level's adapter; positions outside 0 to 3 leave the current
     * adapter in place.
     */
    private void setAdapter(int index) {
        switch (index) {
            case 0:
                mXRecyclerView.setAdapter(mProviceAdapter);
                break;
            case 1:
                mXRecyclerView.setAdapter(mCityAdapter);
                break;
            case 2:
                mXRecyclerView.setAdapter(mAreaAdapter);
                break;
            case 3:
                mXRecyclerView.setAdapter(mStreetAdapter);
                break;
            default:
                break;

        }
    }

    private void onDestory() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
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

    /**
     * Each show*List method replaces the whole content of its level's adapter with the delivered
     * list.
     */
    @Override
    public void showProvinceList(List<AreaData> dataList) {
        mProviceAdapter.replaceAll(dataList);
    }

    @Override
    public void showCityList(List<AreaData> dataList) {
        mCityAdapter.replaceAll(dataList);
    }

    @Override
    public void showAreaList(List<AreaData> dataList) {
        mAreaAdapter.replaceAll(dataList);
    }

    @Override
    public void showStreetList(List<AreaData> dataList) {
        mStreetAdapter.replaceAll(dataList);
    }

    /**
     * Passes the selected item of all four adapters, in level order, then closes the popup whether
     * or not a callback is set.
     */
    private void setResult() {
        if (mOnAddressCallback != null) {
            mOnAddressCallback.onAddress(mProviceAdapter.getSelectItem(), mCityAdapter.getSelectItem(),
                    mAreaAdapter.getSelectItem(), mStreetAdapter.getSelectItem());
        }
        dismiss();
    }

    public void initParameter() {
        addItemListener();
        initData();
    }

    public void setOnAddressCallback(onAddressCallback callback) {
        mOnAddressCallback = callback;
    }

    /**
     * Usable only once construction has finished, since tvTitle is looked up in initView.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
