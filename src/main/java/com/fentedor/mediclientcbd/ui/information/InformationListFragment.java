/*
 * One tab of the information list: a paged list of articles, topped by a banner header when the
 * "value" argument is 0. initData reads the category, builds the adapter and loads page 1 through
 * the presenter. Pull-to-refresh and load-more each post a request one second later and set
 * isRefresh or isMoreRequested. showInformationList reads those flags to decide whether to clear
 * the list or move indexPage forward when a page arrives. The isLoadMore value from the last
 * response decides whether another page is requested or no-more is shown. Tapping an item opens
 * its link in WebViewActivity.
 */
package com.fentedor.mediclientcbd.ui.information;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ImageVpagerAdapter;
import com.fentedor.mediclientcbd.adapter.InformationListAdapter;
import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.bean.InformationBean;
import com.fentedor.mediclientcbd.ui.WebViewActivity;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.information.contract.InformationListContract;
import com.fentedor.mediclientcbd.ui.information.presenter.InformationListPresenter;

import common.wheelview.viewPage.AutoScrollViewPager;
import common.wheelview.viewPage.CirclePageIndicator;
import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InformationListFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        InformationListContract.view, RecyclerViewAdapter.OnItemClickListener {

    private InformationListContract.presenter mPresenter;
    /**
     * Pages are 1-based. Refresh resets to 1 and load-more increments from the last page
     * received.
     */
    private int indexPage = 1;
    /**
     * Set just before a refresh request. The next showInformationList reads it to clear the list
     * and reset the page to 1.
     */
    private boolean isRefresh;
    /**
     * The isLoadMore value from the last delivered page. It starts false, so a load-more before
     * any response only marks no-more.
     */
    private boolean isLoadMore;
    /**
     * Set when the next page is requested. indexPage moves forward only when that page arrives, so
     * a request that never answers leaves the counter where it was.
     */
    private boolean isMoreRequested;
    private List<InformationBean> mList = new ArrayList<>();
    private XRecyclerView mXRecyclerView;
    private InformationListAdapter mListAdapter;
    /**
     * Read from the "category" argument and sent with every list request. It is null when there
     * are no arguments.
     */
    public String category;
    private AutoScrollViewPager vpBanner;
    private View headView;
    private CirclePageIndicator vpIndicator;
    private List<BannerBean> bannerList = new ArrayList<>();
    private ImageVpagerAdapter vpagerAdapter;
    /**
     * Read from the "value" argument and 0 when there are no arguments. Only 0 adds the banner
     * header and loads banners.
     */
    private int sort;
    /**
     * The loading dialog is shown only for the first load. Refresh and load-more clear this flag,
     * so the dialog never appears over their own progress views.
     */
    private boolean isShowLoad;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_information_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mXRecyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        //设置加载样式
        mXRecyclerView.setRefreshProgressStyle(17);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        //设置监听事件
        mXRecyclerView.setLoadingListener(this);
        // Inflated without being attached. It joins the list only when sort is 0.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.information_list_head_view, (ViewGroup) view.findViewById(android.R.id.content), false);
        vpBanner = (AutoScrollViewPager) headView.findViewById(R.id.vpBanner);
        vpIndicator = (CirclePageIndicator) headView.findViewById(R.id.vpIndicator);
    }

    @Override
    protected void initData() {
        isShowLoad = true;
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            category = mBundle.getString("category");
            sort = mBundle.getInt("value");
        }

        mListAdapter = new InformationListAdapter(getActivity(), mXRecyclerView, mList);
        mListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mListAdapter);
        mPresenter = new InformationListPresenter(getActivity(), this);
        mPresenter.start();
        if (sort == 0) {
            mXRecyclerView.addHeaderView(headView);
            mPresenter.getInformationBanner();
        }
        // indexPage is still 1 here. isRefresh and isMoreRequested are both false, so the first
        // page is simply appended.
        mPresenter.getInfomationList(category, indexPage);
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        if (isShowLoad) {
            showLoadDialog();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {


    }


    @Override
    public void setPresenter(InformationListContract.presenter presenter) {

    }

    @Override
    public void onRecRefresh() {
        isShowLoad = false;
        // The Runnable runs one second later on the looper of the thread that called onRecRefresh.
        // isRefresh is set inside it, just before the request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isRefresh = true;
                if (sort == 0) {
                    mPresenter.getInformationBanner();
                }
                // Page 1 is asked for directly. indexPage is reset only when the response reaches
                // showInformationList.
                mPresenter.getInfomationList(category, 1);
                // The refresh animation stops once the request has been sent, not when the data
                // arrives.
                mXRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        isShowLoad = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // For example, with pages 1 and 2 loaded, indexPage is 2 and page 3 is requested.
                // If the last response said there are no more pages, the list shows no-more
                // instead.
                if (isLoadMore) {
                    isRefresh = false;
                    isMoreRequested = true;
                    mPresenter.getInfomationList(category, indexPage + 1);
                    mXRecyclerView.loadMoreComplete();
                } else {
                    mXRecyclerView.setNoMore(true);
                }
            }
        }, 1000);
    }

    @Override
    public void showInformationList(List<InformationBean> mList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // A refresh empties the list through replaceAll, so the new first page replaces the old
        // rows instead of following them. The parameter mList shadows the field here, so
        // this.mList is the stored list.
        if (isRefresh) {
            isRefresh = false;
            indexPage = 1;
            this.mList.clear();
            mListAdapter.replaceAll(this.mList);
        } else if (isMoreRequested) {
            isMoreRequested = false;
            indexPage++;
        }
        // Every page is appended, whether it is the first load, a refresh or load-more.
        mListAdapter.addAll(mList);
    }

    @Override
    public void showInformationBanner(List<BannerBean> mList) {
        // bannerList keeps a copy, while a new pager adapter is built from the given list each
        // time banners arrive.
        bannerList.clear();
        bannerList.addAll(mList);
        vpagerAdapter = new ImageVpagerAdapter(getActivity(), mList);
        vpBanner.setAdapter(vpagerAdapter);
        vpIndicator.setViewPager(vpBanner);
    }


    @Override
    public void onItemClick(View view, Object data, int position) {
        // The clicked item is cast to InformationBean. Any other data type would throw here.
        InformationBean mInformationBean = (InformationBean) data;
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isShare", true);
        mBundle.putString("url", mInformationBean.getLink());
        mBundle.putString("content", mInformationBean.getTitle());
        // The screen title is a fixed resource. The article title goes under "content", and
        // sharing is turned on.
        mBundle.putString("title", getResources().getString(R.string.health_info));
        mBundle.putString("icon", mInformationBean.getIcon());
        gotoActivity(WebViewActivity.class, mBundle);
    }
}
