/*
 * Shows share targets as a four-column grid in a dialog anchored to the bottom of the screen, and
 * routes the tapped target. The constructor inflates and wires every view, so a caller only sets
 * ShareData and the listener and then calls show. A tap dismisses the dialog, then sends types 5
 * and 6 to the OnShareClickListener and every other type to ShareHelper.doShare. setShareData must
 * run before the user taps; otherwise the default branch does nothing and listeners receive null.
 */
package com.zallalio.share;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.widget.GridSpacingItemDecoration;

import core.ShareItem;

import java.util.List;

public class ShareDialog implements View.OnClickListener, ShareMenuAdapter.OnItemClickListener {

    private View contentView;
    private Dialog dialog;
    private TextView titleView;
    private Button cancelButton;
    private Context context;
    private RecyclerView list;
    private ShareMenuAdapter adapter;
    private OnShareClickListener listener;
    private ShareData shareData;
    private List<ShareItem> items;
    /**
     * A null item list falls back to the full list from ShareHelper.getAllShareItems inside init.
     */
    public ShareDialog(Context context, List<ShareItem> items) {
        this.context = context;
        this.items = items;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(context).inflate(R.layout.share_window_layout, null);
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The window is pinned to the bottom with zero x and y offsets, and its width is set to
        // the screen width in pixels.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        // 设置宽度
        wl.width = context.getResources().getDisplayMetrics().widthPixels;

        titleView = contentView.findViewById(R.id.tv_title);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        list = contentView.findViewById(R.id.rv_list);
        // The span count of 4 must match the GridLayoutManager's 4 columns; the 30 dp spacing is
        // converted to pixels for the current screen.
        list.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(context, 30), false));
        list.setLayoutManager(new GridLayoutManager(context, 4));

        if (items == null) {
            items = ShareHelper.getAllShareItems();
        }
        adapter = new ShareMenuAdapter(items);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, ShareItem item) {
        // The dialog closes before any share or callback runs, so no branch needs to dismiss it
        // again.
        dismiss();
        switch (item.getType()) {
            // Types 5 and 6 are the relationship and broadcast entries from ShareHelper; doShare
            // has no platform for them, so they go only to the listener and are dropped if none is
            // set.
            case 6: {
                if (listener != null) {
                    listener.onClickShare(item.getType(), shareData);
                }
                break;
            }
            case 5: {
                if (listener != null) {
                    listener.onClickShare(item.getType(), shareData);
                }
                break;
            }
            // Types 1, 2 and 3 map to Wechat friends, Moments and Weibo in ShareHelper; the share
            // is skipped while shareData is null.
            default: {
                if (shareData != null) {
                    ShareHelper.doShare(item, shareData);
                }
                break;
            }
        }
    }

    public void dismiss() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
        // The title is replaced only by a non-empty dialog title; otherwise the layout's own text
        // stays.
        if(shareData != null && !TextUtils.isEmpty(shareData.getDialogTitle())) {
            titleView.setText(shareData.getDialogTitle());
        }
    }

    /**
     * Guarded so repeated show or dismiss calls are no-ops instead of reopening or closing twice.
     */
    public void show() {
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == cancelButton) {
            dismiss();
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 so the cast rounds to nearest, e.g. 30 dp at
     * density 2.75 gives 82.5 + 0.5 = 83 px.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public interface OnShareClickListener{
        void onClickShare(int type, ShareData data);
    }
}
