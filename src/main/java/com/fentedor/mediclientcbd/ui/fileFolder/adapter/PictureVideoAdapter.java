/*
 * Feeds a sectioned RecyclerView in which header rows show the FolderResp header text and media
 * rows show a thumbnail. Video rows, type "2", also show an mm:ss duration. getImageList turns the
 * current non-header rows into preview beans, in list order.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.PictureVideoPreviewBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PictureVideoAdapter extends BaseSectionQuickAdapter<FolderResp, BaseViewHolder> {
    ArrayList<PictureVideoPreviewBean> mImageList;


    public PictureVideoAdapter(List<FolderResp> data) {
        super(R.layout.item_recycler_picture_video, R.layout.item_video_picture_title, data);
        // Filled in getImageList from the current data, one preview bean per media item.
        mImageList = new ArrayList();
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderResp item) {
        FolderResp.Multimedia multimedia = item.getMultimedia();
        mData.get(helper.getAdapterPosition()).setMultimedia(multimedia);
        ImageView imageView = helper.getView(R.id.image);
        // Only type "2" shows the duration strip. Any other type hides it, which also resets a
        // recycled row that earlier showed a video.
        if ("2".equals(multimedia.getMultimediaType())) {
            helper.setVisible(R.id.ll_video, true);
            String second_time = multimedia.getDuration();
            // The duration is read as seconds. "125.4" gives 125400 ms, which shows as "02:05".
            // Minutes wrap at 60, so 3700 seconds shows "01:40". A null or non-numeric duration
            // throws while the row is bound.
            double sevond = Double.parseDouble(second_time);
            long milliSeconds = (long) (sevond * 1000);
            helper.setText(R.id.tv_video_duration, String.format(Locale.getDefault(), "%02d:%02d",
                    milliSeconds / 60000 % 60, milliSeconds / 1000 % 60));
        } else {
            helper.setVisible(R.id.ll_video, false);
        }
        ImageLoader.getInstance()
                .loadImage(mContext, multimedia.getThumbnailUrl(), imageView, R.drawable.ic_edit_default_portrait);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FolderResp item) {
        helper.setText(R.id.tv_index, item.header);
    }

    /**
     * Clears and refills the same list on every call, so a list returned earlier changes with it.
     */
    public ArrayList<PictureVideoPreviewBean> getImageList() {
        mImageList.clear();
        for (FolderResp data : mData) {
            if (data.isHeader) {
                continue;
            }
            FolderResp.Multimedia m = data.getMultimedia();
            String thumbnailUrl = m.getThumbnailUrl();
            // Cuts the thumbnail URL at its last "!", so "x.jpg!s" becomes "x.jpg". URLs without
            // "!" are kept as they are.
            if (!TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.lastIndexOf("!") != -1) {
                thumbnailUrl = thumbnailUrl.substring(0, thumbnailUrl.lastIndexOf("!"));
            }
            mImageList.add(new PictureVideoPreviewBean(m.getUrl(), m.getMultimediaType(), m.getDuration(), thumbnailUrl));
        }
        return mImageList;
    }

}
