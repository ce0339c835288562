/*
 * Shows a paged grid of a session's images and videos, grouped under section headers. initView
 * asks ImageVideoPresenter for page 1 and sets up a 4-column grid with load-more only, and each
 * onLoadMore requests the next page. showImageVideo, the presenter's callback, appends the page to
 * mList, rebuilds mData as header entries each followed by their items, hands it to
 * PictureVideoAdapter and makes headers span the full row. A scroll listener copies the first
 * visible entry's section into the top header text. Tapping a non-header item opens
 * ImageVideoPreviewActivity at that item's URL.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.adapter.PictureVideoAdapter;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.PictureVideoPreviewBean;
import com.fentedor.mediclientcbd.ui.fileFolder.contract.ImageVideoContract;
import com.fentedor.mediclientcbd.ui.fileFolder.presenter.ImageVideoPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ImageVideoActivity extends BaseCompatActivity<ImageVideoPresenter> implements ImageVideoContract.View, OnLoadMoreListener {
    /**
     * Page number sent to the presenter; it starts at 1 and only grows.
     */
    private int page = 1;
    /**
     * Passed unchanged to every loadImageVideoData call.
     */
    private String type = "2";
    private String sessionId;

    @BindView(R.id.xRecyclerView)
    public XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    public XRefreshLayout xRefreshLayout;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.tv_top_header)
    public TextView mTvTopHead;
    /**
     * Every item loaded so far across all pages; mData is rebuilt from it each time a page
     * arrives.
     */
    private List<FolderResp> mList = new ArrayList<>();
    private ArrayList<FolderResp> mData;
    private PictureVideoAdapter mAdapter;
    /**
     * Distinct section titles in first-seen order; the list is never cleared, so titles from
     * earlier pages keep their place.
     */
    List<String> headers;

    @Override
    protected ImageVideoPresenter createPresenter() {
        return new ImageVideoPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picture_video;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(getString(R.string.picture_video));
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
    protected void initView() {
        sessionId = getIntent().getStringExtra("sessionId");
        mPresenter.loadImageVideoData(type, sessionId, page);
        xRefreshLayout.setEnableRefresh(false);
        xRefreshLayout.setEnableLoadMore(true);
        xRefreshLayout.setOnLoadMoreListener(this);
        mAdapter = new PictureVideoAdapter(mData);
        mXRecyclerView.setAdapter(mAdapter);
        mXRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Keep the top header in sync with the first visible item
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int firstItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    MaxLog.e("firstItemPosition:" + firstItemPosition);
                    // The bounds check guards against the -1 returned when no item is visible.
                    if (firstItemPosition >= 0 && firstItemPosition < mData.size()) {
                        FolderResp itemObject = mData.get(firstItemPosition);
                        // Header entries show their own header text, and item entries show their
                        // section title.
                        mTvTopHead.setText(itemObject.isHeader ? itemObject.header : itemObject.getSectionTitle());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        headers = new ArrayList<>();
    }

    @Override
    public void showImageVideo(List<FolderResp> data, boolean hasMore) {
        if (hasMore) {
            xRefreshLayout.finishLoadMore();
        } else {
            xRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // mList keeps growing while mData is cleared, so the whole grouping is redone for every
        // page.
        mList.addAll(data);
        mData.clear();
        for (FolderResp folderResp : mList) {
            if (!headers.contains(folderResp.getSectionTitle())) {
                headers.add(folderResp.getSectionTitle());
            }
        }
        // For example, items titled A, B, A give headers [A, B] and mData [header A, item 1, item
        // 3, header B, item 2].
        for (String title: headers) {
            Log.e("TAG", title);
            mData.add(new FolderResp(true, title));
            for (FolderResp folderResp : mList) {
                if (folderResp.getSectionTitle().equals(title)) {
                    mData.add(folderResp);
                }
            }
        }
        if (mData == null || mData.size() == 0) {
            showEmpty(null);
            return;
        } else {
            // The first section title is shown at the top before any scrolling.
            mTvTopHead.setText(headers.get(0));
        }
        mAdapter.setNewData(this.mData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows ignore taps.
            if (mData.get(position).isHeader) return;
            String imageUrl = mData.get(position).getMultimedia().getUrl();
            showLagreImage(imageUrl);
        });
        xRefreshLayout.finishLoadMore();
        GridLayoutManager layoutManager = (GridLayoutManager) mXRecyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // Header items span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With 4 columns a header takes all 4 spans and each item takes 1, so every
                // section starts on a new row.
                return mData.get(i).isHeader ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public void showLagreImage(String imageUrl) {
        ArrayList<PictureVideoPreviewBean> pictureVideoPreviewBeans = mAdapter.getImageList();
        ImageVideoPreviewActivity.startLargeImage(this, pictureVideoPreviewBeans,
                getImagePosition(pictureVideoPreviewBeans, imageUrl));
    }

    /**
     * Returns the index of the first preview bean whose URL equals the tapped one, or 0 if none
     * matches.
     */
    private int getImagePosition(ArrayList<PictureVideoPreviewBean> pictureVideoPreviewBeans, String url) {
        for (int i = 0; i < pictureVideoPreviewBeans.size(); i++) {
            if (pictureVideoPreviewBeans.get(i).getUrl().equals(url))
                return i;
        }
        return 0;
    }

    @Override
    public void showEmpty(String msg) {
        mTvEmpty.setVisibility(View.VISIBLE);
        xRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadMore(RefreshLayout v) {
        // Load-more fetches the next page, and its result arrives through showImageVideo.
        page += 1;
        mPresenter.loadImageVideoData(type, sessionId, page);
    }
}
