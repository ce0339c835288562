/*
 * Shows a full-screen popup of selectable disease tags laid out by a TagFlowLayout and reports the
 * choice through DiseaseViewListener. The constructor inflates the view, turns the given label
 * strings into unselected beans and builds the adapter, so setData and the show methods can run
 * right after. A tap toggles a bean and redraws the tags. The right button sends the selected
 * names joined by commas and closes the popup, while the left button clears every selection and
 * sends null. Showing calls onShow, and any dismissal calls onClose through the dismiss listener.
 */
package com.fentedor.mediclientcbd.ui.contacts;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiseaseTypeView extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private View mView;
    private Context mContext;

    private TagFlowLayout tagFlowLayout;
    private TagAdapter<DiseaseLabelBean> mTagAdapter;
    /**
     * Bean list shared by the adapter and the buttons. Each bean's isSelect flag is the only
     * record of selection.
     */
    private List<DiseaseLabelBean> diseaseList;

    private DiseaseViewListener mListener;
    /**
     * Labels given to the constructor, kept so that setData can skip them.
     */
    private List<String> labels = null;


    public DiseaseTypeView(Context context, List<String> labels, DiseaseViewListener listener) {
        mListener = listener;
        mContext = context;
        this.labels = labels;
        initView(labels);
    }

    private void initAdapter() {
        mTagAdapter = new TagAdapter<DiseaseLabelBean>(diseaseList) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseLabelBean diseaseLabel) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel, parent, false);
                // Background and text color follow isSelect, so redrawing after a toggle shows the
                // new state.
                view.setBackgroundResource(diseaseLabel.isSelect ?
                        R.drawable.bg_select_disease_p :
                        R.drawable.bg_shape_979797_4_boder);
                TextView textView = view.findViewById(R.id.tv_channel);
                textView.setText(diseaseLabel.getDisease());
                textView.setTextColor( diseaseLabel.isSelect?
                         mContext.getResources().getColor(R.color.color_D43E72):
                         mContext.getResources().getColor(R.color.color_333333));
                view.findViewById(R.id.iv_icon).setVisibility(View.GONE);

                // The listener captures this row's bean, flips its flag and asks the adapter to
                // redraw, which rebuilds the tags with the new colors.
                view.setOnClickListener(v -> {
                    diseaseLabel.isSelect = !diseaseLabel.isSelect;
                    mTagAdapter.notifyDataChanged();
                });

                return view;
            }
        };


        tagFlowLayout.setAdapter(mTagAdapter);
    }

    private void initView(List<String> labelsList) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_disease_type, null);
        mView.setPadding(0,12,0,0);
        setContentView(mView);

        tagFlowLayout = mView.findViewById(R.id.tag_layout);

        mView.findViewById(R.id.tv_left_btn).setOnClickListener(this);
        mView.findViewById(R.id.tv_right_btn).setOnClickListener(this);

        // Match-parent size, a transparent background, outside touches and focus together let a
        // tap anywhere off the tags close the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        // A tap on the root view itself, outside any tag or button, closes the popup.
        mView.setOnClickListener(v -> {
            dismiss();
        });
        // Touches outside the popup window dismiss it and are consumed, while all other touches
        // pass on as usual.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });
        setLabels(labelsList);
    }

    private void setLabels(List<String> labelsList) {
        if (diseaseList == null)
            diseaseList = new ArrayList<>();

        // A null or empty input leaves the list empty, but the adapter is still built so that
        // setData can add tags later.
        if (labelsList!=null && labelsList.size()>0){
            for (String label : labelsList){
                DiseaseLabelBean labelBean = new DiseaseLabelBean(label,false);
                diseaseList.add(labelBean);
            }
        }

        initAdapter();
    }

    private void setSelectLabel() {
        StringBuilder sb = new StringBuilder();
        for (DiseaseLabelBean label : diseaseList) {
            if (label.isSelect) {
                // A comma goes only between names. For example, selecting A and C out of A, B and
                // C gives "A,C", and selecting nothing gives an empty string rather than null.
                if (TextUtils.isEmpty(sb)) {
                    sb.append(label.getDisease());
                } else {
                    sb.append(",");
                    sb.append(label.getDisease());
                }
            }
        }
        mListener.updateData(sb.toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing keeps the popup open and sends null, while confirming sends a string and closes
        // it.
        if (id == R.id.tv_left_btn) {
            for (DiseaseLabelBean labelBean : diseaseList) {
                labelBean.setSelect(false);
            }
            mTagAdapter.notifyDataChanged();
            mListener.updateData(null);
        } else if (id == R.id.tv_right_btn) {
            setSelectLabel();
            dismiss();
        }
    }

    /**
     * data must be non-null because it is iterated. New labels are appended unselected, existing
     * beans keep their selection, and replaceAll gives the adapter the whole list.
     */
    public void setData(List<String> data) {
        if (diseaseList == null)
            diseaseList = new ArrayList<>();

        for (String labels : data){
            // Checked against the constructor labels and the tags already shown, so a label from
            // an earlier setData call is not added again.
            boolean exists = this.labels != null && this.labels.contains(labels);
            for (DiseaseLabelBean bean : diseaseList) {
                if (TextUtils.equals(bean.getDisease(), labels)) exists = true;
            }
            if (!exists){
                DiseaseLabelBean labelBean = new DiseaseLabelBean(labels,false);
                diseaseList.add(labelBean);
            }
        }
        mTagAdapter.replaceAll(diseaseList);

    }

    public void show(View anchor) {
        showAsDropDown(anchor);
        mListener.onShow();
    }

    public void show(View anchor, int xoff, int yoff) {
        MaxLog.i("show xoff: "+xoff);
        MaxLog.i("show yoff: "+yoff);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // On API 24 and above, the height is cut to the space below the anchor's visible
            // bottom. For example, a 1920-pixel screen with an anchor ending at 400 gives 1520.
            // Earlier versions keep the match-parent height set in initView.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
        mListener.onShow();
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether it comes from the confirm button, an outside touch or a
        // tap on the root.
        mListener.onClose();
    }

    /**
     * 弹窗事件回调
     */
    interface DiseaseViewListener {
        /**
         * 数据跟新
         *
         * @param data 返回
         */
        void updateData(String data);

        /**
         * 显示
         */
        void onShow();

        /**
         * 关闭
         */
        void onClose();


    }


    /**
     * Non-static inner class that holds one tag's name and its selection flag.
     */
    class DiseaseLabelBean implements Serializable {
        /**
         * 疾病名字
         */
        private String disease;
        private boolean isSelect;

        public DiseaseLabelBean(String disease, boolean isSelect) {
            this.disease = disease;
            this.isSelect = isSelect;
        }

        public String getDisease() {
            return disease;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }


}
