/*
 * Drop-down popup listing up to five recent people by real name and reporting the tapped person to
 * a listener. Both show() variants do nothing for a null or empty list. Otherwise setView trims
 * the list, builds the adapter on first use, replaces its data, and the window is anchored under
 * the given view. A tap does not close the window and no dismiss callback exists; touches outside
 * close it.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal;

import java.util.ArrayList;
import java.util.List;

public class RecentPersonalListWindow extends PopupWindow {
    private Context mContext;
    private List<RecentPersonal> mList = new ArrayList<>();
    private XRecyclerView mXRecyclerView;
    private BaseQuickAdapter<RecentPersonal, BaseViewHolder> mAdapter;
    private OnClickListener mListener;
    private View mMenuView;

    public RecentPersonalListWindow(Context context, OnClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        init(mContext);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<RecentPersonal, BaseViewHolder>(R.layout.item_pop_recent_personal, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RecentPersonal item) {
                helper.setText(R.id.tv_name, item.getRealname());
                // setGone shows the divider only when the flag is true, so every row but the last
                // gets one: with 3 people, rows 0 and 1 show it and row 2 hides it.
                helper.setGone(R.id.divider_line, helper.getAdapterPosition() != mList.size() - 1);
            }
        };
        // The window stays open after a tap; closing it is left to the caller.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mListener.onClick(mList.get(position)));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void init(Context context) {
        mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_recent_personal_list, null);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(mMenuView);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_add);
        //处理popupWindow可以点击外部消失的问题
        setTouchInterceptor((v, event) -> {
            // Outside touches always dismiss and are consumed, with no isShowing check.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    private void setView(List<RecentPersonal> list) {
        mList = list;
        if (mList != null && !mList.isEmpty()) {
            // Same cap as the login list: lists of five or more are cut to their first five items.
            if (mList.size() >= 5) {
                mList = mList.subList(0, 5);
            }
            if (mAdapter == null) {
                initAdapter();
            }
            mAdapter.setNewData(mList);
        }
    }

    public void show(View view, List<RecentPersonal> list) {
        if (list != null && !list.isEmpty()) {
            setView(list);
            showAsDropDown(view);
        }
    }

    /**
     * rightMargin is in dp and converted to pixels; yOffset is already in pixels.
     */
    public void show(View view, int rightMargin, int yOffset, List<RecentPersonal> list) {
        if (list != null && !list.isEmpty()) {
            setView(list);
            showAsDropDown(view, ScreenUtils.dip2px(mContext, rightMargin), yOffset);
        }
    }

    private void initView(View view) {
        mXRecyclerView = (XRecyclerView) view.findViewById(R.id.recycler_list);
    }


    public interface OnClickListener {
        void onClick(RecentPersonal recentPersonal);
    }
}
