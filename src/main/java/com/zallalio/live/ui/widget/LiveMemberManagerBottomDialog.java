/*
 * Lists live-room members in a bottom dialog and lets a manager mute or unmute each one. The
 * constructor inflates the layout, sizes the window to the screen width and the given height, and
 * binds a quick adapter over the supplied list. Tapping a row's button flips its isStop flag,
 * redraws the list and passes the item to OnSelectListener. addMember, refresh and setTitle change
 * the content after construction.
 */
package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.model.TRTCLiveRoomDef;

import java.util.ArrayList;
import java.util.List;

public class LiveMemberManagerBottomDialog {
    private Context mContext;
    private Dialog mDialog;
    private Window mWindow;
    private int mScreenWidth;
    private int mHeight;
    private View mView;
    private TextView titleTv;
    private String title = "";
    private OnSelectListener mOnSelectListener;
    private RecyclerView mRecyclerView;
    /**
     * Decides whether the mute button is visible on each row.
     */
    private boolean isManager;
    private BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> adapter;
    /**
     * Handed to the adapter as its data list; addMember appends to it directly only while no
     * adapter exists.
     */
    private List<TRTCLiveRoomDef.TRTCLiveUserInfo> mUserInfos;

    public LiveMemberManagerBottomDialog(Context context, boolean isManager, int height, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list, OnSelectListener listener) {
        mContext = context;
        this.isManager = isManager;
        mHeight = height;
        mOnSelectListener = listener;
        mUserInfos = list;
        createWindow();
    }

    private void createDialog(Context ctx) {
        mDialog = new Dialog(ctx, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);        // 设置你的布局
        mDialog.setCancelable(true);        // 点击空白处可消失
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = mScreenWidth;         // 宽度这里也可以设置，默认全屏
        // A height of zero or less keeps the height from the dialog style and layout.
        if (mHeight > 0) {
            params.height = mHeight;
        }
        params.x = 0;
        params.y = 0;
        mWindow.setAttributes(params);
    }

    private void createWindow() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.liveroom_live_type_dialog, null);
        titleTv = mView.findViewById(R.id.tv_title);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        createDialog(mContext);
        initView(mView);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_list);
        adapter = new BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder>(R.layout.liveroom_item_live_type, mUserInfos) {
            @Override
            protected void convert(BaseViewHolder holder, TRTCLiveRoomDef.TRTCLiveUserInfo item) {
                // Rows with no holder or no item are skipped, so a null entry in the list draws an
                // unfilled row.
                if (holder == null || item == null) {
                    return;
                }
                holder.setVisible(R.id.iv_head, true);
                ImageLoader.getInstance().loadImage(mContext, item.userAvatar, (ImageView) holder.getView(R.id.iv_head), R.drawable.ic_default_portrait);
                holder.setText(R.id.tv_content, item.userName);
                // isStop picks both the background and the label, so a muted row shows 已禁言 and an
                // unmuted row shows 禁言.
                holder.setBackgroundRes(R.id.tv_select, item.isStop ? R.drawable.bg_shape_d1d1d1_4 : R.drawable.bg_shape_d43e72_4);
                holder.setText(R.id.tv_select, item.isStop ? "已禁言" : "禁言");

                holder.getView(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before the listener runs, so the listener receives
                        // the item already in its new state.
                        item.isStop = !item.isStop;
                        // Redrawing every row is how the button text and background follow the
                        // flipped flag.
                        adapter.notifyDataSetChanged();
                        if (mOnSelectListener != null) {
                            mOnSelectListener.select(item);
                        }
                    }
                });
                // Non-managers still get the click listener, but the button is not visible to
                // them, so it can't be tapped.
                holder.setVisible(R.id.tv_select, isManager);
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * With an adapter, addData appends the item and updates the list; the fallback below only
     * fills the stored list.
     */
    public void addMember(TRTCLiveRoomDef.TRTCLiveUserInfo info) {
        if (adapter != null) {
            adapter.addData(info);
            return;
        }
        if (mUserInfos == null) {
            mUserInfos = new ArrayList<>();
        }

        mUserInfos.add(info);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Replaces the whole list through the adapter; the call is ignored when no adapter exists.
     */
    public void refresh(List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    /**
     * Stores the title and writes it to the header view at once, so it can be called at any time
     * after construction.
     */
    public void setTitle(String content) {
        title = content;
        if (titleTv != null) {
            titleTv.setText(content);
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }


    public interface OnSelectListener {
        void select(TRTCLiveRoomDef.TRTCLiveUserInfo data);
    }
}
