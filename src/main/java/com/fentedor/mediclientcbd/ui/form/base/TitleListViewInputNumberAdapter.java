/*
 * Binds TitleListBean items as titled rows with a text field for numeric input, marking required
 * items with a drawable after the title. Each bind first detaches and forgets any watcher left on
 * a recycled field, then sets the field's text from the bean. Editable rows get a hint and a new
 * watcher that saves trimmed text to the bean. Non-editable rows stay disabled with no hint.
 */
package com.fentedor.mediclientcbd.ui.form.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class TitleListViewInputNumberAdapter extends BaseRecyclerViewAdapter<TitleListBean> {
    /**
     * Holds only the most recently bound title view; each bind overwrites it.
     */
    TextView tvTitle;

    public TitleListViewInputNumberAdapter(List<TitleListBean> list) {
        super(R.layout.item_form_title_list_input_number_layout, list);
    }

    @Override
    public void convert(BaseViewHolder helper, final TitleListBean item, int position) {
        tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getItem());
        tvTitle.setCompoundDrawablePadding(2);
        // Places the required marker at the end of the title, or no drawable when the item is
        // optional.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isRequired() ? R.drawable.ic_required : 0, 0);


        final ScrollableEditText currentEt = helper.getView(R.id.et_description);
        currentEt.setEnabled(item.isEdit());
        // Removes a stale watcher before any setText, so the previous item's bean is not
        // overwritten with this item's text.
        Object oldWatcher = currentEt.getTag(R.id.et_description);
        if (oldWatcher instanceof TextWatcher) {
            currentEt.removeTextChangedListener((TextWatcher) oldWatcher);
            // Clearing the tag means a row that is now non-editable keeps no reference to the
            // detached watcher.
            currentEt.setTag(R.id.et_description, null);
        }
        // Empty content clears the field, so recycled rows start blank.
        if (!TextUtils.isEmpty(item.getInputContent())) {
            currentEt.setText(item.getInputContent());
        } else {
            currentEt.setText("");
        }

        if (item.isEdit()) {
            if (!TextUtils.isEmpty(item.getInputContent())) {
                currentEt.setText(item.getInputContent());
            }

            if (!TextUtils.isEmpty(item.getInputHint())) {
                currentEt.setHint(item.getInputHint());
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the trimmed text on every change, so the bean holds the latest entry.
                    item.setInputContent(currentEt.getText().toString().trim());
                }
            };
            currentEt.addTextChangedListener(watcher);
            // Stores the watcher on the view so the next bind can find and remove it.
            currentEt.setTag(R.id.et_description, watcher);
        } else {
            currentEt.setHint("");
        }

        // Shows the divider on every row except the last.
        helper.setVisible(R.id.v_line, position != getData().size() - 1);


    }
}
