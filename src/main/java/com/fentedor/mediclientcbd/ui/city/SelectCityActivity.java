/*
 * City picker screen: a RecyclerView with a search box and a side letter index, filled by
 * SelectCityPresenter through the view callbacks. initView builds the adapter over the shared list
 * mAllCities, which the section decoration and the presenter's search also receive, and initData
 * then asks the presenter for search wiring, city data and saved addresses. The located city, the
 * my-address header and the history and hot-city headers are spliced into the front of mAllCities
 * ahead of the full city list. Picking a city, an address or a district ends in dismiss, which
 * posts "select_city" on RxBus, saves history and finishes.
 */
package com.fentedor.mediclientcbd.ui.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.city.adapter.InnerListener;
import com.zallalio.common.city.decoration.SectionItemDecoration;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.city.model.City;
import com.zallalio.common.city.model.DistractList;
import com.zallalio.common.city.model.HistoryCity;
import com.zallalio.common.city.model.HotCity;
import com.zallalio.common.city.model.LocatedCity;
import com.zallalio.common.city.model.MyAddress;
import com.zallalio.common.city.view.SideIndexBar;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.event.RefreshMyAddressList;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.ui.city.contract.SelectCityContract;
import com.fentedor.mediclientcbd.ui.city.presenter.SelectCityPresenter;
import com.fentedor.mediclientcbd.ui.personal.address.DistractSelectActivity;
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity;
import com.fentedor.mediclientcbd.ui.personal.address.NewAddressActivity;
import com.fentedor.mediclientcbd.ui.personal.address.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市界面
 */
public class SelectCityActivity extends BaseCompatActivity<SelectCityContract.presenter>
        implements InnerListener, SideIndexBar.OnIndexTouchedChangedListener, SelectCityContract.view
        , CityListAdapter.OnDistractSelectListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;
    //索引字母
    @BindView(R.id.cp_overlay)
    ShapeTextView cpOverlay;

    //索引目录
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;

    private LinearLayoutManager mLayoutManager;
    private CityListAdapter mAdapter;

    /**
     * One list instance shared with the decoration, the adapter and the presenter's search, so it
     * is changed in place and never reassigned.
     */
    private List<City> mAllCities = new ArrayList<>();
    private List<HotCity> mHotCities = new ArrayList<>();
    private List<HistoryCity> mHistoryList = new ArrayList<>();

    //城市定位回调状态
    //定位中 123，定位成功 132，定位失败 321
    private int locateState = 123;

    //是否保存定位城市
    private boolean isSaveLocation = false;
    private CommonDialog commonDialog;
    /**
     * Built from the picker results in onActivityResult before dismiss is called.
     */
    private City city;
    //地址管理
    private List<AddressData> mAddressData = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected SelectCityContract.presenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration lets loadMyAddressList receive REFRESH_MY_ADDRESS_LIST events; onDestroy
        // undoes it.
        RxBus.getDefault().register(this);
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The decoration gets the same mAllCities reference and is inserted at index 0 of the
        // RecyclerView's decoration list.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        // The adapter starts with the initial locateState of 123.
        mAdapter = new CityListAdapter(this, mAllCities, mHotCities, mHistoryList, locateState);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mAdapter.setOnDistractSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The location item is refreshed only once scrolling comes to rest, not on every
                // scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });
        // The status bar height is passed to the index bar as its navigation bar height.
        cpSideIndexBar.setNavigationBarHeight(StatusBarUtil.getStatusBarHeight(this));
        cpSideIndexBar.setOverlayTextView(cpOverlay).setOnIndexChangedListener(this);
        // The activity itself handles the cancel tap in onClick.
        tvCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Search is wired to mAllCities before the city data arrives; this works because the list
        // is filled in place later.
        mPresenter.initSearch(edtSearch, mAllCities);
        mPresenter.initCityData();
        mPresenter.loadAddressList();
    }

    @Subscribe(tags = {@Tag("REFRESH_MY_ADDRESS_LIST")})
    public void loadMyAddressList(RefreshMyAddressList refreshMyAddressList) {
        // Reloads only for a non-null event whose isRefresh() is true, and only while a presenter
        // exists.
        if (refreshMyAddressList != null && refreshMyAddressList.isRefresh()) {
            if (mPresenter != null) {
                mPresenter.loadAddressList();
            }
        }
    }

    @Override
    public void onDistractSelect(String id, String area) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", id);
        bundle.putString("cityName", area);
        // Request code 2 routes the chosen district back to the second case in onActivityResult.
        gotoActivityReSult(DistractSelectActivity.class, bundle, 2);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onIndexChanged(String section, int position) {
        // The letter the index bar reports goes to the adapter, which does the scrolling.
        mAdapter.scrollToSection(section);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showEmpty(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAllCityList(List<HistoryCity> historyList, List<HotCity> hotCities, List<City> allCities) {
        mAdapter.setHotData(hotCities);
        // add(1, ...) needs mAllCities to hold at least one entry already, such as the located
        // city that showDefaultCity puts at index 0. Traced: with empty history the order is
        // located 0, my address 1, hot 2, cities from 3; with history it is located 0, my address
        // 1, history 2, hot 3, cities from 4.
        mAllCities.add(1, new MyAddress("我的地址"));
        //历史城市，热门城市，全城城市
        if (historyList.isEmpty()) {
            mAllCities.add(2, new HotCity("热门城市"));
        } else {
            mAllCities.add(2, new HistoryCity());
            mAllCities.add(3, new HotCity("热门城市"));
        }
        mAllCities.addAll(allCities);
        // History is copied into mHistoryList, the list the adapter was built with, rather than
        // replacing it.
        mHistoryList.addAll(historyList);
        mAdapter.updateData(mAllCities);

        // Both address actions need a logged-in user and otherwise open login. Managing addresses
        // uses request code 1 with "selected" set to true, so the result comes back to
        // onActivityResult.
        mAdapter.setAddressManagerClick(()->{
            if(AppStatusManager.getLoginStatus()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("selected", true);
                gotoActivityReSult(MyAddressListActivity.class, bundle, 1);
            }else{
                AppStatusManager.startLoginActivity(this,null);
            }
        });
        mAdapter.setAddNewAddress(()->{
            if(AppStatusManager.getLoginStatus()) {
                gotoActivity(NewAddressActivity.class);
            }else{
                AppStatusManager.startLoginActivity(this,null);
            }
        });
    }

    @Override
    public void showAddressList(List<AddressData> addressData) {
        // Only the first three addresses are kept; for example five addresses become entries 0 to
        // 2. subList returns a view over the list that was passed in.
        if (addressData.size() > 3) {
            addressData = addressData.subList(0, 3);
        }
        mAdapter.setAddressData(addressData);
        this.mAddressData = addressData;
    }

    @Override
    public void showSearchCityList(List<City> data) {
        // Search results replace the adapter's data but leave mAllCities untouched, and the list
        // jumps back to the top.
        mAdapter.updateData(data);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showDefaultCity(LocatedCity locatedCity, List<HistoryCity> historyCities) {
        // Resets the state to locating, puts the located city at index 0 and refreshes, then
        // starts a location request whose result comes back through showLocationCity.
        locateState = 123;
        mAllCities.add(0, locatedCity);
        mAdapter.notifyDataSetChanged();
        mPresenter.getLocationCity();
    }

    @Override
    public void showLocationCity(LocatedCity city, boolean isSuccess) {
        // 132 marks success and 321 failure; the adapter receives the city together with the new
        // state.
        if (isSuccess) {
            //定位成功
            locateState = 132;

        } else {
            //定位失败
            locateState = 321;
        }
        mAdapter.updateLocateState(city, locateState);
        // The located city is posted as "select_city" only after locate(true), and the flag is
        // cleared so later results are not posted.
        if (isSaveLocation) {
            //保存定位城市
            RxBus.getDefault().post("select_city", city);
            isSaveLocation = false;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void locate() {
        // This overload leaves isSaveLocation as it is.
        mPresenter.getLocationCity();
    }

    @Override
    public void locate(boolean isInitiative) {
        isSaveLocation = isInitiative;
        mPresenter.getLocationCity();
    }

    @Override
    public void dismiss(int position, City data) {
        // Posts the chosen city, records it through the presenter's saveHisoty, then closes the
        // screen.
        RxBus.getDefault().post("select_city", data);
        mPresenter.saveHisoty(data);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and request codes other than 1 and 2 are ignored.
        // Each case builds a City from the returned extra and passes it to dismiss.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://选择地址
                    if (data != null) {
                        // The address comes back as a Parcelable under "data"; its id, coordinates
                        // and city name fill the City, and its own position goes to dismiss.
                        HarvestAddressData addressData = data.getParcelableExtra("data");
                        if (addressData != null) {
                            int position = addressData.getPosition();
                            city = new City();
                            city.setId(addressData.getId());
                            city.setLatitude(addressData.getLatitude());
                            city.setLongitude(addressData.getLongitude());
                            city.setName(addressData.getCityName());
                            dismiss(position, city);
                        }
                    }
                    break;
                case 2://选择区县
                    if (data != null) {
                        // The district comes back as a Serializable under "data"; dismiss is given
                        // position 0 here.
                        DistractList distractList = (DistractList) data.getSerializableExtra("data");
                        if (distractList != null) {
                            city = new City();
                            city.setId(distractList.getId());
                            city.setLatitude(distractList.getLatitude());
                            city.setLongitude(distractList.getLongitude());
                            city.setName(distractList.getName());
                            dismiss(0, city);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the RxBus registration made in initView.
        RxBus.getDefault().unregister(this);
    }
}
