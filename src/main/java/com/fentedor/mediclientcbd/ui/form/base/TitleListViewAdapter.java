/*
 * Binds TitleListBean options as selectable rows, where single-choice and multi-choice options can
 * sit in the same list and an editable option shows a text field once it is selected. A row click
 * updates the selection flags through setSingleView and then sends a comma-joined summary of the
 * selection to the listener. Typing in an editable option stores the trimmed text in its bean and
 * sends the summary again. Selection and typed text live only in the beans, so each rebind shows
 * the current state.
 */
package com.fentedor.mediclientcbd.ui.form.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

public class TitleListViewAdapter extends BaseRecyclerViewAdapter<TitleListBean> {

    /**
     * The same list that is passed to the base adapter; the summary and getSelectList both read
     * selection flags from it.
     */
    private List<TitleListBean> list;
    /**
     * Scratch buffers that getSelectContent clears and rebuilds on every call.
     */
    private List<String> itemList = new ArrayList<>();
    private String showStr = "";
    /**
     * Stays null when the one-argument constructor is used, so every call through it is guarded.
     */
    private updateInputContentListener listener;

    public TitleListViewAdapter(List<TitleListBean> list, updateInputContentListener listener) {
        super(R.layout.item_form_single_select_layout, list);
        this.list = list;
        this.listener = listener;
    }

    public TitleListViewAdapter(List<TitleListBean> list) {
        super(R.layout.item_form_single_select_layout, list);
        this.list = list;
    }

    /**
     * Choosing a single-choice item selects it alone and clears every other item. Choosing a
     * multi-choice item clears all single-choice items and toggles itself, leaving other
     * multi-choice items as they are. Example: with A (single) selected and B, C (multi), tapping
     * B gives only B; tapping C then gives B and C; tapping A gives only A.
     */
    private void setSingleView(int position) {
        if (list == null || list.isEmpty()) {
            return;
        }

        if (get(position).isSingle()) {
            for (int i = 0; i < list.size(); i++) {
                get(i).setSelected(i == position);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (get(i).isSingle()) {
                    get(i).setSelected(false);
                }
            }
            get(position).setSelected(!get(position).isSelected());
        }
        // Rebinds every row because many selection flags may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TitleListBean item, int position) {
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            setSingleView(position);
            if (listener != null) {
                listener.updateInputContent(getSelectContent());
            }
        });

        helper.setText(R.id.tv_item_single_message, item.getItem());
        helper.setImageResource(R.id.iv_item_delete, item.isSelected() ? R.drawable.ic_checked_style2 : R.drawable.ic_unchecked);
        // The text field is visible only when the item is both editable and selected.
        helper.setGone(R.id.et_description, item.isEdit() && item.isSelected());

        final EditText currentEt = helper.getView(R.id.et_description);
        // A recycled EditText may still carry the watcher of a previously bound item; removing it
        // before any setText keeps that old bean from receiving this item's text.
        Object oldWatcher = currentEt.getTag(R.id.et_description);
        if (oldWatcher instanceof TextWatcher) {
            currentEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (item.isEdit()) {
            if (!TextUtils.isEmpty(item.getInputContent())) {
                currentEt.setText(item.getInputContent());
            }
            currentEt.setHint(item.getInputHint());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores trimmed text and pushes a new summary, so the listener sees edits as
                    // they are typed.
                    item.setInputContent(currentEt.getText().toString().trim());
                    if (listener != null) {
                        listener.updateInputContent(getSelectContent());
                    }
                }
            };
            currentEt.addTextChangedListener(watcher);
            // Keeps the watcher on the view so the next bind can remove it.
            currentEt.setTag(R.id.et_description, watcher);

        }

        helper.setGone(R.id.iv_more_info, item.getHasMoreInfo());
        // Clicks on the info icon go to the base adapter's child-click listener instead of
        // toggling the row.
        helper.addOnClickListener(R.id.iv_more_info);

        // Hides the divider on the last row only.
        if (position != getData().size() - 1) {
            helper.setVisible(R.id.v_line, true);
        } else {
            helper.setVisible(R.id.v_line, false);
        }

    }

    /**
     * Walks the list in order and, for each selected item, uses its typed text when it is editable
     * and non-empty, otherwise its label, then joins them with commas. For example, "Fever"
     * selected, an editable item typed "mild" and an editable item left empty labelled "Other"
     * give "Fever,mild,Other"; with nothing selected it returns "".
     */
    private String getSelectContent() {
        itemList.clear();
        showStr = "";
        for (TitleListBean bean : list) {
            if (bean.isSelected()) {
                // Editable items use their typed text; otherwise fall back to the item label
                if (bean.isEdit() && !TextUtils.isEmpty(bean.getInputContent())) {
                    itemList.add(bean.getInputContent());
                } else {
                    itemList.add(bean.getItem());
                }
            }
        }
        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0) {
                showStr = itemList.get(i);
            } else {
                showStr = showStr + "," + itemList.get(i);
            }
        }
        return showStr;
    }

    /**
     * Returns a new list holding the selected beans in list order; the beans themselves are
     * shared, not copied.
     */
    public List<TitleListBean> getSelectList() {
        List<TitleListBean> mList = new ArrayList<>();
        for (TitleListBean bean : list) {
            if (bean.isSelected()) {
                mList.add(bean);
            }
        }
        return mList;
    }

    /**
     * Receives the comma-joined selection summary.
     */
    public interface updateInputContentListener {
        void updateInputContent(String trim);
    }
}
