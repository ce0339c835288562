/*
 * Shows a comparison of the medicines passed in under SELECT_DATA in two lists, mRecyclerView and
 * mRvbasicInfo, whose adapters are fed the same list of beans and which scroll together. The list
 * can be replaced by an activity result or an RxBus event. Each replacement rebuilds both
 * adapters, reattaches the close handler and redraws the total label. Closing a medicine removes
 * it from the shared list and updates both adapters.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.AddDrugComparsionEvent;
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity;
import com.fentedor.mediclientcbd.ui.medicine.adapter.StartDrugComparsionContentAdapter;
import com.fentedor.mediclientcbd.ui.medicine.adapter.StartDrugComparsionMedicialAdapter;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.zallalio.common.res.widget.ShapeTextView;

import compare.CompareDrugTracker;

import java.util.ArrayList;

public class StartDrugComparsionActivity extends BaseSimpleSwipeActivity {
    private RecyclerView mRecyclerView, mRvbasicInfo;
    /**
     * Request code that onActivityResult checks before accepting a replacement list.
     */
    public static final int COMPARE_CODE = 10002;
    private TextView mTvTotalMedicial;
    private StartDrugComparsionMedicialAdapter mDrugComparsionAdapter;
    private StartDrugComparsionContentAdapter mAdapter;
    private ShapeTextView mTvBasicInfo;
    private ArrayList<SelectMedicineJsonBean.DataBean> mSelectDataBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start_drug_comparsion;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("对比药物");
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        RxBus.getDefault().register(this);
        mSelectDataBean = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("SELECT_DATA");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_BE3468));
        SpannableString spannableString = new SpannableString("共" + mSelectDataBean.size() + "款药品");
        // For 12 medicines the text is 共12款药品, six characters long, so the span from index 1 to
        // length minus 3 colours just the digits 12.
        spannableString.setSpan(foregroundColorSpan, 1, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTotalMedicial.setText(spannableString);
        mDrugComparsionAdapter = new StartDrugComparsionMedicialAdapter(this, mSelectDataBean);
        mRecyclerView.setAdapter(mDrugComparsionAdapter);

        mAdapter = new StartDrugComparsionContentAdapter(this, mSelectDataBean);
        mRvbasicInfo.setAdapter(mAdapter);
        //实现两个recyclerview同步滑动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Forwards movement only while this list is itself scrolling. scrollBy on the
                // other list does not put that list into a scrolling state, so its listener does
                // not send the movement back.
                if (recyclerView.getScrollState() != 0)
                    mRvbasicInfo.scrollBy(dx, dy);
            }
        });

        mRvbasicInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Mirror of the listener above, in the opposite direction.
                if (recyclerView.getScrollState() != 0)
                    mRecyclerView.scrollBy(dx, dy);
            }
        });
        setCloseHandler();
    }


    @Override
    protected void initView() {
        mTvTotalMedicial = findViewById(R.id.tv_total_medicial);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mTvBasicInfo = findViewById(R.id.tv_basic_info);
        mRvbasicInfo = findViewById(R.id.rv_basic_info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces the current one outright, and both adapters are rebuilt from
        // it.
        if (resultCode == RESULT_OK && requestCode == COMPARE_CODE) {
            mSelectDataBean = (ArrayList<SelectMedicineJsonBean.DataBean>) data.getSerializableExtra("compareMedicineList");
            mAdapter = new StartDrugComparsionContentAdapter(this, mSelectDataBean);
            mRvbasicInfo.setAdapter(mAdapter);
            mDrugComparsionAdapter = new StartDrugComparsionMedicialAdapter(this, mSelectDataBean);
            mRecyclerView.setAdapter(mDrugComparsionAdapter);
            setCloseHandler();
            updateData();
        }
    }

    /**
     * The close listener belongs to the current drug adapter instance, so it is reattached after
     * every rebuild. On close, the bean is reported to CompareDrugTracker before it leaves the
     * shared list; then both adapters get the shortened list and the label is redrawn.
     */
    private void setCloseHandler() {
        mDrugComparsionAdapter.setOnItemCloseClick((position, dataBean) -> {
            CompareDrugTracker.onDrugRemoved(mSelectDataBean.get(position));
            mSelectDataBean.remove(mSelectDataBean.get(position));
            mAdapter.setData(mSelectDataBean);
            mDrugComparsionAdapter.setData(mSelectDataBean);
            updateData();
        });
    }

    /**
     * Unregisters from RxBus, pairing with the register call in initData.
     */
    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Redraws the total label from the current list size, using the same span rule as initData,
     * then calls setCount(1) on the drug adapter.
     */
    private void updateData() {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_BE3468));
        SpannableString spannableString = new SpannableString("共" + mSelectDataBean.size() + "款药品");
        spannableString.setSpan(foregroundColorSpan, 1, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTotalMedicial.setText(spannableString);
        mDrugComparsionAdapter.setCount(1);
    }


    /**
     * Events tagged ADD_DRUG_COMPARSION_EVENT that carry a non-null list replace the compared
     * medicines in the same way as a returned result. Events without a list are ignored.
     */
    @Subscribe(tags = {@Tag("ADD_DRUG_COMPARSION_EVENT")})
    public void onEvent(AddDrugComparsionEvent event) {
        if (event.getDataBeans() != null) {
            mSelectDataBean = event.getDataBeans();
            mAdapter = new StartDrugComparsionContentAdapter(this, mSelectDataBean);
            mRvbasicInfo.setAdapter(mAdapter);
            mDrugComparsionAdapter = new StartDrugComparsionMedicialAdapter(this, mSelectDataBean);
            mRecyclerView.setAdapter(mDrugComparsionAdapter);
            setCloseHandler();
            updateData();
        }
    }


}
