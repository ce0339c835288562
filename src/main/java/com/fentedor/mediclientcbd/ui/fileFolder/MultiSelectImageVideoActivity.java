/*
 * Shows a paged, four-column grid of images and videos grouped under section-title header rows,
 * lets the user pick several, and hands the picks back over RxBus. initView reads the session id
 * and any earlier selection from the intent and asks the presenter for page 1; each later page is
 * requested from onLoadMore. The presenter answers through showImageVideo, which rebuilds the
 * whole grouped list and marks the selection again. The selection list is shared with the preview
 * screen: the IMAGE_VIDEO_SELECT_LIST event replaces it, and confirming posts it as
 * IMAGE_VIDEO_SELECT_RESULT before the screen closes.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.Bus;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.adapter.MulitSelectPictureVideoAdapter;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.ImageVideoEvent;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.SelectFileFolderResult;
import com.fentedor.mediclientcbd.ui.fileFolder.contract.ImageVideoContract;
import com.fentedor.mediclientcbd.ui.fileFolder.presenter.ImageVideoPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MultiSelectImageVideoActivity extends BaseCompatActivity<ImageVideoPresenter> implements ImageVideoContract.View, OnLoadMoreListener {

    @BindView(R.id.xRecyclerView)
    public XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    public XRefreshLayout xRefreshLayout;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.tv_top_header)
    public TextView mTvTopHead;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_img_num)
    TextView mTvImgNum;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.ll_ok)
    LinearLayout mLlOk;

    /**
     * Next page to request; it starts at 1, is raised by onLoadMore before each further request
     * and is never reset.
     */
    private int page = 1;
    /**
     * Media type passed to the presenter; the completion result is posted with the same type, 2.
     */
    private String type = "2";
    private String sessionId;
    /**
     * Display list of header rows and media items in grouped order, rebuilt from mList on every
     * page; a media item's id is its index in this list.
     */
    private ArrayList<FolderResp> mData;
    private MulitSelectPictureVideoAdapter mAdapter;

    /*    历史选择的图片数据*/
    private ArrayList<FolderResp> mSelectImages;

    /**
     * Distinct section titles in order of first appearance, kept across pages so earlier groups
     * stay first.
     */
    List<String> headers;
    /**
     * Every item loaded so far across all pages, without header rows.
     */
    private List<FolderResp> mList = new ArrayList<>();

    /**
     * Non-null only if registration returned a bus; onDestroy checks it before unregistering.
     */
    private Bus mRxbus;
    //选中数量的动画
    private Animation mAnimation;

    @OnClick({R.id.tv_preview, R.id.ll_ok})
    public void clickView(View view) {
        if (view.getId() == R.id.tv_preview) {
            // The preview shows the selection alone: the same list, or an empty one, is passed
            // both as the items shown and as the selected set, starting at index 0.
            ArrayList<FolderResp> medias = mSelectImages == null ? new ArrayList<>() : mSelectImages;
            ArrayList<FolderResp> images;
            if (mSelectImages == null)
                images = new ArrayList<>();
            else
                images = mSelectImages;
            MultiImageVideoPreviewActivity.startLargeImage(MultiSelectImageVideoActivity.this, medias, 0, images, true);
        } else if (view.getId() == R.id.ll_ok) {
            selectImageVideoComplete();
        }
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        headers = new ArrayList<>();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(getString(R.string.picture_video));
        // Registers this screen's subscriber methods, so onSendMessageEvent can receive selection
        // changes from the preview screen.
        mRxbus = RxBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        sessionId = getIntent().getStringExtra("sessionId");
        // The earlier selection may be null; showImageVideo reads its media ids as positions in
        // mData.
        mSelectImages = (ArrayList<FolderResp>) getIntent().getSerializableExtra("save_image_data");

        // Page 1 is requested here and the answer arrives in showImageVideo.
        mPresenter.loadImageVideoData(type, sessionId, page);

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.modal_in);


        // Pull-to-refresh is off; only load-more at the bottom is active, and it calls onLoadMore.
        xRefreshLayout.setEnableRefresh(false);
        xRefreshLayout.setEnableLoadMore(true);
        xRefreshLayout.setOnLoadMoreListener(this);

        mAdapter = new MulitSelectPictureVideoAdapter(mData);
        mXRecyclerView.setAdapter(mAdapter);
        mXRecyclerView.setLayoutManager(new GridLayoutManager(MultiSelectImageVideoActivity.this, 4));
        // Keeps the sticky header text in step with the first visible row: a header row shows its
        // own title and a media item shows its section title; the bounds check skips -1, which is
        // returned when nothing is visible.
        mXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int firstItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    MaxLog.e("firstItemPosition:" + firstItemPosition);
                    if (firstItemPosition >= 0 && firstItemPosition < mData.size()) {
                        FolderResp commonEntity = mData.get(firstItemPosition);
                        mTvTopHead.setText(commonEntity.isHeader ? commonEntity.header : commonEntity.getSectionTitle());
                    }
                }
            }
        });
        // Taps in the grid pass the adapter's whole selection to the bottom bar.
        mAdapter.setOnPhotoSelectChangedListener(images -> {
            changeNumImages(images);
        });
    }

    @Override
    protected ImageVideoPresenter createPresenter() {
        return new ImageVideoPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_multi_picture_video;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        this.showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        this.hideLoadView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxbus != null) {
            //注销
            RxBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the first load-more asks for page 2.
        page++;
        mPresenter.loadImageVideoData(type, sessionId, page);
    }

    @Override
    public void showImageVideo(List<FolderResp> list, boolean isLoadMore) {
        // A false flag ends load-more for good, so no further pages can be requested.
        if (isLoadMore) {
            xRefreshLayout.finishLoadMore();
        } else {
            xRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The new page is appended to everything loaded so far, and mData is then rebuilt from all
        // of mList.
        mList.addAll(list);
        // Items that the prior selection points at in the current layout, found before regrouping.
        List<FolderResp> selectedInData = new ArrayList<>();
        // This has to run before mData is cleared, because the items found here are renumbered
        // below and each selection then follows its item to its new position.
        if (mSelectImages != null) {
            for (FolderResp selected : mSelectImages) {
                // A null selection maps to -1 and an id out of range maps to null, so
                // selectedInData stays index-aligned with mSelectImages.
                int oldId = selected == null ? -1 : selected.getMultimedia().getId();
                selectedInData.add(oldId >= 0 && oldId < mData.size() ? mData.get(oldId) : null);
            }
        }
        mData.clear();
        for (FolderResp folderResp : mList) {

            if (!headers.contains(folderResp.getSectionTitle())) {
                headers.add(folderResp.getSectionTitle());
            }
        }
        // Each group is a header row followed by every item with that title in load order, so
        // items of an earlier group loaded on a later page are placed with their group and push
        // later positions down.
        for (String header : headers) {
            Log.e("TAG", header);
            mData.add(new FolderResp(true, header));
            for (FolderResp folderRespChild : mList) {
                if (folderRespChild.getSectionTitle().equals(header)) {
                    mData.add(folderRespChild);
                }
            }
        }
        // Every title adds a header row, so mData is empty here only when no items have been
        // loaded at all.
        if (mData == null || mData.size() == 0) {
            showEmpty(null);
            return;
        }
        //设置第一个分组标题为头部
        mTvTopHead.setText(headers.get(0));
        if (mData != null) {
//            按位置为每个媒体项设置id
            for (int i = 0; i < mData.size(); i++) {
                // With titles A (2 items) and B (1 item), mData is [A header, a1, a2, B header,
                // b1] and the ids become 1, 2 and 4; header rows have no multimedia and get no id.
                FolderResp.Multimedia multimedia = mData.get(i).getMultimedia();
                if (multimedia != null) {
                    multimedia.setId(i);
                }
            }

        }
//        查看所有选择的图片视频
        if (mSelectImages != null && mSelectImages.size() > 0) {
//            默认回填的数据
            changeNumImages(mSelectImages);

            //循环获取已存的选中位置
            for (int i = 0; i < mSelectImages.size(); i++) {
                FolderResp localMedia = mSelectImages.get(i);
                if (localMedia != null) {
                    FolderResp.Multimedia multimedia = localMedia.getMultimedia();
                    // Takes the new index of the item this selection pointed at before regrouping.
                    // If b1 had id 4 and page 2 adds a3 to group A, mData becomes [A, a1, a2, a3,
                    // B, b1], b1 is renumbered to 5 and the selection now carries 5. On the first
                    // page mData starts empty, so every entry is null and ids from the intent are
                    // kept.
                    FolderResp previous = selectedInData.get(i);
                    if (previous != null && previous.getMultimedia() != null) {
                        multimedia.setId(previous.getMultimedia().getId());
                    }
                    if (mData != null && mData.size() > 0) {
                        // Ids past the current end of mData, and header rows, are skipped.
                        if (multimedia.getId() < mData.size() && mData.get(multimedia.getId()).getMultimedia() != null) {
                            FolderResp listMedia = mData.get(multimedia.getId());
                            FolderResp.Multimedia listMultimedia = listMedia.getMultimedia();
                            listMultimedia.setSelect(true);
                            // Marks the grid item and stores its 1-based place in the order of
                            // mSelectImages.
                            listMultimedia.setSelectPostion(i + 1);
                        }
                    }
                }
            }
        }
        // The adapter gets the selection before the rebuilt list it draws.
        mAdapter.setImageList(mSelectImages);
        mAdapter.setNewData(mData);
        // A tap opens the preview over the whole grouped list at the tapped position; header rows
        // count in that indexing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> MultiImageVideoPreviewActivity.startLargeImage(MultiSelectImageVideoActivity.this, mData, position, mSelectImages));
        xRefreshLayout.finishLoadMore();
        final GridLayoutManager layoutManager = (GridLayoutManager) mXRecyclerView.getLayoutManager();
        // Header rows fill all 4 cells of a row and media items take one cell each, so every group
        // starts on a new row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                FolderResp folderResp = mData.get(position);
                if (folderResp.isHeader)
                    return layoutManager.getSpanCount();
                return 1;
            }
        });
    }

    @Override
    public void showEmpty(String msg) {
        // The message is ignored; the empty label replaces the list.
        mTvEmpty.setVisibility(View.VISIBLE);
        xRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Subscribe(tags = {@Tag("IMAGE_VIDEO_SELECT_LIST")})
    public void onSendMessageEvent(ImageVideoEvent event) {
        // Replaces the selection with the list sent on this tag, then flips the select flag of the
        // item at the event's position, which is read as an index into mData.
        mSelectImages = event.getSelectImageVideoList();
        changeNumImages(mSelectImages);
        int position = event.getPosition();
        mAdapter.setImageList(mSelectImages, position, true);
        FolderResp.Multimedia multimedia = mData.get(position).getMultimedia();
        multimedia.setSelect(!multimedia.isSelect());
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 底部选择主大图数量更新 -> 根据rxbus更新 -> 点击更新
     */
    private void changeNumImages(ArrayList<FolderResp> selectImages) {
        // The field is set even when the list is null; for null the bar's views are left as they
        // were.
        this.mSelectImages = selectImages;
        if (selectImages != null) {
            boolean enable = selectImages.size() != 0;
            if (enable) {
//                有选中的图片 - 更新UI
                mLlOk.setEnabled(true);
                mTvPreview.setSelected(true);
                mTvPreview.setEnabled(true);
                mTvComplete.setSelected(true);
                // The count badge animates on every update that has at least one pick.
                mTvImgNum.startAnimation(mAnimation);
                mTvImgNum.setVisibility(View.VISIBLE);
                mTvImgNum.setText(String.valueOf(selectImages.size()));
                mTvComplete.setText(getString(R.string.picture_completed));

            } else {
                mLlOk.setEnabled(false);
                mTvPreview.setEnabled(false);
                mTvPreview.setSelected(false);
                mTvComplete.setSelected(false);
                mTvImgNum.setVisibility(View.INVISIBLE);
                mTvComplete.setText(getString(R.string.picture_please_select));
            }
        }
    }

    private void selectImageVideoComplete() {
        // Posts the current selection with type 2 under IMAGE_VIDEO_SELECT_RESULT; the list is
        // null if no selection was ever set.
        SelectFileFolderResult result = new SelectFileFolderResult(2, mSelectImages);
        RxBus.getDefault().post("IMAGE_VIDEO_SELECT_RESULT", result);

        this.finish();
    }
}
