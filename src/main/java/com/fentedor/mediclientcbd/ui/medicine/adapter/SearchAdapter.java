/*
 * Shows search results and adds a tapped result to the shared drug-comparison list, unless a drug
 * with the same id is already in it. When a drug is added, the list is posted on RxBus under
 * ADD_DRUG_COMPARSION_EVENT, then the hosting Activity is given RESULT_OK and closed. mContext
 * must be that Activity, or the casts fail.
 */
package com.fentedor.mediclientcbd.ui.medicine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.AddDrugComparsionEvent;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.MoneyUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.evbenor.ui.recyclerview.adapter.BaseAdapter;
import com.evbenor.ui.recyclerview.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter<SelectMedicineJsonBean.DataBean> {
    /**
     * The caller's list, changed in place. Adding to it here also changes what the caller sees.
     */
    ArrayList<SelectMedicineJsonBean.DataBean> mResultList;

    public SearchAdapter(Context context, List<SelectMedicineJsonBean.DataBean> mDatas, ArrayList<SelectMedicineJsonBean.DataBean> resultList) {
        super(context, mDatas, R.layout.item_search_medicine);
        mResultList = resultList;
    }

    @Override
    public void convert(ViewHolder holder, SelectMedicineJsonBean.DataBean bean) {
        ImageLoader.getInstance().loadImage(mContext, bean.getIcon(), ((ImageView) holder.getView(R.id.iv_icon)), R.drawable.ic_default_image);
        holder.setText(R.id.tv_field1, bean.getTitleDisplay());
        holder.setText(R.id.tv_field2, "厂家：" + bean.getManufacturer());
        holder.setText(R.id.tv_field3, "剂型：" + bean.getDosageForm());

        SpannableString spannableBuilder = new SpannableString("单价：" + "￥" + MoneyUtil.getMoney(bean.getPrice()));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CD1818"));
        spannableBuilder.setSpan(colorSpan, 3, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14));
        spannableBuilder.setSpan(absoluteSizeSpan, 4, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_field4, spannableBuilder);
        // Duplicates are found by id, not by object, so a separate copy of a drug already in the
        // list is still refused.
        holder.setOnClickListener(view -> {
            for (SelectMedicineJsonBean.DataBean dataBean:mResultList){
                if(dataBean.getId().equals(bean.getId())){
                    // The screen stays open and nothing is posted.
                    ToastUtil.normal("当前已经添加到对比队列中");
                    return;
                }
            }
            // The flag is set before posting, so when DrugComparsionAdapter binds this bean it
            // shows it as checked and adds it to its selection.
            bean.setIsSelect(true);
            mResultList.add(bean);
            // The event carries the same list object, with the new drug added at its end.
            RxBus.getDefault().post("ADD_DRUG_COMPARSION_EVENT", new AddDrugComparsionEvent(mResultList));
            ((Activity) mContext).setResult(Activity.RESULT_OK);
            ((Activity) mContext).finish();
        });
    }
}
