/*
 * Shows a grid of image URLs with an extra "add" tile at the end while fewer than the maximum are
 * held (nine by default). Counting, item lookup and binding all go through isPlusItem. Taps go to
 * a Delegate, which tells the add tile from a photo at the moment of the click.
 */
package com.fentedor.mediclientcbd.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class GridPhotoAdapter  extends BaseGridPhotoViewAdapter<String> {

    public interface Delegate{
        void onClickAddPhotoItem(int position);
        void onClickPhotoItem(int position);
    }

    private Delegate mDelegate;
    private int mMaxItemCount = 9;

    public GridPhotoAdapter(Context conext) {
        super(conext);
    }
    @Override
    public int getItemCount() {
        // Example with the default maximum of 9: four URLs give a count of 5, with the add tile at
        // position 4; nine URLs give 9 and no add tile.
        if(super.getItemCount()  < mMaxItemCount){
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Removes only the first URL equal to data; TextUtils.equals also treats two nulls as equal.
     */
    public void  removeData(String data){
        List<String> srcData =  getData();
        for(int i = 0; i < srcData.size(); i++){
            String url = srcData.get(i);
            if(TextUtils.equals(url, data)){
                 this.removeItem(i);
                 break;
            }
        }
    }

    @Override
    public void addData(String data){
        // Empty strings are not added, but the grid is redrawn either way. This path appends
        // straight to the list rather than going through addItem.
        if(StringUtil.isEmpty(data) == false){
            getData().add(data);
         }
        notifyDataSetChanged();
    }
    @Override
    public String getItem(int position) {
        // The add tile has no URL, so this returns null for it.
        return isPlusItem(position)?null:super.getItem(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if( isPlusItem(position)){
            holder.ivImageView.setImageResource(R.drawable.ic_grid_add_img);
        } else {
            String url = getItem(position);
            ImageLoader.getInstance().loadImage(mContext, url,holder.ivImageView, R.drawable.ic_default_image);
        }
        holder.ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mDelegate){
                    if(isPlusItem(position)){
                        mDelegate.onClickAddPhotoItem(position);
                    } else {
                        mDelegate.onClickPhotoItem(position);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_nine_photo_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void addData(List<String> dataList){
        if(dataList != null){
            getData().addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public List<String> getImageList(){
        return getData();
    }

    public int getSize(){
        return getData() ==null?0: getData().size();
    }


    public boolean isPlusItem(int position){
        return super.getItemCount() < mMaxItemCount && position == getItemCount() - 1;
    }
    public void setDelegate(Delegate delegate){
        mDelegate = delegate;
    }

    /**
     * The new limit takes effect on the next count or bind; this method does not trigger a redraw.
     */
    public void setMaxItemCount(int count){
        mMaxItemCount = count;
    }
}
