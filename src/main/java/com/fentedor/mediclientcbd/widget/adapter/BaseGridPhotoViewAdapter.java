/*
 * Holds a mutable list of items for a RecyclerView photo grid and gives subclasses add, remove,
 * replace and lookup methods, each of which redraws the whole list with notifyDataSetChanged.
 * Subclasses create and bind the views, and the shared ViewHolder holds the square image and the
 * delete icon.
 */
package com.fentedor.mediclientcbd.widget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridPhotoViewAdapter<T>  extends RecyclerView.Adapter<BaseGridPhotoViewAdapter.ViewHolder> {
    protected List<T>mData;
    protected Context mContext;
    public BaseGridPhotoViewAdapter(Context conext) {
        this.mContext = conext;
        mData = new ArrayList<>();
    }
    public void addItem(int location, T data){
        mData.add(location, data);
        notifyDataSetChanged();
    }

    public void removeItem(int position){
        mData.remove(position);
        notifyDataSetChanged();
    }
    /**
     * A non-empty list is kept as the very object passed in, so later addItem and removeItem calls
     * also change the caller's list; a null or empty list clears the current list instead.
     */
    public void setData(List<T> data){
        if(data != null && data.isEmpty() == false){
            mData = data;
        } else {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(T item){
       addItem(mData.size(), item);
    }

    public List<T>getData(){
        return mData;
    }

    public T getItem(int position){
        return mData.get(position);
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder looks up iv_image and iv_delete, so any item layout used with it needs those ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public SquareImageView ivImageView;
        public ImageView ivDelete;
        public ViewHolder(View convertView) {
            super(convertView);
            ivImageView = (SquareImageView) convertView.findViewById(R.id.iv_image);
            ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
        }
    }
}
