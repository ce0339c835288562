/*
 * Displays one member's broadcast messages as a paged list under a collapsing header showing that
 * member's name and portrait. initView reads memberId from the intent extras and shows the add
 * button only when that id is the current user's; initData then wires the adapter and asks the
 * presenter for the profile and the first page. The status field records which kind of load is
 * running (0 first load, 1 refresh, 2 load more) so showLoading, hideLoading and
 * onShowBroadcastList can choose between the full-screen loader and the refresh-layout indicators,
 * and between replacing and appending items. Pull-to-refresh is disabled; reloads arrive through
 * an RxBus event instead, and paging goes through load-more while the presenter reports more data.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.image.ImagePreviewWatcher;
import com.zallalio.common.widget.image.NineGridView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastHomePageListAdapter;
import com.fentedor.mediclientcbd.ui.broadcast.contract.BroadcastHomePageContract;
import com.fentedor.mediclientcbd.ui.broadcast.presenter.BroadcastHomePagePresenter;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.StickHeaderDecoration;
import com.fentedor.mediclientcbd.util.CommonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BroadcastHomePageActivity extends BaseSwileBackActivity<BroadcastHomePageContract.presenter> implements BroadcastHomePageContract.view, OnRefreshLoadMoreListener, NineGridView.Callback
{
    @BindView(R.id.xRecyclerView)
    XRecyclerView             mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout            mXRefreshLayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout   mCollapsingToolbarLayout;
    @BindView(R.id.tv_username)
    TextView                  tvUserName;
    @BindView(R.id.iv_portrait)
    CircleImageView           ivPortrait;
    @BindView(R.id.toolbar)
    Toolbar                   mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout              mAppBarLayout;
    @BindView(R.id.ic_add)
    AppCompatImageButton      btnAdd;
    @BindView(R.id.ll_empty)
    LinearLayout              llEmpty;
    @BindView(R.id.iv_image_watcher)
    ImagePreviewWatcher       mPreviewWatcher;

    private BroadcastHomePageListAdapter mHomePageListAdapter;
    /**
     * Handed to the adapter in initData and cleared on a first load or refresh; new items are
     * appended through the adapter's addMessageDataList.
     */
    private ArrayList<BroadcastMessageData> mMessageDataList = new ArrayList<>();
    private int                             status           = 0;//0 first load,1 refresh,2 load more
    /**
     * One-based page number; incremented before each load-more request and reset to 1 by the
     * refresh event.
     */
    private int                             indexPage        = 1;
    private String memberId;
    /**
     * Last isCanLoadMore value from the presenter; false until the first page arrives, so a
     * load-more before then only stops the indicator.
     */
    private boolean isLoadMore;

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_broadcast_home_page;
    }

    @Override
    protected void initTitle()
    {

    }

    @Override
    protected void initView()
    {
        // Paired with unregister in onDestroy so the @Subscribe method below stops receiving
        // events once the activity is gone.
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // memberId stays null when no extras are passed, and is still forwarded to isSelf and
            // every presenter call.
            memberId = bundle.getString("memberId");
        }
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        // With refresh disabled, onRefresh is left empty and status 1 is never assigned anywhere
        // in this class.
        mXRefreshLayout.setEnableRefresh(false);
        mCollapsingToolbarLayout.setTitle(CommonUtil.getString(R.string.broadcast_message));
        mCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.transparent_white));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        mAppBarLayout.setOutlineProvider(null);
        mCollapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        boolean isSelf = MemberCacheManager.getInstance().isSelf(memberId);
        if(isSelf)
        {
            btnAdd.setVisibility(View.VISIBLE);
        } else
        {
            btnAdd.setVisibility(View.GONE);
        }
        // The activity itself is the listener; onClick first lets the base class handle the view,
        // then opens the composer for the add button.
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.ic_add)
        {
            gotoActivity(NoteBroadcastActivity.class);
        }
    }

    @Override
    protected void initData()
    {
        mHomePageListAdapter = new BroadcastHomePageListAdapter(this);
        mHomePageListAdapter.setMessageDataList(mMessageDataList);
        mHomePageListAdapter.setCallback(this);
        mXRecyclerView.setAdapter(mHomePageListAdapter);
        mXRecyclerView.addItemDecoration(new StickHeaderDecoration(this));
        // Both requests start while status is 0, so their showLoading and hideLoading calls use
        // the full-screen loader.
        mPresenter.getPersonalInfo(memberId);
        mPresenter.refreshList(memberId);
    }

    @Override
    public void showLoading(String tip)
    {
        // Only the first load shows the full-screen loader; refresh and load-more rely on the
        // refresh layout's own indicators.
        if(status == 0)
        {
            showLoadView(tip);
        }
    }

    @Override
    public void hideLoading()
    {
        switch(status)
        {
        case 0:
            hideLoadView();
            break;
        case 1:
            mXRefreshLayout.finishRefresh();
            break;
        case 2:
            mXRefreshLayout.finishLoadMore();
            break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // When the last page reported no more data, the indicator is closed at once and no request
        // is made.
        if(isLoadMore)
        {
            status = 2;
            // The page advances before the request, so the first load-more asks for page 2.
            indexPage++;
            mPresenter.loadMoreData(memberId, indexPage);
        } else
        {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected View getTargetView()
    {
        return null;
    }

    @Override
    public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> urlList)
    {
        mPreviewWatcher.show(imageView, imageViews, urlList);
    }

    @Subscribe(tags = {@Tag("refresh_broadcast_home")})
    public void onRefreshBroadcastEvent(RefreshEvent event)
    {
        // Back to first-load mode and page 1: the result of this loadMoreData call then replaces
        // the current list instead of being appended.
        status = 0;
        indexPage = 1;
        mPresenter.loadMoreData(memberId, indexPage);
    }

    @Override
    public void onShowBroadcastList(List<BroadcastMessageData> itemList, boolean isCanLoadMore)
    {
        isLoadMore = isCanLoadMore;
        // Reverses showEmpty as soon as data arrives again.
        if(llEmpty.getVisibility() == View.VISIBLE)
        {
            llEmpty.setVisibility(View.GONE);
            mXRefreshLayout.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.VISIBLE);
        }
        // Tells the refresh layout whether to show the no-more-data footer or to allow further
        // load-more attempts.
        if(!isCanLoadMore)
        {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        } else
        {
            mXRefreshLayout.setNoMoreData(false);
        }
        // Status 0 or 1 replaces the list; status 2 appends the new page to it.
        if(status == 1 || status == 0)
        {
            mMessageDataList.clear();
            mHomePageListAdapter.clearMessageList();
        }
        mHomePageListAdapter.addMessageDataList(itemList);
    }

    @Override
    public void onShowPersonInfo(String name, String url)
    {
        if(!StringUtil.isEmpty(name))
        {
            tvUserName.setText(name);
        }
        // Loads the portrait even when the name is empty, with the default drawable as
        // placeholder.
        ImageLoader.getInstance().loadImage(BroadcastHomePageActivity.this, url, ivPortrait, R.drawable.ic_default_portrait);
    }

    @Override
    public void showEmpty(String tip)
    {
        // The tip is not shown; the list is hidden until onShowBroadcastList makes it visible
        // again.
        llEmpty.setVisibility(View.VISIBLE);
        mXRefreshLayout.setVisibility(View.GONE);
        mXRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected BroadcastHomePagePresenter createPresenter()
    {
        return new BroadcastHomePagePresenter(this);
    }
}
