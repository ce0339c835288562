/*
 * Uses the same selection and input-field binding as FormSingleSelectAdapter, but inflates
 * item_form_single_select_layout_new, which therefore needs the same view IDs.
 */
package com.fentedor.mediclientcbd.ui.form.base;

import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class FormSingleSelectAdapterNew extends BaseRecyclerViewAdapter<String> {

    private final String TAG = "FormSingleSelectAdapter";

    private String serviceType;

    /**
     * 是否显示更多信息图标
     */
    private boolean hasMoreInfo;

    private TextWatcher watcher;

    /**
     * Starts at -2, a value no position takes, so without addTextWatcher no row's field gets the
     * time hint or becomes visible.
     */
    private int showPos = -2;

    /**
     * One watcher is attached to every row's field, so its callbacks do not identify which row was
     * edited.
     */
    public void addTextWatcher(int showPos, TextWatcher watcher) {
        this.watcher = watcher;
        this.showPos = showPos;
    }

    public FormSingleSelectAdapterNew(List<String> data) {
        super(R.layout.item_form_single_select_layout_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(R.id.tv_item_single_message, item);
        if (watcher != null) {
            EditText editText = helper.getView(R.id.et_description);
            if (position == showPos) {
                editText.setHint("请输入您的时间安排");
            }
            // With showPos 0, the five-line medication hint replaces the time hint on every row's
            // field, including the row at showPos.
            if (showPos == 0) {
                editText.setLines(5);
                editText.setGravity(Gravity.START);
                editText.setHint("请填写详细的药物名称、规格剂量、服用方式、药物总量、服药天数等");
            }
            // Detaching first means a rebound recycled holder keeps the watcher attached only
            // once.
            if (watcher != null) {
                editText.removeTextChangedListener(watcher);
                editText.addTextChangedListener(watcher);
            }
        }
        helper.setVisible(R.id.v_line, position != getData().size() - 1);
        helper.setVisible(R.id.iv_more_info, hasMoreInfo);
        if (hasMoreInfo) {
            helper.addOnClickListener(R.id.iv_more_info);
        }
        // Only the selected row can show the field, and only if it sits at showPos. For example,
        // showPos 1 with serviceType equal to item 1 reveals the field there, while every
        // unselected row's field is set to gone.
        if (item.equals(serviceType)) {
            if (watcher != null && showPos == position) {
                helper.getView(R.id.et_description).setVisibility(View.VISIBLE);
            }
            helper.setImageResource(R.id.iv_item_delete, R.drawable.ic_checked_style2);
        } else {
            helper.getView(R.id.et_description).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_item_delete, R.drawable.ic_unchecked);
        }
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setHasMoreInfo(boolean hasMoreInfo) {
        this.hasMoreInfo = hasMoreInfo;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
