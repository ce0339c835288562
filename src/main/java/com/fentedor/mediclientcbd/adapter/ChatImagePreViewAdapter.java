/*
 * Feeds a view pager with one zoomable photo view per chat image message, and builds a new view
 * for each page it is asked for. Each page loads the message's local file when its path is not
 * blank, and otherwise loads its attachment address, with a banner drawable as the placeholder. A
 * tap on any photo goes to the one listener set through setOnImageClickListener, if there is one.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentedor.maxim.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import common.gallery.zoomview.PhotoView;
import common.gallery.zoomview.PhotoViewAttacher;

import java.util.ArrayList;

public class ChatImagePreViewAdapter extends BaseViewPagerAdapter {
    /**
     * Holds the caller's list by reference, so later changes to that list show up in getCount and
     * in the pages.
     */
    private ArrayList<ChatMessageBean> imgs;
    private Context mContext;
    private onImageClickListener onImageClickListener;

    public ChatImagePreViewAdapter(Context context, ArrayList<ChatMessageBean> imgs) {
        this.mContext = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs != null ? imgs.size() : 0;
    }

    private ChatMessageBean getItem(int position) {
        // Returns null when there is no list, and getCount reports zero in that case.
        return imgs != null ? imgs.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PhotoView photoView = new PhotoView(mContext);
        ChatMessageBean message = getItem(position);
        // A non-blank local path takes priority over the remote attachment.
        if (!StringUtil.isBlank(message.getLocalImageAddress())) {
            ImageLoaderHelper.displayFromSdCard(message.getLocalImageAddress(), photoView,R.drawable.bg_banner);
        } else {
            ImageLoaderHelper.displayImage(message.getAttach(), photoView,R.drawable.bg_banner);
        }
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The listener is read when the tap happens, so a listener set after the page was
                // built still gets the tap.
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(view);
                }
            }
        });
        return photoView;
    }

    public void setOnImageClickListener(onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface onImageClickListener {
        void onImageClick(View view);
    }
}
