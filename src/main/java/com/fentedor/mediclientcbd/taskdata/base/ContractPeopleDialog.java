/*
 * Full-screen popup that shows DistributorBean entries as toggle tags in a TagFlowLayout. Tapping
 * a tag flips the isSelect flag on the bean itself and redraws every tag. The left button clears
 * all selections, and the right button reports the comma-joined member ids of the selected beans
 * and then dismisses. OnViewListener receives the selection, show and close events. Because the
 * caller's list is changed in place, selections persist as long as the caller reuses the same
 * beans.
 */
package com.fentedor.mediclientcbd.taskdata.base;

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

public class ContractPeopleDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private View mView;
    private Context mContext;
    private TagAdapter<DistributorBean> mTagAdapter;
    private TagFlowLayout tagFlowLayout;
    /**
     * Shared with the caller and mutated directly; selection state lives in the beans, not in the
     * dialog.
     */
    private List<DistributorBean> diseaseList;
    /**
     * Called without null checks in show, onClick, setSelectLabel and onDismiss, so it must be
     * non-null.
     */
    private OnViewListener mListener;

    public ContractPeopleDialog(Context context, List<DistributorBean> diseaseList, OnViewListener listener) {
        mListener = listener;
        mContext = context;
        this.diseaseList = diseaseList;
        initView();
    }

    private void initAdapter() {
        // Built at the end of initView, because tagFlowLayout has to be looked up first.
        mTagAdapter = new TagAdapter<DistributorBean>(diseaseList) {
            @Override
            public View getView(FlowLayout parent, int position, DistributorBean bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel, parent, false);
                // Background and text colour are both derived from the bean's isSelect flag on
                // every redraw.
                view.setBackgroundResource(bean.isIsSelect() ? R.drawable.bg_select_disease_p : R.drawable.bg_shape_979797_4_boder);
                TextView textView = view.findViewById(R.id.tv_channel);
                textView.setText(bean.getServiceProvider());
                textView.setTextColor(bean.isIsSelect() ? mContext.getResources().getColor(R.color.color_D43E72) : mContext.getResources().getColor(R.color.color_4A4A4A));
                view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                // Toggling the flag and calling notifyDataChanged re-runs getView for all tags,
                // which restyles the one that was tapped.
                view.setOnClickListener(v -> {
                    bean.setIsSelect(!bean.isIsSelect());
                    mTagAdapter.notifyDataChanged();
                });
                return view;
            }


        };
        tagFlowLayout.setAdapter(mTagAdapter);
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_contract_people_list, null);
        setContentView(mView);
        tagFlowLayout = mView.findViewById(R.id.tag_layout);
        mView.findViewById(R.id.tv_left_btn).setOnClickListener(this);
        mView.findViewById(R.id.tv_right_btn).setOnClickListener(this);
        //设置PopupWindow的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Semi-transparent backdrop drawn behind the content for the full-screen popup.
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.color_black_33)));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        // A tap on the root view, meaning any area that no child view consumes, closes the popup.
        mView.setOnClickListener(view -> {
            this.dismiss();
        });
        // Touches outside the window dismiss the popup and are consumed; all other events pass
        // through unchanged.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                this.dismiss();
                return true;
            }
            return false;
        });
        initAdapter();
    }

    /**
     * With isClear true, every bean is deselected and an empty string is reported. Otherwise the
     * selected member ids are joined with commas; for example, selected ids 5 and 9 give "5,9",
     * and no selection gives "".
     */
    private void setSelectLabel(boolean isClear) {
        StringBuilder diseaseIds = new StringBuilder();
        for (DistributorBean disease : diseaseList) {
            if (isClear) {
                disease.setIsSelect(false);
            } else {
                if (disease.isIsSelect()) {
                    if (TextUtils.isEmpty(diseaseIds)) {
                        diseaseIds.append(disease.getMemberId());
                    } else {
                        diseaseIds.append(",");
                        diseaseIds.append(disease.getMemberId());
                    }
                }
            }
        }
        mListener.updateData(diseaseIds.toString());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left_btn) {
            //全部清空
            setSelectLabel(true);
            // The tags are redrawn to show the cleared state. The listener receives "" from
            // setSelectLabel and then null here, and the popup stays open.
            mTagAdapter.notifyDataChanged();
            mListener.updateData(null);
        } else if (id == R.id.tv_right_btn) {
            //确定
            setSelectLabel(false);
            // dismiss triggers onDismiss, so onClose follows the updateData call.
            dismiss();
        }
    }


    public void show(View anchor) {
        showAsDropDown(anchor);
        mListener.onShow();
    }

    public void show(View anchor, int xoff, int yoff) {

        MaxLog.i("show xoff: " + xoff);
        MaxLog.i("show yoff: " + yoff);
        // From Android N on, the height is set to the space between the anchor's visible bottom
        // and the screen bottom. For example, a 1920 px screen with the anchor bottom at 400 gives
        // 1520. That height stays in effect for later shows; before N the MATCH_PARENT height is
        // kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0之后
            Rect rects = new Rect();
            anchor.getGlobalVisibleRect(rects);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rects.bottom;
            setHeight(height);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
        mListener.onShow();
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal path: an outside touch, a tap on the root, the confirm button or
        // an external dismiss call.
        mListener.onClose();
    }


    public interface OnViewListener {
        public void updateData(String memberIds);

        public void onShow();

        public void onClose();
    }
}
