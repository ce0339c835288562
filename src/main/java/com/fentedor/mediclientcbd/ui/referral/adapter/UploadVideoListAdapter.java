/*
 * Shows uploaded and uploading videos as fixed-size thumbnails in a RecyclerView and runs each
 * video's upload. uploadData appends the new items, stores each item's list index on the item and
 * starts an upload through UploadFileManager. The upload callback writes the remote URLs and a
 * status code into the same UploadVideoData object the list holds, then refreshes that row by its
 * stored index. The status decides what a row shows and what a tap does: retry after a failure,
 * play after a success. Callers read the final state back through isUploadSuccess and
 * getFormVideos.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.picture.config.PictureMimeType;
import com.dalbebex.video.player.VideoPlayerActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.data.upload.UploadVideoData;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.form.base.FormVideo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoListAdapter extends RecyclerView.Adapter<UploadVideoListAdapter.ViewHolder> {

    /**
     * Status codes stored on each UploadVideoData. ViewHolder.refresh and getStringLocalVideoUrl
     * compare against the literal values 0 to 2, so these numbers have to stay in step with those
     * literals.
     */
    public final static int UPLOADING = 0;
    public final static int UPLOAD_FAIL = 1;
    public final static int UPLOAD_SUCCESS = 2;

    private Context mContext;
    private List<UploadVideoData> mUploadVideoList;
    /**
     * Thumbnail edge in dp; onBindViewHolder converts it with dip2px and uses it for both width
     * and height, so every row is square.
     */
    private int VideoSize = 70;

    /**
     * The caller's list is kept by reference, not copied, so remove, replaceAll and uploadData
     * also change the caller's list.
     */
    public UploadVideoListAdapter(Context context, List<UploadVideoData> uploadVideoDataList){
        this.mContext = context;
        this.mUploadVideoList = uploadVideoDataList;
    }

    /**
     * 获取本地视频地址
     * @return
     */
    private List<String> getStringLocalVideoUrl(){
        // Gives one entry per item in list order. Uploaded items (status 2) contribute their
        // remote URL, and pending or failed items contribute their local path. A null or empty
        // list gives an empty result.
        List<String> urls = new ArrayList<>();
        if (mUploadVideoList != null && !mUploadVideoList.isEmpty()) {
            for (UploadVideoData uploadVideoData : mUploadVideoList) {
                if (uploadVideoData.getStatus() == 2) {
                    urls.add(uploadVideoData.getVideoUrl());
                } else {
                    urls.add(uploadVideoData.getOriginalPath());
                }
            }
        }
        return urls;
    }

    public List<FormVideo> getFormVideos() {
        List<FormVideo> formVideos = new ArrayList<>();
        if (mUploadVideoList != null && !mUploadVideoList.isEmpty()) {
            for (UploadVideoData uploadVideoData : mUploadVideoList) {
                // Only successfully uploaded videos become FormVideos, and pending or failed ones
                // are dropped without notice. A caller that needs every video included should
                // check isUploadSuccess first.
                if (uploadVideoData.getStatus() != UPLOAD_SUCCESS) {
                    continue;
                }
                FormVideo formVideo = new FormVideo();
                formVideo.setUrl(uploadVideoData.getVideoUrl());
                // A null or empty thumbnail URL is stored as "" rather than null.
                formVideo.setThumbnailUrl(TextUtils.isEmpty(uploadVideoData.getImageUrl()) ? "" : uploadVideoData.getImageUrl());
                // A positive duration from the data is kept; zero or a negative value falls back
                // to reading the duration from the local file at the original path.
                formVideo.setDuration(uploadVideoData.getDuration() > 0 ? uploadVideoData.getDuration() : PictureMimeType.getLocalVideoDuration(uploadVideoData.getOriginalPath()));
                formVideos.add(formVideo);
            }
        }
        return formVideos;
    }

    public UploadVideoData getItemData(int position){
        // Returns null only when the list is null or empty; an out-of-range position in a
        // non-empty list still throws from List.get.
        if(mUploadVideoList != null && !mUploadVideoList.isEmpty()){
            return mUploadVideoList.get(position);
        }
        return null;
    }

    /**
     * 是否上传成功
     * @return
     */
    public boolean isUploadSuccess(){
        // An empty or null list returns true, so having no videos counts as all uploaded.
        if(mUploadVideoList != null && !mUploadVideoList.isEmpty()){
            for(UploadVideoData uploadVideoData:mUploadVideoList){
                if(uploadVideoData.getStatus() != UPLOAD_SUCCESS){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     *删除
     * @param position
     */
    public void remove(int position){
        // After the removal, each later item's stored index is lowered to its new place, so an
        // upload callback that finishes afterwards refreshes the right row.
        if(mUploadVideoList != null && !mUploadVideoList.isEmpty()){
            mUploadVideoList.remove(position);
            for (int i = position; i < mUploadVideoList.size(); i++) {
                mUploadVideoList.get(i).setPosition(i);
            }
            notifyItemRemoved(position);
            // Rebinding the shifted rows renews the position captured by their click listeners.
            // Example: removing index 1 of 4 items leaves 3, so rows 1 and 2 (count 3 - 1 = 2) are
            // rebound.
            notifyItemRangeChanged(position, mUploadVideoList.size() - position);
            // When the last item is removed, the new last row is rebound so it gets the 15dp right
            // margin that onBindViewHolder gives only to the final row. Example: removing index 3
            // of 4 leaves size 3; position equals size, so row 2 is refreshed.
            if (position > 0 && position == mUploadVideoList.size()) {
                notifyItemChanged(position - 1);
            }
        }
    }

    public void replaceAll(List<UploadVideoData> uploadVideoData){
        // Does nothing when the held list is null, whereas uploadData creates a new list in that
        // case.
        if(mUploadVideoList != null){
            mUploadVideoList.clear();
            if(uploadVideoData != null && !uploadVideoData.isEmpty()){
                mUploadVideoList.addAll(uploadVideoData);
            }
            notifyDataSetChanged();
        }
    }

    //上传
    public void uploadData(List<UploadVideoData> uploadVideoDataList){
        if(mUploadVideoList == null){
            mUploadVideoList = new ArrayList<>();
        }
        if(uploadVideoDataList != null && !uploadVideoDataList.isEmpty()){
            // Items are appended before the loop so that indexOf can find each one's index.
            // indexOf returns the first element equal to the item, so two equal items would both
            // get that first index.
            mUploadVideoList.addAll(uploadVideoDataList);
            for(int i=0;i<uploadVideoDataList.size();i++){
                UploadVideoData uploadVideoData = uploadVideoDataList.get(i);
                uploadVideoData.setPosition(mUploadVideoList.indexOf(uploadVideoData));
                // The upload starts as soon as the item is added; the row shows whatever status
                // the item already carries until the callback changes it.
                uploadVideo(uploadVideoData);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UploadVideoData uploadVideoData = getItemData(position);
        if(uploadVideoData != null){
            // Every row gets the same square size. The first row has a 15dp left margin and the
            // others 10dp, and only the last row has a 15dp right margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtil.dip2px(mContext, VideoSize), AppUtil.dip2px(mContext, VideoSize));
            if(position == 0){
                params.leftMargin = AppUtil.dip2px(mContext,15);
            }else{
                params.leftMargin = AppUtil.dip2px(mContext,10);
            }
            if(position == getItemCount() - 1){
                params.rightMargin = AppUtil.dip2px(mContext,15);
            }else{
                params.rightMargin = 0;
            }
            holder.rlRoot.setLayoutParams(params);
            String picUrl = "";
            // The thumbnail comes from the local file when a local path exists, otherwise from the
            // remote video URL.
            if(!StringUtil.isEmpty(uploadVideoData.getOriginalPath())){
                picUrl = uploadVideoData.getOriginalPath();
            }else{
                picUrl = uploadVideoData.getVideoUrl();
            }
            ImageLoader.getInstance().loadImage(mContext,picUrl,holder.ivVideo, R.drawable.ic_default_image);
            holder.refresh(uploadVideoData.getStatus());
            // These listeners keep the position from bind time. They stay correct only because
            // remove rebinds every row whose index shifted.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                }
            });
            holder.rlRoot.setOnClickListener(new OnItemClick(holder, uploadVideoData, position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_upload_video_list_layout,parent,false);
        return new ViewHolder(view);
    }

    //上传逻辑
    private void uploadVideo(final UploadVideoData uploadVideoData){
        // Uploads the file at the original path. Both outcomes change the shared item and refresh
        // the row at its stored index rather than at a captured position.
        UploadFileManager.getInstance()
                .uploadVideo(uploadVideoData.getOriginalPath(), new ParseUploadCallBack() {

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onError(String errMessage) {
                        super.onError(errMessage);
                        uploadVideoData.setStatus(UPLOAD_FAIL);
                        notifyItemChanged(uploadVideoData.getPosition());
                    }

                    @Override
                    public void onSuccess(FileData fileData) {
                        super.onSuccess(fileData);
                        LogUtils.i("UploadVideoListAdapter::onSuccess ====>" + fileData.toString());
                        uploadVideoData.setVideoUrl(fileData.getUrl());
                        uploadVideoData.setImageUrl(fileData.getThumbnailUrl());
                        uploadVideoData.setStatus(UPLOAD_SUCCESS);
                        notifyItemChanged(uploadVideoData.getPosition());
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return mUploadVideoList != null ? mUploadVideoList.size():0;
    }

    public boolean isEmpty(){
        return getItemCount() > 0 ? false:true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public SquareRelativeLayout rlRoot;
        public ImageView ivVideo;
        public ImageView ivDelete;
        public AVLoadingIndicatorView ivLoading;
        public TextView tvFail;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = (SquareRelativeLayout) itemView.findViewById(R.id.rl_root);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_image);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivLoading = (AVLoadingIndicatorView) itemView.findViewById(R.id.iv_avloading);
            tvFail = (TextView)itemView.findViewById(R.id.tv_uploadfail);
        }

        /**
         * A status outside 0 to 2 leaves both views as a previous bind left them.
         */
        public void refresh(int status){
            switch (status){
                case 0://uploading
                    ivLoading.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.GONE);
                    break;
                case 1://fail
                    ivLoading.setVisibility(View.GONE);
                    tvFail.setVisibility(View.VISIBLE);
                    break;
                case 2://success
                    ivLoading.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Row tap handler. A failed item is reset to uploading, its holder is updated at once and the
     * upload runs again. A successful item opens the player with its remote URL. Taps on an item
     * still uploading do nothing.
     */
    private class OnItemClick implements View.OnClickListener{

        private UploadVideoData itemData;
        private int position;
        private ViewHolder holder;


        public OnItemClick(ViewHolder holder,UploadVideoData itemData, int position){
            this.holder = holder;
            this.itemData = itemData;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if(itemData.getStatus() == UPLOAD_FAIL){
                itemData.setStatus(UPLOADING);
                holder.refresh(itemData.getStatus());
                uploadVideo(itemData);
            } else if (itemData.getStatus() == UPLOAD_SUCCESS){
                VideoPlayerActivity.luanch(mContext,itemData.getVideoUrl());
            }
        }
    }
}
