/*
 * Shows a list of DistributorBean entries as tags that can be switched on and off, inside a
 * PopupWindow, and reports the chosen member ids to an OnViewListener. The constructor stores the
 * list and runs initView, which inflates the layout, wires the two buttons and the dismiss paths,
 * then builds the adapter. The selection is kept on the beans themselves, so it survives between
 * shows. The right button sends the joined memberIds and closes the popup; the left button clears
 * every flag without closing. show and onDismiss wrap each display in onShow and onClose.
 */
package com.fentedor.mediclientcbd.ui.medicine.base;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.widget.flowlayout.FlowLayout;
import com.zallalio.common.widget.flowlayout.TagAdapter;
import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.medicine.bean.DistributorBean;

import java.util.List;

public class BaseDistributorView extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Called with no null check on every show, dismiss, confirm and clear, so the constructor must
     * receive a non-null listener.
     */
    private OnViewListener mListener;
    private Context mContext;
    private View mView;
    private TagFlowLayout tagFlowLayout;

    /**
     * Held by reference, so isSelect changes made here reach the list the caller passed in.
     */
    private List<DistributorBean> diseaseList;
    private TagAdapter<DistributorBean> mTagAdapter;

    public BaseDistributorView(Context context, List<DistributorBean> diseaseList, OnViewListener listener) {
        this.mListener = listener;
        this.mContext = context;
        this.diseaseList = diseaseList;
        initView();
    }

    private void initAdapter() {
        mTagAdapter = new TagAdapter<DistributorBean>(diseaseList) {
            @Override
            public View getView(FlowLayout parent, int position, DistributorBean disease) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel, parent, false);
                view.setBackgroundResource(disease.isIsSelect() ? R.drawable.bg_select_disease_p : R.drawable.bg_shape_979797_4_boder);
                TextView textView = view.findViewById(R.id.tv_channel);
                textView.setText(disease.getServiceProvider());
                textView.setTextColor(disease.isIsSelect() ? mContext.getResources().getColor(R.color.color_D43E72) : mContext.getResources().getColor(R.color.color_4A4A4A));
                view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                // A tap only flips the flag and redraws every tag, which re-reads the flags; the
                // listener hears nothing until a button is pressed.
                view.setOnClickListener(v -> {
                    disease.setIsSelect(!disease.isIsSelect());
                    mTagAdapter.notifyDataChanged();
                });
                return view;
            }
        };
        tagFlowLayout.setAdapter(mTagAdapter);
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_disease_type, null);
        setContentView(mView);

        tagFlowLayout = mView.findViewById(R.id.tag_layout);
        mView.findViewById(R.id.tv_left_btn).setOnClickListener(this);
        mView.findViewById(R.id.tv_right_btn).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.color_black_33)));
        // Focusable lets the popup take key events, so the back key dismisses it.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);

        mView.setOnClickListener(v -> dismiss());

        // Consumes only ACTION_OUTSIDE; other events return false so tags and buttons still get
        // their touches.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });

        // Must come after tagFlowLayout is looked up, because the adapter is attached to it.
        initAdapter();
    }

    /**
     * With clean true every flag is cleared and nothing is appended, so the listener gets "". With
     * clean false the memberIds of selected beans are joined in list order, the first without a
     * comma: ids "a" and "c" selected give "a,c".
     */
    private void setSelectLabel(boolean clean) {
        StringBuilder builder = new StringBuilder();
        for (DistributorBean disease : diseaseList) {
            if (clean) {
                disease.setIsSelect(false);
                continue;
            }
            if (!disease.isIsSelect())
                continue;

            if (TextUtils.isEmpty(builder)) {
                builder.append(disease.getMemberId());
            } else {
                builder.append(",");
                builder.append(disease.getMemberId());
            }
        }

        mListener.updateData(builder.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reports twice, "" from setSelectLabel and then null, and leaves the popup open.
            case R.id.tv_left_btn:
                setSelectLabel(true);
                mTagAdapter.notifyDataChanged();
                mListener.updateData(null);
                break;
            case R.id.tv_right_btn:
                // Reports before dismissing, so updateData reaches the listener ahead of onClose.
                setSelectLabel(false);
                dismiss();
                break;
        }
    }

    public void show(View parent) {
        showAsDropDown(parent);
        mListener.onShow();
    }

    public void show(View parent, int xoff, int yoff) {
        MaxLog.i("show xoff: " + xoff);
        MaxLog.i("show yoff: " + yoff);
        // From API 24 the height is screen height minus the anchor's visible bottom edge, e.g.
        // 1920 − 400 = 1520; yoff is not subtracted. Below API 24 the last height set is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // limit the popup to the screen space below the anchor
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            showAsDropDown(parent, xoff, yoff);
        } else {
            showAsDropDown(parent, xoff, yoff);
        }
        mListener.onShow();
    }

    /**
     * Runs for every way of closing, so onClose follows each show.
     */
    @Override
    public void onDismiss() {
        mListener.onClose();
    }

    public interface OnViewListener {
        /**
         * Receives the comma-joined ids, "" when nothing is selected or after a clear, or null
         * right after a clear.
         */
        void updateData(String memberIds);

        void onShow();

        void onClose();
    }

}
