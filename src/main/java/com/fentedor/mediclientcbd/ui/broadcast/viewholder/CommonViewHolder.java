/*
 * Base RecyclerView holder that inflates its layout without attaching it to the parent, since
 * RecyclerView adds item views itself. It calls initView from the constructor, so a subclass's
 * initView runs before that subclass's constructor and field assignments finish.
 */
package com.fentedor.mediclientcbd.ui.broadcast.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;

/**
 *
 * 广播消息基础ViewHolder
 *
 */

public abstract class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        initView();

    }

    public abstract void initView();

    public Context getContext(){
        return itemView.getContext();
    }

    public View getView(){
        return itemView;
    }


    public abstract void bindData(BroadcastMessageData data, int position);


    /**
     * Searches only within this item's view.
     */
    protected <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    protected abstract int getContentLayoutId();

}
