package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base row of the older chat list (adapter.ChatAdapter): inflates the row layout into the list
 * and binds one message object.
 */
public abstract class ChatCommonViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    public ChatCommonViewHolder(Context context, ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return itemView;
    }

    /**
     * Shows one message of the list.
     */
    public abstract void bindData(Object data);
}
