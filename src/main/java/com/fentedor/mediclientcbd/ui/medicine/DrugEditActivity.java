/*
 * Edit screen for the comparison list, reusing the same layout and adapter with the add button
 * hidden and the start button relabelled as delete. It receives the list under "databean" and
 * clears every item's select flag. The user picks items one by one through the adapter callback,
 * or all at once through the title's right text, which toggles between select-all and cancel.
 * Delete removes the picked items from data and marks the list changed. Leaving by the nav button
 * or back key returns the shorter list as "fromEdit" with RESULT_OK only after a delete.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity;
import com.fentedor.mediclientcbd.ui.medicine.adapter.DrugComparsionAdapter;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.zallalio.common.res.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;

/*药品对比的编辑界面*/
public class DrugEditActivity extends BaseSimpleSwipeActivity {

    private ArrayList<SelectMedicineJsonBean.DataBean> data = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private DrugComparsionAdapter mAdapter;
    private ShapeTextView mStvAddMedicine, mStvStartContract;
    /**
     * Result extra key read back by DrugComparisonActivity.onActivityResult.
     */
    public static final String fromEdit = "fromEdit";
    /**
     * isCancel is true while the title toggle has everything selected, so the next tap deselects.
     * isDataChanage turns true on the first delete and decides whether a result is returned.
     */
    private boolean isCancel, isDataChanage;//记录点击的是取消还是全选   数据是否改变,

    /**
     * Items to delete. The adapter's list replaces it on each toggle, and the title toggle fills
     * or empties it.
     */
    private List<SelectMedicineJsonBean.DataBean> mSelectDataBean = new ArrayList<>();

    private TextView mNavRightText;


    /**
     * A non-empty selection makes the delete button rounded, coloured color_BE3468 and clickable;
     * an empty one colours it color_f5a5b9 and blocks clicks.
     */
    private void updateButtonStyle(ArrayList<SelectMedicineJsonBean.DataBean> selectedList) {
        mStvStartContract.setRadius(DensityUtil.dp2px(this, 22f));
        mStvStartContract.setNormalBackgroundColor(ContextCompat.getColor(this,
                selectedList.size() > 0 ? R.color.color_BE3468 : R.color.color_f5a5b9));
        mStvStartContract.setClickable(selectedList.size() > 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drug_comparsion;
    }

    @Override
    protected void initData() {
        // There is no null check here, so the caller must send "databean".
        data = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("databean");
        for (SelectMedicineJsonBean.DataBean bean : data) {
            // Editing starts with nothing picked, so delete stays disabled until the user selects
            // something.
            bean.setIsSelect(false);//默认都没有选中
        }
        mAdapter.setData(data);
        //点击全选:switch
        mNavRightText.setOnClickListener(view -> {
            //全选:遍历data全部设为选中
            if (!isCancel) {
                for (SelectMedicineJsonBean.DataBean bean : data) {
                    bean.setIsSelect(true);
                }
                mAdapter.setData(data);
                mStvStartContract.setRadius(DensityUtil.dp2px(this, 22f));
                mStvStartContract.setClickable(true);
                mStvStartContract.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
                mNavRightText.setText("取消");
                mSelectDataBean.addAll(data);//全部选中
                isCancel = true;
            } else {//取消:遍历data全部设为未选中
                for (SelectMedicineJsonBean.DataBean bean : data) {
                    bean.setIsSelect(false);
                }
                mAdapter.setData(data);
                mStvStartContract.setClickable(false);
                mStvStartContract.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_f5a5b9));
                mNavRightText.setText("全选");
                // removeAll drops every matching entry, so the selection loses all items of data
                // even if addAll added some twice.
                mSelectDataBean.removeAll(data);//全部不选中
                isCancel = false;

            }
        });
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.durg_medicine);
        // The handler given here is empty; initData attaches the real toggle.
        titleBar.setNavRightText("全选", R.id.right, view1 -> {


        });
        mNavRightText = titleBar.getNavRightText(R.id.right);

    }

    @Override
    protected void initView() {
        mStvAddMedicine = (ShapeTextView) findViewById(R.id.stv_add_medicine);
        mStvStartContract = (ShapeTextView) findViewById(R.id.stv_start_contract);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        // The shared layout's start button is reused for delete and the add button is hidden.
        mStvStartContract.setText("删除");
        mStvAddMedicine.setVisibility(View.GONE);

        data = new ArrayList<>();
        mAdapter = new DrugComparsionAdapter(this, data);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setOnDrugSelectClick((isSelected, selectedList) -> {//全选取消事件回调
            // 判断是选中还是取消
            mSelectDataBean = selectedList;
            updateButtonStyle(selectedList);
        });
        mStvStartContract.setOnClickListener(view -> {//删除
            // Removes every selected item and shows the rest, e.g. five items with two picked
            // leave three, and the flag makes sure they are returned on exit.
            data.removeAll(mSelectDataBean);
            mAdapter.setData(data);
            isDataChanage = true;
            mStvStartContract.setClickable(false);
            mStvStartContract.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_f5a5b9));
        });

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void navLeftOnclick(View v) {
        // Without a delete no result is set, so the caller gets the default cancelled result and
        // keeps its list.
        if (isDataChanage) {
            Intent intent = new Intent();
            intent.putExtra(fromEdit, data);
            setResult(Activity.RESULT_OK, intent);
        }
        super.navLeftOnclick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a delete, back sets the result, finishes and returns true to consume the key;
        // otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDataChanage) {
            Intent intent = new Intent();
            intent.putExtra(fromEdit, data);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

}
