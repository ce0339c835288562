/*
 * Shows one home channel's content as a paged list with pull-to-refresh and load-more, fetching
 * pages from the homepage content endpoint for the channel given to setCategoryList. initData
 * builds the adapter over mDataBaseList and requests page one. The refresh paths reset indexPage
 * to 1, and load-more increments it. Each reply goes through setDataBaseList, which reads the
 * isRefresh flag set before the request to decide whether to replace or append. Clicks record
 * clickPosition so a later like-update bus event can patch that row.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.home.HomeCategoryContent;
import com.fentedor.mediclientcbd.ui.home.adapter.HomeChildDataBaseAdapter;
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean;
import com.fentedor.mediclientcbd.util.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeChildDataBaseFragment extends BaseFragment implements
                                                            BaseRecyclerViewAdapter.OnItemClickListener,
                                                            OnRefreshLoadMoreListener {

    /**
     * The category string from this channel keys both the adapter and every request, and while it
     * is null getCategoryContent sends nothing.
     */
    private HomeChannelBean.Channel mHomeCategory;
    private HomeChildDataBaseAdapter mDataBaseAdapter;
    @BindView (R.id.refresh_view)
    XRefreshLayout mXRefreshLayout;
    @BindView (R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * The adapter is handed this same list, so it is changed in place and followed by notify calls
     * rather than replaced.
     */
    private List<HomeCategoryContent> mDataBaseList = new ArrayList<>();
    /**
     * One-based number of the latest requested page, which load-more pre-increments and a failed
     * reply may roll back.
     */
    private int indexPage = 1;
    /**
     * Set before each request and read only when its reply arrives, so it decides whether that
     * reply replaces or extends the list.
     */
    private boolean isRefresh = true;

    /**
     * Adapter position of the last clicked item, -1 until a click, which updateItemLikeData uses
     * to find the row to patch.
     */
    private int clickPosition = - 1;

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy, so updateItemLikeData receives tagged events only
        // while the fragment lives.
        RxBus.getDefault().register(this);
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        String category = mHomeCategory == null ? "" : mHomeCategory.getCategory();
        mDataBaseAdapter = new HomeChildDataBaseAdapter(category, getContext(), mDataBaseList);
        mXRecyclerView.setAdapter(mDataBaseAdapter);
        mDataBaseAdapter.setOnItemClickListener(this);
        // The list is empty on first setup, so the placeholder is installed before any data
        // arrives.
        if (mDataBaseAdapter.getDatas().isEmpty()) {
            mDataBaseAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_list_empty, R.string.no,
                                                                 R.color.color_9B9B9B));
        }
        // With isRefresh still true, the reply to this first request replaces the list contents.
        getCategoryContent(indexPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        // Recorded before the null check, so a click on a null item still moves the target of
        // later like updates.
        clickPosition = position;
        HomeCategoryContent contentBean = (HomeCategoryContent) object;
        if (contentBean == null) {
            return;
        }
        // Items of type "1" need a login, so a logged-out user is sent to the login screen instead
        // of the item's route.
        if (contentBean.getType()
                       .equals("1") && !AppStatusManager.getLoginStatus()) {
            AppStatusManager.startLoginActivity(mContext, null);
        } else {
            RouterManager.getInstance()
                         .navigation(getContext(), contentBean.getRouter());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_child_data_base;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Pre-increment means a load-more from page 1 requests page 2 and leaves indexPage at 2,
        // which onFailure turns back to 1 if that request fails.
        getCategoryContent(++ indexPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Clears the no-more-data state set by an earlier last page, so load-more works again
        // after refreshing.
        mXRefreshLayout.setNoMoreData(false);
        indexPage = 1;
        getCategoryContent(indexPage);
    }

    /**
     * 刷新接口
     * 让Fragment从第一页重新加载数据
     */
    public void refreshData() {
        // Repeats the onRefresh steps for callers outside the refresh layout.
        isRefresh = true;
        mXRefreshLayout.setNoMoreData(false);
        indexPage = 1;
        getCategoryContent(indexPage);
    }

    /*获取首页分类列表*/
    private void getCategoryContent(final int page) {
        if (mHomeCategory == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("category", mHomeCategory.getCategory());
        params.put("page", page);
        HttpUtil.getInstance()
                .httGet("/get/homepage/content/", params, new ParseCallback<String>() {
                    @Override
                    public void onSuccess(String responseBody, ResponseCode code, int requestId) {
                        // A reply can arrive after unbind has cleared the views, and returning
                        // here keeps it from touching them.
                        if (mXRefreshLayout == null) {
                            return;
                        }
                        List<HomeCategoryContent> list = JsonUtil.parseArrList(code.getResponseStr(), HomeCategoryContent.class);
                        // A reply without a pager counts as having no next page, so load-more is
                        // closed off.
                        boolean isNextPage = code.getPagerBean() == null ? false : code.getPagerBean()
                                                                                       .isHasNext();
                        if (! isNextPage) {
                            if (mXRefreshLayout != null) {
                                mXRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        setDataBaseList(list);
                    }

                    @Override
                    public void onFailure(ResponseCode responseCode, int requestId) {
                        super.onFailure(responseCode, requestId);
                        // Rolls back only when the failed page is still the latest: a failed page
                        // 3 with indexPage 3 returns it to 2, so the next load-more asks for page
                        // 3 again, while page 1 is never decremented.
                        if (page > 1 && page == indexPage) {
                            indexPage--;
                        }
                        // Null leaves the list as it is but still ends the refresh or load-more
                        // animation.
                        setDataBaseList(null);
                    }

                    @Override
                    public void onBefore(int requestId) {
                        super.onBefore(requestId);
                    }

                    @Override
                    public void onAfter(int requestId) {
                        super.onAfter(requestId);
                    }
                }, "");
    }

    /**
     * Must run before initData, because the adapter category and the first request both read this
     * channel.
     */
    public void setCategoryList(HomeChannelBean.Channel category) {
        mHomeCategory = category;
    }


    public void setDataBaseList(List<HomeCategoryContent> dataBaseList) {
        // Skips replies that arrive before initData has built the adapter or after the views were
        // unbound.
        if (mXRefreshLayout == null || mDataBaseAdapter == null || mDataBaseList == null) {
            return;
        }
        if (isRefresh) {
            if (dataBaseList != null) {
                mDataBaseList.clear();
                mDataBaseList.addAll(dataBaseList);
            }
            mXRefreshLayout.finishRefresh();
        } else {
            if (dataBaseList != null) {
                mDataBaseList.addAll(dataBaseList);
            }
            mXRefreshLayout.finishLoadMore();
        }
        if (mDataBaseAdapter != null) {
            mDataBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新列表项中的点赞
     */
    @Subscribe (tags = {
            @Tag ("EVENT_HOME_DATA_UPDATE_LIKE")
    })
    public void updateItemLikeData(String displayExt) {
        // Empty text is ignored, and the range check skips the update when nothing was clicked or
        // the list has shrunk since the click.
        if (! TextUtils.isEmpty(displayExt)) {
            if (clickPosition >= 0 && clickPosition < mDataBaseList.size()) {
                mDataBaseList.get(clickPosition)
                             .setDisplayExt(displayExt);
                mDataBaseAdapter.notifyItemChanged(clickPosition);
            }
        }
    }
}
