/*
 * Shows a bottom dialog that lists LiveTypeBean entries, each with a select toggle, keeping at
 * most one selected and reporting every tap. The constructor stores the list and listener,
 * inflates the layout, builds a full-width bottom dialog, then binds a BaseQuickAdapter over that
 * same list. Selection flags are therefore written straight onto the caller's beans, and the
 * adapter redraws from them. A tap clears the other entries, toggles the tapped one, rebinds all
 * rows and then passes the tapped bean to the listener.
 */
package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.util.AppUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.LiveTypeBean;

import java.util.List;

public class LiveTypeBottomDialog {

    private Dialog mDialog;
    private Window mWindow;
    private Context mContext;
    private View mView;
    private int mHeight;
    private int mScreenWidth;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter adapter;

    private OnSelectListener mOnSelectListener;

    /**
     * The caller's list, used both as the adapter's data and by the click loop that rewrites
     * selection flags.
     */
    private List<LiveTypeBean> mLiveTypeBeans;

    /**
     * onSelectListener must be non-null, because every tap calls it without a check.
     */
    public LiveTypeBottomDialog(Context context, int height, List<LiveTypeBean> liveTypeBeans, OnSelectListener onSelectListener) {


        this.mContext = context;

        this.mHeight = height;

        this.mOnSelectListener = onSelectListener;
        this.mLiveTypeBeans = liveTypeBeans;


        createWindow();
    }

    /**
     * Same sizing as the share dialog: full device width at the bottom edge, with a height
     * override only when mHeight > 0.
     */
    private void createDialog(Context ctx) {

        mDialog = new Dialog(ctx, R.style.BottomDialogStyle);

        mDialog.setContentView(mView);

        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = mScreenWidth;
        if (mHeight > 0) {
            wl.height = mHeight;

        }
        wl.x = 0;
        wl.y = 0;
        mWindow.setAttributes(wl);
    }

    /**
     * mView and mScreenWidth must exist before createDialog runs, and initView needs mView for the
     * RecyclerView lookup.
     */
    private void createWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.liveroom_live_type_dialog, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);

        createDialog(mContext);

        initView(mView);

    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_list);

        adapter = new BaseQuickAdapter<LiveTypeBean, BaseViewHolder>(R.layout.liveroom_item_live_type, mLiveTypeBeans) {

            @Override
            protected void convert(BaseViewHolder helper, LiveTypeBean liveTypeBean) {
                if (helper != null && liveTypeBean != null) {

                    helper.setText(R.id.tv_content, liveTypeBean.getName());

                    // A selected entry shows the grey background with the "already selected"
                    // label; an unselected one shows the highlight with the "select" label.
                    helper.setBackgroundRes(R.id.tv_select, liveTypeBean.isSelect() ? R.drawable.bg_shape_d1d1d1_4 : R.drawable.bg_shape_d43e72_4);

                    helper.setText(R.id.tv_select, liveTypeBean.isSelect() ? "已选择" : "选择");

                    helper.getView(R.id.tv_select).setOnClickListener(v -> {


                        // Entries are matched by name, not identity: every bean with the tapped
                        // name toggles, and all others are cleared. Example: A selected, tap B → A
                        // false, B true; tap B again → nothing selected.
                        for (LiveTypeBean liveType : mLiveTypeBeans) {

                            if (liveType.getName().equals(liveTypeBean.getName())) {
                                liveType.setSelect(!liveType.isSelect());
                            } else {
                                liveType.setSelect(false);
                            }
                        }

                        // A full rebind is needed because the tap can change the labels of other
                        // rows, not just the tapped one.
                        adapter.notifyDataSetChanged();

                        // Called after the toggle, so liveTypeBean.isSelect() tells the listener
                        // whether the tap selected or deselected it.
                        mOnSelectListener.select(liveTypeBean);

                    });

                }
            }
        };

        mRecyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 设置是否可以取消
     *
     * @param cancelable 是否可以取消
     */
    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }


    public interface OnSelectListener {

        void select(LiveTypeBean liveType);

    }
}
