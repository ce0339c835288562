/*
 * Feeds a pager with one full-screen page per FolderResp entry. Entries whose multimedia type is
 * "2" get a video page that starts playback through a builder-configured player. All other entries
 * get a zoomable PhotoView loaded from the entry's URL. Taps and long presses are forwarded only
 * to listeners the host sets through the setters, and the adapter keeps no selection or playback
 * state of its own. The entry list is the caller's list, held by reference, so removeImage and
 * outside edits both change what getCount and getView see.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallalio.common.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.picture.widget.photoview.PhotoView;
import com.dalbebex.video.player.controller.SimpleVideoController;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.ImageVideoEvent;

import java.util.List;

public class FileFolderLargeImageAndVideoAdapter extends BaseViewPagerAdapter{

    private Context mContext ;
    /**
     * Held by reference and not copied. While it is null, getCount reports zero pages, so the
     * pager asks for none.
     */
    private List<FolderResp> mImageList ;
    private onLargeImageClick mOnLargeImageClick ;
    private onLargeImageLongClick mOnLargeImageLongClick ;
    private onLargeVideoLongClick mOnLargeVideoLongClick ;

    private onShowImageMoreClick mOnShowImageMoreClick ;
    public onDownImageClick mOnDownImageClick ;

    private OnSelectDataChangeListener mOnSelectDataChangeListener ;

    public FileFolderLargeImageAndVideoAdapter(Context context , List<FolderResp> imageList){
        this.mContext = context ;
        this.mImageList = imageList ;
    }

    public List<FolderResp> getImageList(){
        return mImageList ;
    }

    @Override
    public int getCount(){
        return mImageList != null ? mImageList.size() : 0 ;
    }

    /**
     * A new controller is built for every video page. The long-press listener field is read at
     * press time, so a listener set after the page exists still receives presses.
     */
    private void setVideoPlayer(int position , IjkVideoView videoPlayer){
        SimpleVideoController controller = new SimpleVideoController(mContext);
        controller.setOnVideoLongClick(new SimpleVideoController.OnVideoLongClick() {
            @Override
            public void onVideoLongCick(View v){
                // 长按执行事件
                if (null != mOnLargeVideoLongClick){
                    mOnLargeVideoLongClick.onVideoLongCick(v);
                }
            }
        });
        // Playback is configured and start() is called while getView is still building the page,
        // before the view is handed to the pager.
        VideoPlayerBuilder.build()
                        .controller(controller)
                        .videoView(videoPlayer)
                        .url(getImageUrl(position))
                        .start() ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container){
        FolderResp.Multimedia mulMedia = mImageList.get(position).getMultimedia() ;

        // A missing multimedia record falls back to "1", so the entry is drawn as an image.
        // getImageUrl then returns null, and the empty check below skips loading.
        String multimediaType = mulMedia != null ? mulMedia.getMultimediaType() : "1" ;

        // 是否是视频
        if ("2".equals(multimediaType)){
            View view = LayoutInflater.from(mContext).inflate(R.layout.file_folder_video_player_preview , container , false);
            IjkVideoView videoPlayer = view.findViewById(R.id.video_view);

            setVideoPlayer(position , videoPlayer);

            return view ;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_folder_view_pager_large_image , container , false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        String url = getImageUrl(position);
        // Null and empty URLs both skip the loader, so the default placeholder drawable is not
        // applied either.
        if (!TextUtils.isEmpty(url)){
            ImageLoader.getInstance().loadImage(mContext ,
                    url ,
                    photoView,
                    R.drawable.ic_default_image);
        }

        // Only the tapped view reaches the click listener; the tap coordinates are ignored.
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
                    // The listener receives the inflated page root rather than the PhotoView that
                    // was pressed.
                    mOnLargeImageLongClick.onImageLongCick(view);
                }
                // Returning false marks the long press as not consumed by this handler.
                return false;
            }
        });

        return view;
    }


    /**
     * Removing shifts every later entry down by one index, and an out-of-range position throws
     * from List.remove. notifyDataSetChanged runs even when the list is null.
     */
    public void removeImage(int position) {
        if (null != mImageList){
            mImageList.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list or the entry's multimedia is null. A position outside the list
     * still throws from List.get.
     */
    public String getImageUrl(int position){
        if (null != mImageList && null != mImageList.get(position).getMultimedia()){
            return mImageList.get(position).getMultimedia().getUrl() ;
        }
        return null ;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place. Every
        // notifyDataSetChanged therefore discards the current pages and recreates them through
        // getView, which is how a removed entry leaves the screen.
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


    public void setOnSelectDataChangeListener(OnSelectDataChangeListener onSelectDataChangeListener) {
        this.mOnSelectDataChangeListener = onSelectDataChangeListener;
    }

    // 列表上的图片选择监听
    public interface OnSelectDataChangeListener{
        void onSelectDatachanage(ImageVideoEvent evet) ;
    }
}
