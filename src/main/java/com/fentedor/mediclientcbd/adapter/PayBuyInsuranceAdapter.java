/*
 * Lists insurance options and keeps each option's selection on its InsuranceBean. convert fills
 * the name and price, hides the divider on the last row and shows a checked, unchecked or free
 * icon. Tapping the icon toggles the bean's selection, reports the selected ids to ChBoxCallBack
 * through getSelectInsurance and redraws the list. Tapping the name opens the bean's H5 URL
 * through Routers when it is not empty.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.InsuranceBean;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayBuyInsuranceAdapter extends EnhancedQuickAdapter<InsuranceBean> {
    private Context mContext;
    private ChBoxCallBack mCallBack;

    public PayBuyInsuranceAdapter(Context context, List<InsuranceBean> data) {
        super(context, data, R.layout.insurance_item);
        mContext = context;
    }

    @Override
    protected void convert(AdapterHelper helper, InsuranceBean item,boolean itemChanged) {
        // The click listeners below capture this bean, fetched by position from the adapter's
        // data.
        final InsuranceBean insuranceBean = this.getData().get(helper.getPosition());
        View line = helper.getView(R.id.line);
        final ImageView ivSelect = (ImageView) helper.getView(R.id.ivSelect);
        final TextView tvInsurance = (TextView) helper.getView(R.id.tvInsurance);
        tvInsurance.setText(item.getInsuranceName());
        // The amount is shown with a fixed unit suffix, e.g. 30 becomes "30元".
        helper.setText(R.id.tvInsurancePrice, item.getInsuranceAmount() + "元");

        // Only the last row hides its divider, e.g. with 3 items only position 2.
        if (this.getData().size() - 1 == helper.getPosition()) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Without a checkbox the same view shows the free-insurance icon; the toggle listener
        // below is attached in both cases.
        if(item.isShowCheckbox()){
            ivSelect.setVisibility(View.VISIBLE);
            if(insuranceBean.isSelect()){
                ivSelect.setImageResource(R.drawable.btn_choice1);
            }else{
                ivSelect.setImageResource(R.drawable.btn_choice_hollow);
            }
        }else{
            ivSelect.setImageResource(R.drawable.ic_free_insurance);
        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(insuranceBean.isSelect()){
                    insuranceBean.setSelect(false);
                }else{
                    insuranceBean.setSelect(true);
                }
                // Reports the new selection before the redraw, so the callback sees the state the
                // list is about to show.
                getSelectInsurance();
                PayBuyInsuranceAdapter.this.notifyDataSetChanged();
            }
        });
        tvInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(insuranceBean.getH5Url()))goInsuranceDetail(insuranceBean.getH5Url());
            }
        });
    }

    /**
     * Optional; without a callback, taps still toggle selection, but nothing is reported.
     */
    public void setChBoxCallBack(ChBoxCallBack callBack){
        mCallBack = callBack;
    }

    /**
     * Collects the ids of beans whose isSelect() is true and joins them with
     * StringUtils.listToString. The callback fires even when nothing is selected.
     */
    public void getSelectInsurance(){
        ArrayList<String> tempStrList = new ArrayList<>();
        for(int i = 0; i < this.getData().size();i++){
            if(this.getData().get(i).isSelect()){
                tempStrList.add(this.getData().get(i).getId()+"");
            }
        }
        if(mCallBack!=null){
            mCallBack.click(StringUtils.listToString(tempStrList));
        }
    }

    private void goInsuranceDetail(String url){
        Routers.open(mContext,url);
    }

    /**
     * Receives the selected ids already joined into one string by getSelectInsurance.
     */
    public interface  ChBoxCallBack{
        void  click(String selectInsuranceIds);
    }
}
