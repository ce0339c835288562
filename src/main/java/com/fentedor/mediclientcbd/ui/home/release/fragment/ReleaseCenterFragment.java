/*
 * Shows one category's list of the user's published content, loaded page by page from the content
 * center endpoint. It supports pull-to-refresh, load-more, opening an item through the router on
 * tap, and delete behind a confirmation dialog. The category must be supplied through
 * setCategoryList before initData runs, because every fetch returns early without it. The page
 * number and the isRefresh flag are shared by the refresh and load-more callbacks and
 * setDataBaseList, which uses the flag to replace or append results. A successful delete posts an
 * RxBus event, and the fragment holding category "0" reloads when it arrives; the fragment
 * registers on the bus in initView and unregisters in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.home.release.fragment;

import android.os.Bundle;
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
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;
import com.fentedor.mediclientcbd.ui.home.release.adapter.ReleaseCenterAdapter;
import com.fentedor.mediclientcbd.ui.home.release.bean.ReleaseArticleBean;
import com.fentedor.mediclientcbd.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReleaseCenterFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_view)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * This same instance is passed to the adapter and is only ever cleared or appended to,
     * followed by notifyDataSetChanged.
     */
    private List<ReleaseArticleBean> mDataBaseList = new ArrayList<>();
    private ReleaseCenterAdapter mDataBaseAdapter;
    private DataBaseTypeBean mHomeCategory;
    /**
     * Page last requested, starting at 1: refresh resets it, and each load-more raises it by one
     * before the request.
     */
    private int indexPage = 1;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_child_data_base;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mDataBaseAdapter = new ReleaseCenterAdapter(getContext(), mDataBaseList);
        mXRecyclerView.setAdapter(mDataBaseAdapter);
        mDataBaseAdapter.setOnItemClickListener(this);

        // The empty placeholder is attached while the list is still empty, before the first fetch
        // fills it.
        if (mDataBaseAdapter.getDatas().isEmpty()) {
            mDataBaseAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_list_empty, R.string.no, R.color.color_9B9B9B));
        }

        mDataBaseAdapter.setOnItemRemoveListener((item, position) -> {
            showRemoveDialog(position, item.getId());
        });

        getCategoryContent(indexPage);
    }

    public void setCategoryList(DataBaseTypeBean homeCategory) {
        mHomeCategory = homeCategory;
    }

    private void getCategoryContent(int curPage) {

        // With no category no request is made at all, so setCategoryList has to be called first.
        if (mHomeCategory == null) {
            return;
        }


        RequestParams params = new RequestParams();
        params.put("category", mHomeCategory.getCategory());
        params.put("page", curPage);

        HttpUtil.getInstance().httGet("/content/center/my/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // The view binding clears this field on unbind, so a response that arrives after
                // the view is gone is dropped.
                if (mXRefreshLayout == null) {
                    return;
                }
                List<ReleaseArticleBean> dataBaseList = JsonUtil.parseArrList(responseCode.getResponseStr(), ReleaseArticleBean.class);
                boolean hasMore = false;
                // A missing pager block counts as no further pages, so load-more is closed off.
                if (responseCode.getPagerBean() != null) {
                    hasMore = responseCode.getPagerBean().isHasNext();
                }

                if (!hasMore) {
                    //数据全部加载完毕
                    if (mXRefreshLayout != null)
                        mXRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                setDataBaseList(dataBaseList);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        }, "");
    }

    /**
     * True for a first load or a pull-to-refresh, false for load-more. It is set just before each
     * request and read in setDataBaseList when the response arrives.
     */
    private boolean isRefresh = true;

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        isRefresh = true;
        mXRefreshLayout.setNoMoreData(false);
        // Example: after two load-mores indexPage is 3. Refresh sets it back to 1, clears the
        // no-more-data state and requests page 1, whose results replace the list.
        indexPage = 1;
        getCategoryContent(indexPage);
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        isRefresh = false;
        // From page 1 this requests page 2, and its rows are appended after the existing ones.
        indexPage++;
        getCategoryContent(indexPage);
    }

    /**
     * 资料库数据列表
     *
     * @param dataBaseList
     */
    public void setDataBaseList(List<ReleaseArticleBean> dataBaseList) {
        if (isRefresh) {
            mXRefreshLayout.finishRefresh();
        } else {
            mXRefreshLayout.finishLoadMore();
        }

        // A null parse result still ends the refresh or load-more animation but keeps the current
        // rows, and the adapter is still notified.
        if (dataBaseList != null) {
            if (isRefresh) {
                mDataBaseList.clear();
                mDataBaseList.addAll(dataBaseList);
                mXRefreshLayout.finishRefresh();
            } else {
                mDataBaseList.addAll(dataBaseList);
                mXRefreshLayout.finishLoadMore();
            }
        }
        if (mDataBaseAdapter != null)
            mDataBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        ReleaseArticleBean item = (ReleaseArticleBean) data;
        if (item == null) {
            return;
        }
        // Opening the item is left to the router, using the route string the entry carries.
        RouterManager.getInstance().navigation(getContext(), item.getRouter());
    }


    @Subscribe(tags = {@Tag("EVENT_REFRESH_RELEASE_CENTER_LIST")})
    public void updateList(String category) {
        // Only the fragment whose category is "0" reloads on this event, and the posted category
        // argument is not read. It reloads from page 1 exactly like a pull-to-refresh.
        if (mHomeCategory.getCategory().equals("0")) {
            isRefresh = true;
            if (mXRefreshLayout != null)
                mXRefreshLayout.setNoMoreData(false);
            indexPage = 1;
            getCategoryContent(indexPage);
        }
    }

    /**
     * 移除确认弹窗
     */
    private CommonDialog tipDialog;

    private void showRemoveDialog(final int position, String id) {
        // The dialog is built once and reused, so the title and message are set only when it is
        // created.
        if (tipDialog == null) {
            tipDialog = new CommonDialog(mContext);
            tipDialog.setTitle("提示");
            tipDialog.setMessage("当前操作不可撤销，是否确定删除？");
        }

        // The confirm handler is rebound on every call, so it removes the position and id of the
        // row tapped last.
        tipDialog.setPositiveButton("确认", view -> {
            tipDialog.dismiss();
            removeDataBase(position, id);
        });

        tipDialog.setNegativeButton("取消", null);
        // Tapping delete while the dialog is already up does not show it a second time.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * 移除数据
     *
     * @param position
     * @param id
     */
    public void removeDataBase(final int position, String id) {

        RequestParams params = new RequestParams();

        // The request body is a bean carrying only the id, and the params object stays empty.
        ReleaseArticleBean item = new ReleaseArticleBean();
        item.setId(id);
        HttpUtil.getInstance().httPostJson("/content/center/delete/", params, item, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                removeSuccess(position);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        }, getTAG());
    }

    private void removeSuccess(int position) {
        // Removes the row at the position captured when the dialog opened, then broadcasts this
        // category so the category "0" list reloads.
        mDataBaseAdapter.remove(position);
        RxBus.getDefault().post("EVENT_REFRESH_RELEASE_CENTER_LIST", mHomeCategory.getCategory());
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String loadingContext) {

    }

    @Override
    public void showEmpty(String emptyContext) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
