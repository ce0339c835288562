/*
 * Builds full-screen pager pages for PictureVideoPreviewBean entries shown inside
 * ImageVideoPreviewActivity. Type "2" becomes a video page with close and more buttons; any other
 * type becomes a zoomable image page with more and download buttons. Close finishes the activity
 * directly. Every other button, tap and long press goes to whichever listener the host has set at
 * the moment of the event, and does nothing while none is set. The list is held by reference.
 * removeImage, together with the POSITION_NONE answer from getItemPosition, makes the pager
 * rebuild its pages after an entry is dropped.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallalio.common.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.picture.widget.photoview.PhotoView;
import com.dalbebex.video.player.controller.SimpleVideoController;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.ImageVideoPreviewActivity;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.PictureVideoPreviewBean;

import java.util.List;

public class LargeImageAndVideoAdapter extends BaseViewPagerAdapter{

    private Context mContext ;
    /**
     * Held by reference; getCount reports zero pages while it is null.
     */
    private List<PictureVideoPreviewBean> mImageList ;
    private onLargeImageClick mOnLargeImageClick ;
    private onLargeImageLongClick mOnLargeImageLongClick ;
    private onLargeVideoLongClick mOnLargeVideoLongClick ;

    private onShowImageMoreClick mOnShowImageMoreClick ;
    public onDownImageClick mOnDownImageClick ;

    public LargeImageAndVideoAdapter(Context context , List<PictureVideoPreviewBean> imageList){
        this.mContext = context ;
        this.mImageList = imageList ;
    }

    public List<PictureVideoPreviewBean> getImageList(){
        return mImageList ;
    }

    @Override
    public int getCount(){
        return mImageList != null ? mImageList.size() : 0 ;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup container){
        // 判断是否是视频
        if ("2".equals(mImageList.get(position).getType())){
            View view = LayoutInflater.from(mContext).inflate(R.layout.video_player_preview , container , false);
            IjkVideoView musicPlayer = view.findViewById(R.id.video_view);
            ImageView closeView = view.findViewById(R.id.iv_close);
            ImageView moreView = view.findViewById(R.id.iv_more_info);
            SimpleVideoController controller = new SimpleVideoController(mContext);
            // The controller's back button is hidden; leaving this page goes through the close
            // button below, which finishes the activity.
            controller.hideBackButton();
            controller.setOnVideoLongClick(new SimpleVideoController.OnVideoLongClick() {
                @Override
                public void onVideoLongCick(View v) {
                    // 长按执行事件
                    if (null != mOnLargeVideoLongClick){
                        mOnLargeVideoLongClick.onVideoLongCick(v);
                    }
                }
            });
            // start() is called while getView is still building the page, before the pager
            // receives the view.
            VideoPlayerBuilder.build()
                    .controller(controller)
                    .videoView(musicPlayer)
                    .url(getImageUrl(position))
                    .start() ;

            // 关闭
            closeView.setOnClickListener(v -> ((ImageVideoPreviewActivity) mContext).finish());

            // The more button on video pages calls the same showImageMore listener as the more
            // button on image pages.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnShowImageMoreClick){
                        mOnShowImageMoreClick.showImageMore();
                    }
                }
            });

            return view ;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_pager_large_video_image , container , false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        ImageView moreView = view.findViewById(R.id.iv_more);
        ImageView downView = view.findViewById(R.id.iv_down_image);
        String url = getImageUrl(position);
        // The URL is passed to the loader exactly as stored in the bean, even when null or empty,
        // with ic_default_image as the placeholder.
        ImageLoader.getInstance().loadImage(mContext ,
                url ,
                photoView,
                R.drawable.ic_default_image);

        photoView.setOnViewTapListener((tapView, x, y) -> {
            if (mOnLargeImageClick != null){
                mOnLargeImageClick.onImageClick(tapView);
            }
        });
        // 长按事件
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按执行事件
                if (null != mOnLargeImageLongClick){
                    // The page root is passed on rather than the PhotoView, and returning false
                    // leaves the long press not consumed.
                    mOnLargeImageLongClick.onImageLongCick(view);
                }
                return false;
            }
        });

        moreView.setOnClickListener(v -> {
            if (null != mOnShowImageMoreClick){
                mOnShowImageMoreClick.showImageMore();
            }
        });

        // The download listener gets no position or URL, so the host has to determine the current
        // page itself.
        downView.setOnClickListener(v -> {
            if (null != mOnDownImageClick){
                mOnDownImageClick.downImage();
            }
        });

        return view;
    }


    /**
     * Shifts later entries down one index. notifyDataSetChanged combined with POSITION_NONE makes
     * the pager rebuild its pages so the removed entry disappears.
     */
    public void removeImage(int position) {
        if (null != mImageList){
            mImageList.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null only when the list itself is null; a bad position throws from List.get.
     */
    public String getImageUrl(int position){
        if (null != mImageList){
            return mImageList.get(position).getUrl() ;
        }
        return null ;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE ;
    }

    public interface onLargeImageClick{
        void onImageClick(View view) ;
    }

    public interface onLargeImageLongClick{
        void onImageLongCick(View view) ;
    }

    public interface onLargeVideoLongClick{
        void onVideoLongCick(View view) ;
    }

    public interface onShowImageMoreClick{
        void showImageMore();
    }

    public interface onDownImageClick{
        void downImage();
    }


    public void setOnLargeImageClick(onLargeImageClick onLargeImageClick){
        this.mOnLargeImageClick = onLargeImageClick ;
    }

    public void setOnLargeImageLongClick(onLargeImageLongClick onLargeImageLongClick){
        this.mOnLargeImageLongClick = onLargeImageLongClick ;
    }

    public void setOnLargeVideoLongClick(onLargeVideoLongClick onLargeVideoLongClick){
        this.mOnLargeVideoLongClick = onLargeVideoLongClick ;
    }

    public void setOnShowImageMoreClick(onShowImageMoreClick onShowImageMoreClick){
        this.mOnShowImageMoreClick = onShowImageMoreClick ;
    }

    public void setOnDownImageClick(onDownImageClick onDownImageClick){
        this.mOnDownImageClick = onDownImageClick ;
    }
}
