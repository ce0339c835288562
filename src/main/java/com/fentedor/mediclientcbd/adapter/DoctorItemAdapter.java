/*
 * Binds doctors to doc_infor_item rows: avatar, name, hospital, status icon, star tag, specialty,
 * a fixed general-practice label and title. A sign button is shown only when the stored login flag
 * is true. Its text carries the contract count, and its colour and icon follow the sign status.
 * The adapter itself listens for sign-button clicks; it stores each row's position in the button's
 * tag and passes the clicked view to the callback given at construction.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

/**
 * 医生信息item
 */

public class DoctorItemAdapter extends BaseRecyclerViewAdapter<DoctorData> implements View.OnClickListener {

    private CallBack mCallBack;

    public DoctorItemAdapter(RecyclerView recyclerView, List<DoctorData> data, Context context, CallBack callBack) {
        // This base constructor takes no context, so the inherited context field is set here;
        // convert needs it for resources and preferences.
        super(recyclerView, data, R.layout.doc_infor_item);
        this.context = context;
        mCallBack = callBack;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, DoctorData item, int position, boolean isScrolling) {
        CircleImageView ivIcon = (CircleImageView) helper.getItemView().findViewById(R.id.ivIcon);
        ImageView ivIsService = (ImageView) helper.getItemView().findViewById(R.id.ivIsService);
        ImageView ivSignGift = (ImageView) helper.getItemView().findViewById(R.id.ivSignGift);
        TextView tvStar = (TextView) helper.getItemView().findViewById(R.id.tvStar);
        TextView tvName = (TextView) helper.getItemView().findViewById(R.id.tvName);
        TextView tvDocType = (TextView) helper.getItemView().findViewById(R.id.tvDocType);
        TextView tvSign = (TextView) helper.getItemView().findViewById(R.id.tvSign);
        TextView tvDocTitle = (TextView) helper.getItemView().findViewById(R.id.tvDocTitle);
        TextView tvBeGood = (TextView) helper.getItemView().findViewById(R.id.tvBeGood);
        TextView tvAddress = (TextView) helper.getItemView().findViewById(R.id.tvAddress);
        ImageLoaderHelper.displayImage(item.getPortrait(), ivIcon,
                R.drawable.bg_touxiang);

        tvName.setText(item.getRealname());
        tvAddress.setText(item.getHospitalName());
        if (item.getJoinStatus() == 0) {
            ivSignGift.setVisibility(View.GONE);
        } else if (item.getJoinStatus() == 1) {
            ivSignGift.setVisibility(View.VISIBLE);
        }
        // Both branches set the icon so a recycled row never keeps the previous doctor's status.
        if (item.isInService()) {//工作中
            ivIsService.setImageResource(R.drawable.ic_status_work);
        } else {
            ivIsService.setImageResource(R.drawable.ic_status_rest);
        }

        if(item.isStar()) {//是否推荐
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.GONE);
        }

        ivSignGift.setVisibility(View.GONE);

        // A null specialty prints as the text null after the label.
        tvBeGood.setText("擅长：" + item.getSpecial());//擅长
        tvDocType.setText("全科"); //                医生类型
        tvSign.setVisibility(View.VISIBLE);
        tvSign.setOnClickListener(this);
        // The boxed position in the tag lets the callback find which row's button was clicked.
        tvSign.setTag(position);
        tvDocTitle.setText(item.getTitleType());
        // The login flag is read on every bind with false as the default, so a login change shows
        // on the next refresh.
        boolean logId = (Boolean) SPUtils.readTempData(context, "IsLogin", false);
        if (logId) {
            tvSign.setVisibility(View.VISIBLE);
            // For example, status 0 with 5 contracts shows "签约(5)" in pink with the sign icon, and
            // status 1 shows "已签约(5)" in grey. Any other status leaves the text and style from the
            // row's previous binding.
            if (item.getSignStatus() == 0) {//未签约
                tvSign.setText("签约(" + item.getCountContracts() + ")");
                tvSign.setTextColor(context.getResources().getColor(R.color.pink));
                Drawable tvSignDrawable;
                tvSignDrawable = context.getResources().getDrawable(R.drawable.icon_sign_item_svg);
                tvSign.setCompoundDrawablesWithIntrinsicBounds(tvSignDrawable, null, null, null);
            } else if (item.getSignStatus() == 1) {//已签约
                tvSign.setText("已签约(" + item.getCountContracts() + ")");
                tvSign.setTextColor(context.getResources().getColor(R.color.color_B3_9B9B9B));
                Drawable tvSignDrawable;
                tvSignDrawable = context.getResources().getDrawable(R.drawable.icon_change_sign_svg);
                tvSign.setCompoundDrawablesWithIntrinsicBounds(tvSignDrawable, null, null, null);
            }
        } else {
            // Logged out, the button is hidden, overriding the earlier VISIBLE.
            tvSign.setVisibility(View.GONE);
        }


    }

    /**
     * Receives clicks only from sign buttons; without a callback the click is ignored.
     */
    @Override
    public void onClick(View v) {
        if(mCallBack != null) {
            mCallBack.click(v);
        }
    }

    /**
     * click receives the sign view itself; its tag holds the row position as an Integer.
     */
    public interface CallBack {
        void click(View v);
    }
}
