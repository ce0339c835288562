/*
 * Base holder that inflates the row layout for a RecyclerView without attaching it, then calls
 * initView straight from the constructor. Subclass view lookups therefore run before subclass
 * constructors continue. It also gives view lookup and layout-param helpers over itemView.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

/**
 * 一般ChatHolder基类
 */
public abstract class ChatCommonViewHolder extends RecyclerView.ViewHolder {

    public ChatCommonViewHolder(Context context, ViewGroup viewRoot, int layoutRes) {
        // attachToRoot is false because RecyclerView attaches item views itself; the root only
        // supplies the layout params.
        super(LayoutInflater.from(context).inflate(layoutRes, viewRoot, false));
        initView();
    }

    protected void setLayoutParams(int width, int height, View... views) {
        ViewGroup.LayoutParams layoutParams;
        // Applies the same width and height to each view; every view must already have layout
        // params.
        for (View view : views) {
            layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    protected final void setGravity(View view, int gravity) {
        // Works only when the view's parent is a FrameLayout. The gravity is written into the
        // existing params with no setLayoutParams call, so it takes effect on the next layout
        // pass.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    /**
     * 设置数据
     *
     * @param data
     * @param position
     */
    public abstract void bindData(ChatMessageData data, int position);

    public Context getContext() {
        return itemView.getContext();
    }

    protected <T extends View> T findViewById(int viewId) {
        return getView().findViewById(viewId);
    }

    public View getView() {
        return itemView;
    }

    /**
     * 消息内容布局id
     *
     * @return
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();
}
