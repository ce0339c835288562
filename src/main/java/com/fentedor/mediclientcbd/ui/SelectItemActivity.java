/*
 * Lets the user pick one or several entries from the exposure_history string array and returns the
 * choice to the caller as an activity result. Caller extras set single or multi mode, the
 * preselected value and the title resource. getData builds one SelectItemData per array entry and
 * marks those matching the value. Taps change the selection on the adapter in single mode or on
 * the item objects in multi mode. The Save action calls getResult, which reads the adapter's
 * selection string and index back. The adapter must exist before getData runs, because single mode
 * records the preselected index on it.
 */
package com.fentedor.mediclientcbd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.SelectItemListAdapter;
import com.fentedor.mediclientcbd.bean.SelectItemData;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择
 */
public class SelectItemActivity extends BaseSwileBackActivity {

    /**
     * Single mode is the default only when no extras arrive; with extras, a missing "isSingle" key
     * reads as false and gives multi mode.
     */
    private boolean isSingle = true;
    private ListView listView;
    private List<SelectItemData> list = new ArrayList<>();
    private SelectItemListAdapter adapter;
    private String value;
    private Bundle bundle;
    private int titleId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_item;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavRightText(R.string.save, R.id.submit, this);
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listView_select_item);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isSingle = bundle.getBoolean("isSingle");
            value = bundle.getString("value");
            titleId = bundle.getInt("id");
            titleBar.setNavTitle(titleId);
        }

        adapter = new SelectItemListAdapter(this);
        // getData appends into this same list and returns it, so it is cleared first; otherwise a
        // repeated initData would duplicate every row.
        list.clear();
        list = getData();
        adapter.setData(list);
        adapter.setSingle(isSingle);
        listView.setAdapter(adapter);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                getResult();
                break;
        }
    }

    /**
     * 点击切换选中状态
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Single mode lets the adapter track one index; multi mode flips each row's own flag,
            // so any number of rows can be selected at once.
            if (isSingle) {
                adapter.setSelect_index(position);
            } else {
                if (list.get(position).isSelect()) {
                    list.get(position).setIsSelect(false);
                } else {
                    list.get(position).setIsSelect(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    public List<SelectItemData> getData() {
        String[] array = getResources().getStringArray(R.array.exposure_history);
        // A null or empty value means nothing is preselected, and every row starts unselected.
        if (!StringUtils.isEmpty(value)) {
            if (isSingle) {
                for (int i = 0; i < array.length; i++) {
                    SelectItemData data = new SelectItemData();
                    data.setName(array[i]);
                    if (value.equals(array[i])) {
                        data.setIsSelect(true);
                        adapter.setSelect_index(i);
                    } else {
                        data.setIsSelect(false);
                    }
                    list.add(data);
                }

            } else {
                // In multi mode the value is a comma-separated list of names: "A,C" against the
                // array [A,B,C] marks rows 0 and 2, and names not in the array are ignored.
                String[] array_select = value.split(",");
                for (int i = 0; i < array.length; i++) {
                    SelectItemData data = new SelectItemData();
                    data.setName(array[i]);
                    data.setIsSelect(false);
                    for (int j = 0; j < array_select.length; j++) {
                        if (array[i].equals(array_select[j])) {
                            data.setIsSelect(true);
                        }
                    }
                    list.add(data);
                }
            }
        } else {
            for (int i = 0; i < array.length; i++) {
                SelectItemData data = new SelectItemData();
                data.setName(array[i]);
                data.setIsSelect(false);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * 回填数据
     */
    public void getResult() {
        Intent intent = new Intent();
        // With no selection, the result carries an empty value and index -1, so the caller can
        // tell nothing was chosen; the result code is still RESULT_OK.
        if (!StringUtils.isEmpty(adapter.getSelectString())) {
            intent.putExtra("value", adapter.getSelectString());
            intent.putExtra("index", adapter.getSelect_index());
        } else {
            intent.putExtra("value", "");
            intent.putExtra("index", -1);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

}
