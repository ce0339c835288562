/*
 * Shows health articles of one category as a paged list, with an image banner above it when the
 * "value" argument is 0. initViewById reads the category and that value from the fragment
 * arguments. getData loads once per created view, guarded by isInit; it requests the banner when
 * the banner is shown, plus page 1 of articles. Pull-to-refresh and load-more then call
 * getHealthInfo directly. Both GET responses arrive in onSuccess, which tells them apart by the
 * ids returned when the requests were sent; tapping an article opens a web view with its link and
 * share data.
 */
package com.fentedor.mediclientcbd.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.WebViewActivity;
import com.fentedor.mediclientcbd.adapter.HealthInformationAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.BannerData;
import com.fentedor.mediclientcbd.bean.HealthInformation;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.ViewPagerBox;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthInfoFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack {

    // 轮播广告
    private ViewPager viewPager;
    private LinearLayout group;
    private int bannerId;
    private List<BannerData> bannerDataList = new ArrayList<>();
    private ViewPagerBox viewPagerBox;


    private MySwipeRefreshLayout refreshLayout;
    private LoadMoreListview listview;
    private HealthInformationAdapter healthInfoAdapter;
    private RelativeLayout layout;

    private List<HealthInformation> healthInfoList = new ArrayList<>();

    private View view;

    /**
     * Per instance, starts false and is set true in onCreateView, so getData does nothing until a
     * view exists and then runs only once for that view.
     */
    private boolean isInit;

    private int healthInfoId;
    /**
     * Read from the "value" argument; 0 shows and requests the banner, any other value hides it.
     */
    private int sort;
    private boolean isLoadMore;
    private Bundle bundle;
    public String category;
    private static final int HEAD = 0;
    private static final int FOOT = 1;
    /**
     * HEAD (0) or FOOT (1) for the last article request, -1 before any; onSuccess uses it to stop
     * the matching indicator.
     */
    private int refreshType = -1;
    /**
     * Next article page to request; starts at 1, is reset by onRefresh, and rises by one when a
     * response reports another page.
     */
    private int page = 1;
    private Map<String, String> rblMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is kept across view recreations; initViewById binds the list to it each
        // time.
        if (healthInfoAdapter == null) {
            healthInfoAdapter = new HealthInformationAdapter(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isInit = true;
        view = inflater.inflate(R.layout.fragment_health_info01, container, false);
        initViewById();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // No view check is needed here: before onCreateView, isInit is still false, so getData
        // returns without touching any views.
        if (isVisibleToUser) {
            // loading中必须要判断，不然多次网络请求
            getData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getArguments();
        // Without arguments, category stays null and sort keeps its default of 0, so the banner is
        // shown.
        if (bundle != null) {
            category = bundle.getString("category");
            sort = bundle.getInt("value");
        }

        layout = (RelativeLayout) view.findViewById(R.id.banner);
        viewPager = (ViewPager) view.findViewById(R.id.banner_viewpager);
        group = (LinearLayout) view.findViewById(R.id.banner_viewgroup);
        // The banner pager and its indicator group are handed to ViewPagerBox, which receives the
        // banner data in onSuccess.
        viewPagerBox = new ViewPagerBox(getActivity(), viewPager, group);


        if (sort == 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        refreshLayout = (MySwipeRefreshLayout) view.findViewById(R.id.health_info_refresh);
        refreshLayout.setOnRefreshListener(this);
        listview = (LoadMoreListview) view.findViewById(R.id.health_info_listview);
        listview.setOnLoadListener(this);
        healthInfoAdapter.setList(healthInfoList);
        listview.setAdapter(healthInfoAdapter);
        listview.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void initViewTitle() {
    }

    @Override
    public void onClick(View v) {

    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Sends the tapped article's id to analytics with an empty extra map.
            RBIUtils.rBIpoint(getActivity(), "clk_c_Magazine_list_hot_artic", healthInfoList.get(position).getId(), rblMap);
            bundle = new Bundle();
            // The web view receives the article link, content and icon, plus a fixed title and the
            // isShare flag.
            bundle.putBoolean("isShare", true);
            bundle.putString("url", healthInfoList.get(position).getLinkUrl());
            bundle.putString("content", healthInfoList.get(position).getContent());
            bundle.putString("title", getResources().getString(R.string.health_info));
            bundle.putString("icon", healthInfoList.get(position).getIcon());

            startActivity(WebViewActivity.class, bundle);
        }
    };


    private void getData() {
        if (isInit) {
            isInit = false;
            // The banner is fetched only where it is shown.
            if (sort == 0) {
                getBanner();
            }
            // Uses the page field, which is 1 for a fresh fragment.
            getHealthInfo(page, HEAD);
        }
    }

    // 轮播广告接口
    private void getBanner() {
        StringBuilder bannerUrl = new StringBuilder();
        bannerUrl.append("http://m.host.example").append("/homePage/image/");
        RequestParams bannerParams = new RequestParams();
        bannerParams.put("pos", 2);
        bannerId = HttpClientUtils.getInstance().httpGet(getActivity(), bannerUrl.toString(), bannerParams, false, this);

    }

    // 分类文章接口
    public void getHealthInfo(int page, int refreshType) {
        // Set before sending so onSuccess can tell a refresh from a load-more.
        this.refreshType = refreshType;
        StringBuilder healthInfoUrl = new StringBuilder();
        healthInfoUrl.append("http://m.host.example").append("/essay/articles/");
        RequestParams healthInfoParams = new RequestParams();
        healthInfoParams.put("category", category);
        healthInfoParams.put("page", page);
        healthInfoId = HttpClientUtils.getInstance().httpGet(getActivity(), healthInfoUrl.toString(), healthInfoParams, false, this);

        // A -1 id means nothing was sent and no callback will come, so the indicator is stopped
        // here.
        if (healthInfoId == -1) {
            if (refreshType == 0) {
                refreshLayout.setRefreshing(false);
            } else if (refreshType == 1) {
                listview.onLoadMoreNodata();
            }
        }
    }


    @Override
    public void onLoadMore() {
        // isLoadMore reflects the last article response; with no further page, the footer shows
        // no-data and no request is sent.
        if (isLoadMore) {
            getHealthInfo(page, FOOT);
        } else {
            listview.onLoadMoreNodata();
        }
    }

    @Override
    public void onRefresh() {
        // The list itself is cleared only when the page-1 response arrives, so old rows stay
        // visible until then.
        page = 1;
        getHealthInfo(page, HEAD);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Only the page the user sees loads on resume; after the first load isInit is false, so
        // this does nothing.
        if (getUserVisibleHint()) {
            getData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // Runs for banner and article responses alike, since only refreshType is checked.
        if (refreshType == 0) {
            refreshLayout.setRefreshing(false);
        } else if (refreshType == 1) {
            listview.onLoadMoreComplete();
        }
        if (isSuccess) {
            if (id == bannerId) {
                // Banner data is replaced on every banner response, never appended.
                bannerDataList.clear();
                bannerDataList = JsonUtils.getBannerList(bannerDataList, result, getActivity());
                viewPagerBox.setDatas(bannerDataList);
            }
            if (id == healthInfoId) {
                if (refreshType == 0) {
                    // A refresh replaces the article rows; page was already reset to 1 by
                    // onRefresh, or is still 1 on the first load.
                    healthInfoList.clear();
                }
                if (JsonUtils.hasNextpage(result)) {
                    // For example, page 1 reports a next page, so page becomes 2 for the next
                    // load-more.
                    page++;
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
                healthInfoList = JsonUtils.getHealthInfoList(healthInfoList, result);
                // After a refresh the adapter is notified even when the result is empty, so rows
                // cleared above disappear from the screen; a load-more that leaves the list empty
                // skips the notify.
                if (healthInfoList.size() > 0 || refreshType == 0) {
                    healthInfoAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // Any failed response, banner or article, shows the parsed error message.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }

    }
}
