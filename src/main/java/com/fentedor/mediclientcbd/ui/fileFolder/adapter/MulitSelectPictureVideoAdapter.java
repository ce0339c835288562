/*
 * Shows a sectioned grid of folder pictures and videos in which the user picks up to nine items,
 * each row showing its pick number. mImageList holds the picks in selection order, and its size
 * plus one numbers each new pick. mSelectedTextList remembers the number for each adapter position
 * so rebinding can restore it. mTextViews keeps the number labels in the same order as mImageList,
 * so a deselection can renumber the labels after it. Each accepted toggle reports the live pick
 * list to the registered listener. A host returning from preview calls the three-argument
 * setImageList first, so the following binds can resync the labels.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.adapter;

import android.graphics.PorterDuff;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.dialog.AlertDialog;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.SelectPictureVideoBean;

import java.util.ArrayList;
import java.util.List;

public class MulitSelectPictureVideoAdapter extends BaseSectionQuickAdapter<FolderResp, BaseViewHolder> {

    private OnPhotoSelectChangedListener mPhotoSelectChangedListener;
    /**
     * Starts at -1 and is changed only by the three-argument setImageList. An unchecked bind of
     * the row at this position drops its label entry from mTextViews.
     */
    private int updatePosition = -1;
    /**
     * Set by the three-argument setImageList and cleared by the first checked bind that gives the
     * last pick its number.
     */
    private boolean isfromPreview = false;

    /**
     * Picks in selection order. Index i here must match index i in mTextViews, because deselection
     * removes both at the same index.
     */
    ArrayList<FolderResp> mImageList = new ArrayList<>();
    ArrayList<SelectPictureVideoBean> mTextViews = new ArrayList<>();

    /**
     * Maps an adapter position to the number string shown on that row's label.
     */
    private SparseArray<String> mSelectedTextList = new SparseArray<>();
    /**
     * Maps each pick's adapter position to mImageList itself, so every value is the same list
     * object.
     */
    SparseArray<ArrayList<FolderResp>> mSelectImageList = new SparseArray<>();

    public MulitSelectPictureVideoAdapter(List<FolderResp> data) {
        // Item rows use the picture/video layout and section headers use the title layout.
        super(R.layout.item_multi_recycler_picture_video, R.layout.item_video_picture_title, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FolderResp item) {
        FolderResp.Multimedia multimedia = item.getMultimedia();
        // Writes the bound item's multimedia back into the data entry at this holder's position.
        mData.get(helper.getAdapterPosition()).setMultimedia(multimedia);

        ImageView selectedView = helper.getView(R.id.image);
        boolean isChecked = multimedia.isSelect();
        TextView tvCheckNum = helper.getView(R.id.tv_check_num);
        int adapterPosition = helper.getAdapterPosition();
        // The multimedia id is overwritten with the adapter position, which counts header rows
        // too. Picks in mImageList are therefore matched by row position.
        multimedia.setId(adapterPosition);
        tvCheckNum.setTag(adapterPosition);

        if (isChecked) {
            helper.setVisible(R.id.tv_check, false);
            tvCheckNum.setVisibility(View.VISIBLE);
            if (isfromPreview && !mImageList.isEmpty()
                    && mImageList.get(mImageList.size() - 1).getMultimedia().getId() == adapterPosition) {
                // Coming from preview, the row of the last selected item takes the last number (the
                // list size). The flag is then cleared, so only one row takes it.
                mSelectedTextList.put(adapterPosition, String.valueOf(mImageList.size()));
                isfromPreview = false;
            } else {
                // Outside the preview case, a stored selection number other than -1 replaces the
                // remembered label. With -1, the number already in mSelectedTextList from earlier
                // binds stays.
                if (multimedia.getSelectPostion() != -1){
                    mSelectedTextList.put(adapterPosition, String.valueOf(multimedia.getSelectPostion()));
                }
            }

            // A position missing from a non-empty map yields null, which clears the label text.
            if (mSelectedTextList != null && mSelectedTextList.size() > 0) {
                tvCheckNum.setText(mSelectedTextList.get(adapterPosition));
            }
            // An existing entry for this position is replaced in place; otherwise one is appended.
            int existingIndex = -1;
            for (int i = 0; i < mTextViews.size(); i++) {
                if (mTextViews.get(i).getPosition() == adapterPosition) {
                    existingIndex = i;
                    break;
                }
            }
            if (existingIndex >= 0) {
                mTextViews.set(existingIndex, new SelectPictureVideoBean(adapterPosition, tvCheckNum));
            } else {
                mTextViews.add(new SelectPictureVideoBean(adapterPosition, tvCheckNum));
            }
            selectedView.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
        } else {
            helper.setVisible(R.id.tv_check, true);
            helper.setVisible(R.id.tv_check_num, false);

            // When the row at updatePosition binds unchecked, its label entry is dropped and every
            // label after it loses one, as after a deselection made in preview. Rows at other
            // positions leave mTextViews alone.
            if (mTextViews != null && mTextViews.size() > 0) {
                for (int i = 0; i < mTextViews.size(); i++) {
                    if (mTextViews.get(i).getPosition() == updatePosition) {
                        mTextViews.remove(i);
                        reorderData(mTextViews, i);
                        break;
                    }
                }
            }

            selectedView.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
        }

        // For video rows, duration is read as seconds and must parse as a number, since
        // Double.parseDouble throws on null or non-numeric text. For example, "75.5" becomes 75500
        // ms and shows as 01:15.
        if ("2".equals(multimedia.getMultimediaType())) {
            helper.setVisible(R.id.ll_video, true);


            double videoDuration = Double.parseDouble(multimedia.getDuration());
            helper.setText(R.id.tv_video_duration, TimeUtils.millis2String((long) (videoDuration * 1000), "mm:ss"));
        } else {
            helper.setVisible(R.id.ll_video, false);
        }

        ImageLoader.getInstance().loadImage(mContext,
                multimedia.getThumbnailUrl(),
                selectedView,
                R.drawable.ic_edit_default_portrait);

        // Both the empty check circle and the number label toggle the pick through the same
        // handler.
        View.OnClickListener clickListener = v -> setImageSelect(multimedia, helper, selectedView, item);
        helper.getView(R.id.tv_check).setOnClickListener(clickListener);
        helper.getView(R.id.tv_check_num).setOnClickListener(clickListener);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FolderResp item) {
        helper.setText(R.id.tv_index, item.header);
    }

    /**
     * Toggles one pick. Deselecting finds the pick in mImageList by id and removes it, and the
     * label at that same index, before renumbering the rest. For example, with picks A=1, B=2 and
     * C=3, dropping B removes index 1 and C's label becomes 2.
     */
    private void setImageSelect(FolderResp.Multimedia multimedia, BaseViewHolder baseViewHolder, ImageView imageView, FolderResp item) {
        boolean isChecked = multimedia.isSelect();
        if (isChecked) {
            multimedia.setSelect(false);
            baseViewHolder.setVisible(R.id.tv_check, true);
            baseViewHolder.setVisible(R.id.tv_check_num, false);
            mSelectedTextList.remove(baseViewHolder.getAdapterPosition());
            mSelectImageList.remove(baseViewHolder.getAdapterPosition());
            imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
            for (int i = 0; i < mImageList.size(); i++) {
                if (mImageList.get(i).getMultimedia().getId() == multimedia.getId()) {
                    mImageList.remove(i);
                    mTextViews.remove(i);
                    reorderData(mTextViews, i);
                    break;
                }
            }
        } else {
            // More than eight picks means nine are already taken. A tenth attempt only shows the
            // warning dialog and returns before the listener is told.
            if (mImageList.size() > 8) {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setContentView(R.layout.dialog_select_image_video_warning)
                        .show();
                alertDialog.setOnClickListener(R.id.tv_sure, v -> {
                    alertDialog.dismiss();
                });
                return;
            } else {
                multimedia.setSelect(true);
                baseViewHolder.setVisible(R.id.tv_check, false);
                baseViewHolder.setVisible(R.id.tv_check_num, true);
                TextView tvCheckNum = baseViewHolder.getView(R.id.tv_check_num);
                // The new number is the pick count before adding plus one, so a third pick after
                // two others shows 3.
                mSelectedTextList.put(baseViewHolder.getAdapterPosition(), String.valueOf(mImageList.size() + 1));
                baseViewHolder.setText(R.id.tv_check_num, String.valueOf(mImageList.size() + 1));
                imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
                mImageList.add(item);
                mSelectImageList.put(baseViewHolder.getAdapterPosition(), mImageList);
                mTextViews.add(new SelectPictureVideoBean(baseViewHolder.getAdapterPosition(), tvCheckNum));
            }
        }
        // Reached after every accepted toggle; the live list is passed, not a copy.
        if (mPhotoSelectChangedListener != null) {
            mPhotoSelectChangedListener.onChange(mImageList);
        }
    }

    /**
     * Swaps in the host's pick list, records the position whose label entry a later unchecked bind
     * drops, and sets the preview flag that the checked bind reads.
     */
    public void setImageList(ArrayList<FolderResp> imageList, int position, boolean isfromPreview) {
        this.mImageList = imageList;
        this.updatePosition = position;
        this.isfromPreview = isfromPreview;
    }

    // Decrements the displayed selection number of every entry from startPostion on
    private void reorderData(ArrayList<SelectPictureVideoBean> textViews, int startPostion) {
        // Works on the TextView text only and needs each label to hold a whole number, since
        // Integer.valueOf throws otherwise. mSelectedTextList is not updated here.
        for (int i = startPostion; i < mTextViews.size(); i++) {
            TextView textView = textViews.get(i).getTextView();
            textView.setText(String.valueOf(Integer.valueOf(textView.getText().toString()) - 1));
        }
    }

    /**
     * Replaces the pick list without touching updatePosition or the preview flag.
     */
    public void setImageList(ArrayList<FolderResp> imageList) {
        this.mImageList = imageList;
    }

    public ArrayList<FolderResp> getImageList() {
        return mImageList;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener photoSelectChangedListener) {
        this.mPhotoSelectChangedListener = photoSelectChangedListener;
    }

    public interface OnPhotoSelectChangedListener {
        void onChange(ArrayList<FolderResp> mImageList);
    }
}
