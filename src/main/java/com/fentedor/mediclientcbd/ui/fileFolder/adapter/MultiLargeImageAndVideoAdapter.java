/*
 * Builds the pages of a ViewPager over a list of FolderResp media, inflating a playing video page
 * when the item's multimedia type is "2" and a zoomable image page otherwise. Both page kinds
 * carry a check toggle that adds or removes the item in mSelectImagesList, then redraws the count
 * and completion label through setSelectedChange and reports the new selection to
 * OnSelectDataChangeListener. The completion label posts the selection on RxBus under
 * "IMAGE_VIDEO_SELECT_RESULT" and closes both the select and the preview activities. Because
 * getItemPosition answers POSITION_NONE, removeImage's notifyDataSetChanged makes the pager
 * rebuild every page.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.zallalio.common.dialog.AlertDialog;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.picture.widget.photoview.PhotoView;
import com.dalbebex.video.player.controller.SimpleVideoController;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.MultiImageVideoPreviewActivity;
import com.fentedor.mediclientcbd.ui.fileFolder.MultiSelectImageVideoActivity;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.ImageVideoEvent;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.SelectFileFolderResult;

import java.util.ArrayList;
import java.util.List;

public class MultiLargeImageAndVideoAdapter extends BaseViewPagerAdapter {

    private Context mContext;
    private List<FolderResp> mImageList;
    /**
     * Chooses the payload of each ImageVideoEvent: the page position when false, the item's
     * multimedia id when true.
     */
    private boolean mIsImagePreview;
    /**
     * The selection list used by the count label, the toggles and the posted result. It is created
     * lazily in setImageVideoCheck when it is null.
     */
    private ArrayList<FolderResp> mSelectImagesList;

    private OnSelectDataChangeListener mOnSelectDataChangeListener;

    private onLargeImageClick mOnLargeImageClick;
    private onLargeImageLongClick mOnLargeImageLongClick;
    private onLargeVideoLongClick mOnLargeVideoLongClick;
    public onDownImageClick mOnDownImageClick;
    private onShowImageMoreClick mOnShowImageMoreClick;

    public interface onLargeImageClick {
        void onImageClick(View view);
    }

    public interface onLargeVideoLongClick {
        void onVideoLongCick(View view);
    }

    public interface onLargeImageLongClick {
        void onImageLongCick(View view);
    }

    public interface onDownImageClick {
        void downImage();
    }

    public interface onShowImageMoreClick {
        void showImageMore();
    }

    public void setOnLargeImageLongClick(onLargeImageLongClick imageLongCick) {
        mOnLargeImageLongClick = imageLongCick;
    }

    public void setOnLargeVideoLongClick(onLargeVideoLongClick videoLongClick) {
        mOnLargeVideoLongClick = videoLongClick;
    }

    public void setOnDownImageClick(onDownImageClick mOnDownImageClick) {
        this.mOnDownImageClick = mOnDownImageClick;
    }

    public void setOnShowImageMoreClick(onShowImageMoreClick mOnShowImageMoreClick) {
        this.mOnShowImageMoreClick = mOnShowImageMoreClick;
    }

    public void setOnLargeImageClick(onLargeImageClick mOnLargeImageClick) {
        this.mOnLargeImageClick = mOnLargeImageClick;
    }

    public interface OnSelectDataChangeListener {
        void onSelectDatachanage(ImageVideoEvent ve);
    }


    public void setOnSelectDataChangeListener(OnSelectDataChangeListener onSelectDataChangeListener) {
        mOnSelectDataChangeListener = onSelectDataChangeListener;
    }

    public MultiLargeImageAndVideoAdapter(Context context, List<FolderResp> multimedias, ArrayList<FolderResp> selectImgList, boolean isImagePreview) {
        mContext = context;
        mImageList = multimedias;
        mSelectImagesList = selectImgList;
        mIsImagePreview = isImagePreview;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every existing page as stale, so after a data change each
        // page is inflated again and its check state is redrawn from the current lists.
        return POSITION_NONE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        // When an item has no multimedia, the type keeps its default of "1", so that item gets the
        // image page.
        FolderResp.Multimedia multimedia = mImageList.get(position).getMultimedia();
        String multimediaType = "1";
        if (multimedia != null) {
            multimediaType = multimedia.getMultimediaType();
        }
        if ("2".equals(multimediaType)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.multi_video_player_preview, container, false);
            IjkVideoView videoView = view.findViewById(R.id.video_view);
            // The context must be a MultiImageVideoPreviewActivity, or this cast throws a
            // ClassCastException when the back view is tapped.
            view.findViewById(R.id.iv_back).setOnClickListener(v -> ((MultiImageVideoPreviewActivity) mContext).finish());
            LinearLayout llCheck = view.findViewById(R.id.ll_check);
            TextView tvCheck = view.findViewById(R.id.tv_check);
            TextView tvNum = view.findViewById(R.id.tv_img_num);
            TextView tvComplete = view.findViewById(R.id.tv_complete);
            // Runs before any listener is attached, so a freshly inflated page already shows
            // whether its item is in the selection, along with the current count.
            setSelectedChange(position, tvCheck, tvNum, tvComplete);
            setVideoPlayer(position, videoView);
            // Selecting more than 9 items shows a warning; deselecting is always allowed
            llCheck.setOnClickListener(v -> {
                // With nine items already selected, size() is 9, which is more than 8, so tapping
                // an unchecked item opens the dialog instead of adding a tenth.
                if (!tvCheck.isSelected() && mSelectImagesList != null && mSelectImagesList.size() > 8) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setContentView(R.layout.dialog_select_image_video_warning)
                            .show();
                    dialog.setOnClickListener(R.id.tv_sure, v1 -> dialog.dismiss());
                } else {
                    setImageVideoCheck(position, tvCheck, tvNum, tvComplete);
                }
            });
            LinearLayout llComplete = view.findViewById(R.id.ll_complete);
            llComplete.setOnClickListener(v -> selectImageVideoComplete());
            return view;

        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_multi_view_pager_large_video_image, container, false);
            PhotoView photoView = view.findViewById(R.id.photo_view);
            ImageView ivMore = view.findViewById(R.id.iv_more);
            ImageView iv_down_image = view.findViewById(R.id.iv_down_image);
            LinearLayout ll_check = view.findViewById(R.id.ll_check);
            view.findViewById(R.id.iv_back).setOnClickListener(v -> {
                ((MultiImageVideoPreviewActivity) mContext).finish();
            });
            TextView tvCheck = view.findViewById(R.id.tv_check);
            LinearLayout ll_complete = view.findViewById(R.id.ll_complete);
            TextView tv_num = view.findViewById(R.id.tv_img_num);
            TextView tv_complete = view.findViewById(R.id.tv_complete);
            setSelectedChange(position, tvCheck, tv_num, tv_complete);
            ll_complete.setOnClickListener(v -> {
                selectImageVideoComplete();
            });
            ll_check.setOnClickListener(v -> {
                // Selecting more than 9 items shows a warning; deselecting is always allowed
                if (!tvCheck.isSelected() && mSelectImagesList.size() > 8) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setContentView(R.layout.dialog_select_image_video_warning)
                            .show();
                    dialog.setOnClickListener(R.id.tv_sure, v1 -> dialog.dismiss());
                } else {
                    setImageVideoCheck(position, tvCheck, tv_num, tv_complete);
                }
            });
            // Null or empty when the list is null or the item has no multimedia. The image load is
            // then skipped and the PhotoView stays empty.
            String imgUrl = getImageUrl(position);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.getInstance()
                        .loadImage(mContext, imgUrl, photoView, R.drawable.ic_default_image);
            }
            // PhotoView reports taps through its own tap listener and passes the tapped view on to
            // the callback.
            photoView.setOnViewTapListener((view1, x, y) -> {
                if (mOnLargeImageClick != null) {
                    mOnLargeImageClick.onImageClick(view1);
                }
            });
            // Returning false leaves the long press unconsumed, so other handling of the event can
            // still run after the callback.
            photoView.setOnLongClickListener(v -> {
                if (mOnLargeImageLongClick != null) {
                    mOnLargeImageLongClick.onImageLongCick(view);
                }
                return false;
            });
            ivMore.setOnClickListener(v -> {
                if (mOnShowImageMoreClick != null) {
                    mOnShowImageMoreClick.showImageMore();
                }
            });
            iv_down_image.setOnClickListener(v -> {
                if (mOnDownImageClick != null) {
                    mOnDownImageClick.downImage();
                }
            });
            return view;
        }
    }

    /**
     * Toggles the item at position, using the check view's selected state as the current truth.
     * Deselecting removes the first selected entry whose multimedia id matches, and selecting
     * appends the list item itself. The labels are then redrawn and the listener is notified.
     */
    private void setImageVideoCheck(int position, TextView tvCheck, TextView tvNum, TextView tvComplete) {
        if (tvCheck.isSelected()) {
            tvCheck.setSelected(false);
            if (mSelectImagesList != null && mSelectImagesList.size() > 0) {
                for (FolderResp res : mSelectImagesList) {
                    if (mImageList.get(position).getMultimedia().getId() == res.getMultimedia().getId()) {
                        // The break right after remove ends the for-each before its iterator
                        // advances past a structural change, which would otherwise throw
                        // ConcurrentModificationException.
                        mSelectImagesList.remove(res);
                        break;
                    }
                }
            }
        } else {
            tvCheck.setSelected(true);
            if (mSelectImagesList == null) {
                mSelectImagesList = new ArrayList<>();
            }
            mSelectImagesList.add(mImageList.get(position));
        }
        // Redraws the count and the completion label from the list as it stands after the add or
        // remove.
        setSelectedChange(position, tvCheck, tvNum, tvComplete);
        if (mOnSelectDataChangeListener != null) {
            // Example: toggling page 3 of a folder view sends position 3, while in image preview
            // mode it sends that item's multimedia id.
            if (!mIsImagePreview) {
                mOnSelectDataChangeListener.onSelectDatachanage(new ImageVideoEvent(position, mSelectImagesList));
            } else {
                mOnSelectDataChangeListener.onSelectDatachanage(new ImageVideoEvent(mImageList.get(position).getMultimedia().getId(), mSelectImagesList));
            }
        }
    }

    private void selectImageVideoComplete() {

    }

    /**
     * Playback starts as soon as the page is built, from the item's url. The controller's back
     * button is hidden while the page wires its own back view to finish the activity, and video
     * long presses are forwarded to the adapter's listener.
     */
    private void setVideoPlayer(int position, IjkVideoView mVideoView) {
        SimpleVideoController controller = new SimpleVideoController(mContext);
        controller.hideBackButton();
        controller.setOnVideoLongClick(new SimpleVideoController.OnVideoLongClick() {
            @Override
            public void onVideoLongCick(View v) {
                if (mOnLargeVideoLongClick != null) {
                    mOnLargeVideoLongClick.onVideoLongCick(v);
                }
            }
        });
        VideoPlayerBuilder.build()
                .controller(controller)
                .videoView(mVideoView)
                .url(getImageUrl(position))
                .start();
    }

    /**
     * With a non-empty selection, shows the count (three selected items give "3"), enables the
     * completion label and marks the check when the item's multimedia id is in the list. This
     * branch never clears the check, so a deselect depends on setImageVideoCheck having cleared it
     * first. An empty or null selection disables completion and clears the check.
     */
    private void setSelectedChange(int position, TextView tvCheck, TextView tvNum, TextView tvComplete) {
        if (mSelectImagesList != null && mSelectImagesList.size() > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(String.valueOf(mSelectImagesList.size()));
            tvComplete.setText("已完成");
            for (FolderResp res : mSelectImagesList) {
                if (mImageList != null && mImageList.get(position).getMultimedia() != null) {
                    if (res.getMultimedia().getId() == mImageList.get(position).getMultimedia().getId()) {
                        tvCheck.setSelected(true);
                    }
                }
            }
            tvComplete.setEnabled(true);
            // Posts SelectFileFolderResult with type 2 and the current list, then finishes both
            // the select and the preview activities.
            tvComplete.setOnClickListener(v -> {
                SelectFileFolderResult result = new SelectFileFolderResult(2, mSelectImagesList);
                RxBus.getDefault().post("IMAGE_VIDEO_SELECT_RESULT", result);
                BaseAppManager.getInstance().killActivity(MultiSelectImageVideoActivity.class);
                BaseAppManager.getInstance().killActivity(MultiImageVideoPreviewActivity.class);
            });
        } else {
            tvComplete.setEnabled(false);
            tvComplete.setText("请选择");
            tvNum.setVisibility(View.INVISIBLE);
            tvCheck.setSelected(false);
        }
    }

    /**
     * The position must be within the list, or List.remove throws. The pages rebuild because of
     * POSITION_NONE.
     */
    public void removeImage(int position) {
        if (mImageList != null) {
            mImageList.remove(position);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mImageList != null ? mImageList.size() : 0;
    }

    /**
     * Returns the adapter's own list, so changes a caller makes show up in the pager after the
     * next notifyDataSetChanged.
     */
    public List<FolderResp> getImageList() {
        return mImageList;
    }

    public String getImageUrl(int position) {
        // Throws for a position outside the list, the same as List.get.
        return mImageList != null && mImageList.get(position).getMultimedia() != null ? mImageList.get(position).getMultimedia().getUrl() : null;
    }

}
