/*
 * Binds doctor records (RcoDocBean) into doc_infor_item rows. Portrait, name, hospital, service
 * state icon, star mark, specialty and doctor type come from the item, and the sign button's text,
 * color and icon follow the sign status. Whether the sign button shows depends on a login flag
 * read from SPUtils at each bind. The adapter itself is the click listener for every sign button
 * and passes the clicked view to the CallBack given in the constructor. The row position is stored
 * in that view's tag for the callback to read.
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
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class MoreGenDocAdapter extends BaseRecyclerViewAdapter<RcoDocBean> implements View.OnClickListener {

    private CallBack mCallBack;

    public MoreGenDocAdapter(RecyclerView recyclerView, List<RcoDocBean> data, Context context, CallBack callBack) {
        super(recyclerView, data, R.layout.doc_infor_item);
        // The base constructor used here takes no context, so the context field inherited from the
        // base adapter is set right after it. convert reads that field for resources and
        // preferences.
        super.context = context;
        this.mCallBack = callBack;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, RcoDocBean item, int position, boolean isScrolling) {
        CircleImageView ivIcon=helper.getItemView().findViewById(R.id.ivIcon);
        ImageView ivIsService=helper.getItemView().findViewById(R.id.ivIsService);//判断是否处于服务中
        ImageView ivSignGift=helper.getItemView().findViewById(R.id.ivSignGift);//髙签有礼图标
        TextView tvStar=helper.getItemView().findViewById(R.id.tvStar);//加星医生图标
        TextView tvName=helper.getItemView().findViewById(R.id.tvName);
        TextView tvDocType=helper.getItemView().findViewById(R.id.tvDocType);//医生类型（专科、全科）
        TextView tvSign=helper.getItemView().findViewById(R.id.tvSign);//签约医生
        TextView tvDocTitle=helper.getItemView().findViewById(R.id.tvDocTitle);
        TextView tvBeGood=helper.getItemView().findViewById(R.id.tvBeGood);//医生职业领域
        TextView tvAddress=helper.getItemView().findViewById(R.id.tvAddress);//医院名称

        ImageLoaderHelper.displayImage(item.getPortrait(), ivIcon, R.drawable.bg_touxiang);
        tvName.setText(item.getRealname());
        tvAddress.setText(item.getHospitalName());
        // A joinStatus of 0 hides the gift icon and 1 shows it; other values leave the icon as the
        // reused view had it. The unconditional hide after the star check then applies to every
        // row.
        if (item.getJoinStatus().equals(0)){
            ivSignGift.setVisibility(View.GONE);
        } else if (item.getJoinStatus().equals(1)){
            ivSignGift.setVisibility(View.VISIBLE);
        }
        if (item.isInService()) {
            ivIsService.setImageResource(R.drawable.ic_status_work);
        } else {
            ivIsService.setImageResource(R.drawable.ic_status_rest);
        }
        if (item.isIsStar()) {
            tvStar.setVisibility(View.VISIBLE);
        } else {
            tvStar.setVisibility(View.GONE);
        }
        ivSignGift.setVisibility(View.GONE);

        // The specialty is prefixed with the 擅长： label, so a special of "心内科" shows as "擅长：心内科".
        tvBeGood.setText("擅长："+item.getSpecial());
        // Only the exact string 专科医生 counts as a specialist; any other type, including an empty
        // one, is labelled 全科.
        if (item.getDoctorType().equals("专科医生")){
            tvDocType.setText("专科");
            tvSign.setVisibility(View.GONE);
            tvSign.setOnClickListener(this);
            // The position tag lets the shared onClick callback tell which row's sign button was
            // pressed.
            tvSign.setTag(position);
            // Specialists show title and department joined by two spaces, for example "主任医师  内科";
            // general doctors show only the department.
            tvDocTitle.setText(item.getTitleType() + "  " + item.getDepartmentName());
        }else{
            tvDocType.setText("全科");
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setOnClickListener(this);
            tvSign.setTag(position);

            tvDocTitle.setText(item.getDepartmentName());
        }
        //未登录时，隐藏底部签约栏
        Boolean login = (boolean) SPUtils.readTempData(context, "IsLogin", false);
        if (login.equals(true)) {
            tvSign.setVisibility(View.VISIBLE);
            // Status "0" shows the pink sign prompt with the contract count, so a count of 12
            // gives "签约(12)"; status "1" shows the gray signed text. Any other status leaves the
            // text, color and icon from the view's previous binding.
            if (item.getSignStatus().equals("0")) {
                tvSign.setText("签约(" + item.getCountContracts() + ")");
                tvSign.setTextColor(context.getResources().getColor(R.color.pink));
                Drawable selected = context.getResources().getDrawable(R.drawable.icon_sign_item_svg);
                tvSign.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
            } else if (item.getSignStatus().equals("1")) {
                tvSign.setText("已签约(" + item.getCountContracts() + ")");
                tvSign.setTextColor(context.getResources().getColor(R.color.color_B3_9B9B9B));
                Drawable selected = context.getResources().getDrawable(R.drawable.icon_change_sign_svg);
                tvSign.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
            }
        } else {
            tvSign.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // With no callback set, taps on sign buttons do nothing.
        if (mCallBack!=null){
            mCallBack.click(v);
        }
    }

    public interface CallBack{
        void click(View view);
    }
}
