/*
 * Shows the exposure_history string array as a list that supports either single or multiple
 * choice. It preselects entries that match a "value" extra, and when save is tapped it returns the
 * chosen text and index to the caller. initViewById reads the extras, builds the rows with
 * getData() and attaches the adapter. The adapter has to exist before getData() runs, because
 * single-choice preselection writes the index into it. In single mode the adapter tracks the
 * choice by index. In multi mode each SelectItemData row carries its own isSelect flag.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.SelectItemListAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.SelectItemData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectItemActivity extends BaseSwileBackActivity {
    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnNext;
    private SelectItemListAdapter adapter;   //适配器
    private ListView listView;
    /**
     * Starts as true, but once extras exist it takes getBoolean("isSingle"), which gives false
     * when the key is missing.
     */
    private boolean isSingle = true;
    private String value;
    private Bundle bundle;
    private int titleId;

    private List<SelectItemData> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isSingle = bundle.getBoolean("isSingle");
            value = bundle.getString("value");
            titleId = bundle.getInt("id");
            // "id" is treated as a string resource id for the title. Without extras, the title is
            // never set.
            tvTitle.setText(titleId);
        }

        listView = (ListView) findViewById(R.id.listView_select_item);
        adapter = new SelectItemListAdapter(this);
        // getData() appends to this same field and returns it, so clearing first stops rows from
        // piling up.
        list.clear();
        list = getData();
        adapter.setData(list);
        adapter.setSingle(isSingle);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.save);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                getResult();
                break;
            default:
                break;
        }
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Single mode only moves the adapter's index. Multi mode flips the flag on the tapped
            // row. Both then redraw.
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

    /**
     * Builds one row per array entry. In single mode a row is selected when it exactly equals
     * value. In multi mode value is split on commas and each piece is matched exactly, so "A,C"
     * selects rows A and C, while "A, C" does not match C. With an empty value, nothing is
     * preselected.
     */
    public List<SelectItemData> getData() {
        String[] array = getResources().getStringArray(R.array.exposure_history);
        if (!StringUtils.isEmpty(value)) {
            if (isSingle) {
                for (int i = 0; i < array.length; i++) {
                    SelectItemData data = new SelectItemData();
                    data.setName(array[i]);
                    if (value.equals(array[i])) {
                        data.setIsSelect(true);
                        // If the same text appears twice in the array, the later index wins, even
                        // though both rows are flagged as selected.
                        adapter.setSelect_index(i);
                    } else {
                        data.setIsSelect(false);
                    }
                    list.add(data);
                }
            } else {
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
     * Always returns RESULT_OK. An empty selection string is sent as value "" with index -1, so
     * callers can tell "nothing chosen" apart from index 0. In multi mode the index comes from the
     * adapter even when several rows are chosen.
     */
    public void getResult() {
        Intent intent = new Intent();
        if (!StringUtils.isEmpty(adapter.getSelectString())) {
            intent.putExtra("value", adapter.getSelectString());
            intent.putExtra("index", adapter.getSelect_index());
        } else {
            intent.putExtra("value", "");
            intent.putExtra("index", -1);
        }

        setResult(RESULT_OK, intent);
        animFinsih();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
