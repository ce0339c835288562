/*
 * Builds a tag-picker panel of disease labels in four categories, each shown in its own
 * TagFlowLayout. The constructor inflates the panel into the supplied LinearLayout, but the
 * adapters are only created when setDataTag runs (or setData, for the first category), so that
 * call must come before any button press. Tapping a tag flips the isSelect flag on the caller's
 * own DiseaseLabelBean and redraws that category. The left button clears selections in the active
 * category (or in all four), the right button leaves them as they are, and both then call the
 * listener's updateData. setDataTag also caps the scroll area's height once layout has run.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.zallalio.common.widget.flowlayout.FlowLayout;
import com.zallalio.common.widget.flowlayout.TagAdapter;
import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class DiseaseTypeViewNew extends View implements View.OnClickListener{
    /**
     * Callback fired by both buttons after any clearing is done; the host reads the current
     * selection from the label lists it passed in.
     */
    interface DiseaseViewListener {
        void updateData();
    }
    /**
     * Category selector: 1 to 4 pick a single category, and any other value, including this
     * default of 5, means all four; setDataTag writes it and onClick reads it.
     */
    private int tagLable = 5;
    private DiseaseViewListener mListener;
    private Context mContext;
    private View mView;
    private TagFlowLayout tagFlowLayoutbz;
    private TagFlowLayout tagFlowLayoutjw;
    private TagFlowLayout tagFlowLayoutage;
    private TagFlowLayout tagFlowLayoutsex;
    private TextView tag_layout_bz_text;
    private TextView tag_layout_jw_text;
    private TextView tag_layout_age_text;
    private TextView tag_layout_sex_text;
    private TagAdapter<DiseaseLabelBean> mTagAdapterbz;
    private TagAdapter<DiseaseLabelBean> mTagAdapterjw;
    private TagAdapter<DiseaseLabelBean> mTagAdapterage;
    private TagAdapter<DiseaseLabelBean> mTagAdaptersex;
    /**
     * The four lists are held by reference, not copied, so selection changes made here are visible
     * in the caller's lists.
     */
    private List<DiseaseLabelBean> labels;
    private List<DiseaseLabelBean> jwlabels;
    private List<DiseaseLabelBean> agelabels;
    private List<DiseaseLabelBean> sexlabels;
    /**
     * Container that receives the inflated panel; the panel is attached there rather than inside
     * this View.
     */
    public android.widget.LinearLayout bqDialogLayout;
    /**
     * Stores the lists and listener, then inflates the panel into linearlayout at once; listener
     * must be non-null because setSelectLabel calls it without a check.
     */
    public DiseaseTypeViewNew(Context context, android.widget.LinearLayout linearlayout, List<DiseaseLabelBean> jbzleabels, List<DiseaseLabelBean> jwzleabels, List<DiseaseLabelBean> agezleabels, List<DiseaseLabelBean> sexzleabels, DiseaseViewListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
        labels = jbzleabels;
        jwlabels = jwzleabels;
        agelabels = agezleabels;
        sexlabels = sexzleabels;
        bqDialogLayout = linearlayout;
        initView(labels);
    }
    /**
     * Each call creates a new adapter over agelabels and sets it on the layout, replacing any
     * earlier one.
     */
    private void initAdapterage() {
        mTagAdapterage = new TagAdapter<DiseaseLabelBean>(agelabels) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseLabelBean data) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel_new,parent,false);
                // Selected tags get the highlight background and text colour, others the bordered
                // look; because the style is read from the bean, every redraw reflects the latest
                // toggles.
                itemView.setBackgroundResource(data.isSelect?R.drawable.bg_select_disease_p:R.drawable.bg_shape_979797_4_boder);
                TextView channelName = itemView.findViewById(R.id.tv_channel);
                channelName.setText(data.getDisease());
                channelName.setTextColor(data.isSelect?mContext.getResources().getColor(R.color.color_D43E72):mContext.getResources().getColor(R.color.color_666666));
                itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    // Toggle the bean in place, then redraw every tag of this layout through
                    // getView, which restyles each one from isSelect.
                    data.setSelect(!data.isSelect);
                    mTagAdapterage.notifyDataChanged();
                });
                return itemView;
            }
        };
        tagFlowLayoutage.setAdapter(mTagAdapterage);
    }
    /**
     * Same construction over labels; setData also calls this after replacing that list.
     */
    private void initAdapterbz() {
        mTagAdapterbz = new TagAdapter<DiseaseLabelBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseLabelBean data) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel_new,parent,false);
                itemView.setBackgroundResource(data.isSelect?R.drawable.bg_select_disease_p:R.drawable.bg_shape_979797_4_boder);
                TextView channelName = itemView.findViewById(R.id.tv_channel);
                channelName.setText(data.getDisease());
                channelName.setTextColor(data.isSelect?mContext.getResources().getColor(R.color.color_D43E72):mContext.getResources().getColor(R.color.color_666666));
                itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    data.setSelect(!data.isSelect);
                    mTagAdapterbz.notifyDataChanged();
                });
                return itemView;
            }
        };
        tagFlowLayoutbz.setAdapter(mTagAdapterbz);
    }
    /**
     * Same construction over jwlabels, refreshing mTagAdapterjw on each tap.
     */
    private void initAdapterjw() {
        mTagAdapterjw = new TagAdapter<DiseaseLabelBean>(jwlabels) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseLabelBean data) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel_new,parent,false);
                itemView.setBackgroundResource(data.isSelect?R.drawable.bg_select_disease_p:R.drawable.bg_shape_979797_4_boder);
                TextView channelName = itemView.findViewById(R.id.tv_channel);
                channelName.setText(data.getDisease());
                channelName.setTextColor(data.isSelect?mContext.getResources().getColor(R.color.color_D43E72):mContext.getResources().getColor(R.color.color_666666));
                itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    data.setSelect(!data.isSelect);
                    mTagAdapterjw.notifyDataChanged();
                });
                return itemView;
            }
        };
        tagFlowLayoutjw.setAdapter(mTagAdapterjw);
    }
    /**
     * Same construction over sexlabels, refreshing mTagAdaptersex on each tap.
     */
    private void initAdaptersex() {
        mTagAdaptersex = new TagAdapter<DiseaseLabelBean>(sexlabels) {
            @Override
            public View getView(FlowLayout parent, int position, DiseaseLabelBean data) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_channel_new,parent,false);
                itemView.setBackgroundResource(data.isSelect?R.drawable.bg_select_disease_p:R.drawable.bg_shape_979797_4_boder);
                TextView channelName = itemView.findViewById(R.id.tv_channel);
                channelName.setText(data.getDisease());
                channelName.setTextColor(data.isSelect?mContext.getResources().getColor(R.color.color_D43E72):mContext.getResources().getColor(R.color.color_666666));
                itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    data.setSelect(!data.isSelect);
                    mTagAdaptersex.notifyDataChanged();
                });
                return itemView;
            }
        };
        tagFlowLayoutsex.setAdapter(mTagAdaptersex);
    }
    private void initView(List<DiseaseLabelBean> _labels) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied;
        // addView on bqDialogLayout supplies the params instead.
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_disease_type_new, null);
        bqDialogLayout.addView(mView);
        tagFlowLayoutbz = mView.findViewById(R.id.tag_layout_bz);
        tagFlowLayoutjw = mView.findViewById(R.id.tag_layout_jw);
        tagFlowLayoutage = mView.findViewById(R.id.tag_layout_age);
        tagFlowLayoutsex = mView.findViewById(R.id.tag_layout_sex);
        tag_layout_bz_text = mView.findViewById(R.id.tag_layout_bz_text);
        tag_layout_jw_text = mView.findViewById(R.id.tag_layout_jw_text);
        tag_layout_age_text = mView.findViewById(R.id.tag_layout_age_text);
        tag_layout_sex_text = mView.findViewById(R.id.tag_layout_sex_text);
        // Every flow layout and header starts visible until setDataTag narrows the set.
        tagFlowLayoutbz.setVisibility(VISIBLE);
        tagFlowLayoutjw.setVisibility(VISIBLE);
        tagFlowLayoutage.setVisibility(VISIBLE);
        tagFlowLayoutsex.setVisibility(VISIBLE);
        tag_layout_bz_text.setVisibility(VISIBLE);
        tag_layout_jw_text.setVisibility(VISIBLE);
        tag_layout_age_text.setVisibility(VISIBLE);
        tag_layout_sex_text.setVisibility(VISIBLE);
        mView.findViewById(R.id.tv_left_btn).setOnClickListener(this);
        mView.findViewById(R.id.tv_right_btn).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        // An empty listener makes mView clickable, so taps on blank areas of the panel are
        // consumed here instead of reaching views behind it.
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setLabels();
    }
    /**
     * Left empty; this View has no children of its own, since its content was added to
     * bqDialogLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Left button: resets isSelect to false in the active category, then notifies the
        // listener; each adapter touched here must already have been built by setDataTag or
        // setData.
        if (viewId == R.id.tv_left_btn) {
            if (tagLable == 1){
                for (DiseaseLabelBean bean : labels) {
                    bean.setSelect(false);
                }
                mTagAdapterbz.notifyDataChanged();
            } else if (tagLable == 2){
                for (DiseaseLabelBean bean : jwlabels) {
                    bean.setSelect(false);
                }
                mTagAdapterjw.notifyDataChanged();
            } else if (tagLable == 3){
                for (DiseaseLabelBean bean : agelabels) {
                    bean.setSelect(false);
                }
                mTagAdapterage.notifyDataChanged();
            } else if (tagLable ==4){
                for (DiseaseLabelBean bean : sexlabels) {
                    bean.setSelect(false);
                }
                mTagAdaptersex.notifyDataChanged();
            }else {
                for (DiseaseLabelBean bean : labels) {
                    bean.setSelect(false);
                }
                mTagAdapterbz.notifyDataChanged();
                for (DiseaseLabelBean bean : jwlabels) {
                    bean.setSelect(false);
                }
                mTagAdapterjw.notifyDataChanged();
                for (DiseaseLabelBean bean : agelabels) {
                    bean.setSelect(false);
                }
                mTagAdapterage.notifyDataChanged();
                for (DiseaseLabelBean bean : sexlabels) {
                    bean.setSelect(false);
                }
                mTagAdaptersex.notifyDataChanged();
            }
            setSelectLabel();
        } else if (viewId == R.id.tv_right_btn) {
            setSelectLabel();
        }
    }
    /**
     * Swaps in a new list for the first category and rebuilds its adapter; visibility, tagLable
     * and the other three lists are left unchanged.
     */
    public void setData(List<DiseaseLabelBean> data) {
        labels = data;
        initAdapterbz();
    }
    /**
     * Hides every flow layout and header, then shows and builds only what lable selects: one flow
     * layout without its header for 1 to 4, or all four with headers otherwise. Example:
     * setDataTag(2) shows only tagFlowLayoutjw and builds mTagAdapterjw, leaving the other
     * adapters as they were.
     */
    public void setDataTag(int lable) {
        this.tagLable = lable;
        tagFlowLayoutbz.setVisibility(GONE);
        tagFlowLayoutjw.setVisibility(GONE);
        tagFlowLayoutage.setVisibility(GONE);
        tagFlowLayoutsex.setVisibility(GONE);
        tag_layout_bz_text.setVisibility(GONE);
        tag_layout_jw_text.setVisibility(GONE);
        tag_layout_age_text.setVisibility(GONE);
        tag_layout_sex_text.setVisibility(GONE);
        if (lable == 1){
            tagFlowLayoutbz.setVisibility(VISIBLE);
            tag_layout_bz_text.setVisibility(GONE);
            initAdapterbz();
        } else if (lable == 2){
            tagFlowLayoutjw.setVisibility(VISIBLE);
            tag_layout_jw_text.setVisibility(GONE);
            initAdapterjw();
        } else if (lable == 3){
            tagFlowLayoutage.setVisibility(VISIBLE);
            tag_layout_age_text.setVisibility(GONE);
            initAdapterage();
        } else if (lable == 4){
            tagFlowLayoutsex.setVisibility(VISIBLE);
            tag_layout_sex_text.setVisibility(GONE);
            initAdaptersex();
        }else {
            tagFlowLayoutbz.setVisibility(VISIBLE);
            tagFlowLayoutjw.setVisibility(VISIBLE);
            tagFlowLayoutage.setVisibility(VISIBLE);
            tagFlowLayoutsex.setVisibility(VISIBLE);
            tag_layout_bz_text.setVisibility(VISIBLE);
            tag_layout_jw_text.setVisibility(VISIBLE);
            tag_layout_age_text.setVisibility(VISIBLE);
            tag_layout_sex_text.setVisibility(VISIBLE);
            initAdapterbz();
            initAdapterjw();
            initAdapterage();
            initAdaptersex();
        }
        NestedScrollView scroll_layout = mView.findViewById(R.id.scroll_layout);
        ViewGroup.LayoutParams layoutParams = scroll_layout.getLayoutParams();
        // Reset to WRAP_CONTENT first so the next layout measures the content's natural height,
        // which the posted task then reads.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        scroll_layout.setLayoutParams(layoutParams);
        // Posted to run later on the UI thread, after the WRAP_CONTENT change has been laid out,
        // so getHeight reflects the new content.
        scroll_layout.post(new Runnable() {
            @Override
            public void run() {
                int originalHeight = scroll_layout.getHeight();
                float density = getResources().getDisplayMetrics().density;
                // Dividing and then multiplying by density leaves the pixel height, truncated to
                // int, so the cap below works in raw pixels.
                int dpHeight = (int) (originalHeight / density * density);
                // With the 60 px margin the cap applies once content exceeds 940 px: content of
                // 1200 gives 1260 and is held to 1000 so it scrolls, while 900 gives 960 and stays
                // WRAP_CONTENT.
                int typeListHeight = dpHeight + 60;
                ViewGroup.LayoutParams layoutParams = scroll_layout.getLayoutParams();
                // All three branches apply the same cap; the casts only select the params type.
                if(layoutParams instanceof LinearLayout.LayoutParams) {
                    // 针对 LinearLayout 的情况
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                    if (typeListHeight > 1000){
                        lp.height = 1000;
                    }else {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    scroll_layout.setLayoutParams(lp);
                } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    // 针对 ConstraintLayout 的情况
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
                    if (typeListHeight > 1000){
                        lp.height = 1000;
                    }else {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    scroll_layout.setLayoutParams(lp);
                } else {
                    // 其他情况，直接修改高度值
                    if (typeListHeight > 1000){
                        layoutParams.height = 1000;
                    }else {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    scroll_layout.setLayoutParams(layoutParams);
                }
            }
        });
    }
    /**
     * Serializable holder for one tag: id, display text and selection flag; the adapters read the
     * public isSelect field directly and flip it through setSelect.
     */
    static class DiseaseLabelBean implements Serializable {
        public String id;
        public String disease;
        public boolean isSelect;
        public DiseaseLabelBean(String id, String disease,boolean isSelect) {
            this.id = id;
            this.disease = disease;
            this.isSelect = isSelect;
        }
        public String getDisease() {
            return disease;
        }
        public String getId() {
            return id;
        }
        public boolean isSelect() {
            return isSelect;
        }
        public void setDisease(String disease) {
            this.disease = disease;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
    private void setLabels() {
    }
    /**
     * Both buttons end here; mListener is called without a null check.
     */
    private void setSelectLabel() {
        mListener.updateData();
    }
}
