/*
 * Shows the medicines picked for comparison and lets the user select some, open the comparison,
 * add more or edit the list. The list in data comes in under the "medicalCompare" extra. It goes
 * to DrugEditActivity under "databean" and comes back as "fromEdit" in onActivityResult, or it is
 * replaced whole by an RxBus "ADD_DRUG_COMPARSION_EVENT". mSelectDataBean holds the current
 * selection, fed by the adapter's select callback, and updateButtonStyle keeps the start button in
 * step with it. initData uses the adapter built in initView, so initView has to run first.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.AddDrugComparsionEvent;
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity;
import com.fentedor.mediclientcbd.ui.medicine.adapter.DrugComparsionAdapter;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.zallalio.common.res.widget.ShapeTextView;

import java.util.ArrayList;

import util.DensityUtil;

public class DrugComparisonActivity extends BaseSimpleSwipeActivity {


    /**
     * Extra key under which the selected beans are passed to StartDrugComparsionActivity.
     */
    public static final String SELECT_DATA = "SELECT_DATA";
    /**
     * 编辑的requestCode, 添加的requestCode
     */
    private static final int EDIT_CODE = 10001, COMPARE_CODE = 10002;
    /**
     * The full list shown by the adapter. It is reassigned, not changed in place, after an edit
     * result or a bus event, so later extras and the destroy post carry the newest list.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> data = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private DrugComparsionAdapter mAdapter;
    private ShapeTextView mStvAddMedicine, mStvStartContract;

    /**
     * Beans sent to the comparison screen. Null until initData finds a non-empty list, the adapter
     * reports a selection, or an edit result or bus event arrives; it is then often the same list
     * object as data.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> mSelectDataBean;
    boolean isEdit = true;


    /**
     * A non-empty list makes the start button rounded to 22dp, coloured color_BE3468 and
     * clickable. An empty one colours it color_f5a5b9 and blocks clicks, e.g. deselecting the last
     * of two items disables it.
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
        // A null extra, as on a first entry with nothing picked, is swapped for an empty list so
        // the loop and setData below never see null.
        data = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("medicalCompare");
        if (data == null) {//处理第一次进入没数据的情况
            data = new ArrayList<>();
        }
        // Every incoming medicine starts selected and the same list becomes the selection, so the
        // start button is enabled at once. With an empty list the button keeps its layout style.
        if (data.size() > 0) {//如果有值默认对这些数据设置isSelected 为true
            for (SelectMedicineJsonBean.DataBean bean : data) {
                bean.setIsSelect(true);
            }
            mSelectDataBean = data;
            updateButtonStyle(mSelectDataBean);
        }
        // mAdapter must already exist here; initView created it with a separate empty list, which
        // this call replaces.
        mAdapter.setData(data);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.durg_medicine);//药品对比
        // Sends the whole list, not just the selection, so the edit screen can delete from it; the
        // result returns in onActivityResult under EDIT_CODE.
        titleBar.setNavRightText("编辑", R.id.right, view1 -> {
            //跳转到编辑界面
            Intent intent = new Intent(DrugComparisonActivity.this, DrugEditActivity.class);
            intent.putExtra("databean", data);
            startActivityForResult(intent, EDIT_CODE);
        });
    }

    @Override
    protected void initView() {
        // Needed for the "ADD_DRUG_COMPARSION_EVENT" subscriber below; onDestroy unregisters.
        RxBus.getDefault().register(this);
        mStvAddMedicine = (ShapeTextView) findViewById(R.id.stv_add_medicine);
        mStvStartContract = (ShapeTextView) findViewById(R.id.stv_start_contract);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        data = new ArrayList<>();
        mAdapter = new DrugComparsionAdapter(this, data);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports the full current selection on each toggle, and it replaces
        // mSelectDataBean rather than being merged into it.
        mAdapter.setOnDrugSelectClick((isSelected, selectedList) -> {//全选取消事件回调
            // 判断是选中还是取消
            mSelectDataBean = selectedList;
            updateButtonStyle(selectedList);
        });
        mStvStartContract.setOnClickListener(view -> {//开始对比
            Intent intent = new Intent(DrugComparisonActivity.this, StartDrugComparsionActivity.class);
            intent.putExtra(SELECT_DATA, mSelectDataBean);
            startActivity(intent);
        });

        // Passes the current list to the picker. onActivityResult does nothing for COMPARE_CODE
        // results.
        mStvAddMedicine.setOnClickListener(view -> {//添加药品
            Intent intent = new Intent(DrugComparisonActivity.this, CompareMedicineListActivity.class);
            intent.putExtra("medicalCompare", data);
            startActivityForResult(intent, COMPARE_CODE);
        });
    }

    @Override
    protected View getTargetView() {
        return null;
    }
//刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter data shadows the field, hence this.data below. Only an OK result from the
        // edit screen is used; DrugEditActivity sets none when nothing was deleted, so the list
        // stays as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == EDIT_CODE) {//编辑
            ArrayList<SelectMedicineJsonBean.DataBean> fromEdit = (ArrayList<SelectMedicineJsonBean.DataBean>) data.getSerializableExtra("fromEdit");
            // Every item left after the edit is reselected and becomes both the list and the
            // selection, e.g. three items with one deleted leave two selected items and an enabled
            // button.
            for (SelectMedicineJsonBean.DataBean bean : fromEdit) {
                bean.setIsSelect(true);
            }
            this.data = fromEdit;

            mSelectDataBean = this.data;//同步 新加入的数据
            mAdapter.setData(mSelectDataBean);
            updateButtonStyle(mSelectDataBean);

        }

    }

    //界面关闭 发送消息 list 数据 ,
    @Override
    protected void onDestroy() {
        // Posts the final list, with edits and additions, on the "EVENT_UPDATE_MEDICINE_PK_LIST"
        // tag before dropping this activity's own subscription.
        RxBus.getDefault().post("EVENT_UPDATE_MEDICINE_PK_LIST", data);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {
            @Tag("ADD_DRUG_COMPARSION_EVENT"),
    })
    public void onEvent(AddDrugComparsionEvent event) {
        // A null list in the event leaves everything unchanged; otherwise the incoming list
        // becomes both the list and the selection.
        if (event.getDataBeans() != null) {
            mSelectDataBean = event.getDataBeans();
            data = mSelectDataBean;
            // A new adapter is built instead of calling setData, so the select callback must be
            // attached again; without it, toggles would no longer update the button.
            mAdapter = new DrugComparsionAdapter(this, mSelectDataBean);
            mAdapter.setOnDrugSelectClick((isSelected, selectedList) -> {//全选取消事件回调
                mSelectDataBean = selectedList;
                updateButtonStyle(selectedList);
            });
            //刷新布局
            mRecyclerView.setAdapter(mAdapter);
        }
    }

}
