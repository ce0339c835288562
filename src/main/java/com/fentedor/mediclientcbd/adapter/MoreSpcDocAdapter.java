/*
 * Binds doctor records into doc_infor_item rows for a doctor list. Portrait, name, hospital,
 * service state, star mark and specialty come from the item, and the gift icon and sign button end
 * up hidden on every row. The title line shows the department for specialists and is hidden for
 * other doctor types. Each convert call looks up the row's views again and stores them in instance
 * fields, so those fields hold only the views of the row bound last.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class MoreSpcDocAdapter extends BaseRecyclerViewAdapter<RcoDocBean> {

    /**
     * These fields are rewritten on every convert call and are not tied to any one row; only
     * convert reads them.
     */
    private CircleImageView ivIcon;
    private ImageView ivIsService;//判断是否处于服务中
    private ImageView ivSignGift;//髙签有礼图标
    private TextView tvStar;//加星医生图标
    private TextView tvName;
    private TextView tvDocType;//医生科类型（如专科、全科）
    private TextView tvSign;//签约医生
    private TextView tvDocTitle;
    private TextView tvBeGood;//医生职业领域
    private TextView tvAddress;//医院名称

    /**
     * Kept in this class because the base constructor called here is given no context; convert
     * uses it nowhere else but this adapter's own field.
     */
    private Context context;

    public MoreSpcDocAdapter(RecyclerView recyclerView, List<RcoDocBean> data, Context context) {
        super(recyclerView, data, R.layout.doc_infor_item);
        this.context = context;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, RcoDocBean item, int position, boolean isScrolling) {
        ivIcon = helper.getItemView().findViewById(R.id.ivIcon);
        ivIsService = helper.getItemView().findViewById(R.id.ivIsService);//判断是否处于服务中
        ivSignGift = helper.getItemView().findViewById(R.id.ivSignGift);//髙签有礼图标
        tvStar = helper.getItemView().findViewById(R.id.tvStar);//加星医生图标
        tvName = helper.getItemView().findViewById(R.id.tvName);
        tvDocType = helper.getItemView().findViewById(R.id.tvDocType);//医生类型（专科、全科）
        tvSign = helper.getItemView().findViewById(R.id.tvSign);//签约医生
        tvDocTitle = helper.getItemView().findViewById(R.id.tvDocTitle);
        tvBeGood = helper.getItemView().findViewById(R.id.tvBeGood);//医生职业领域
        tvAddress = helper.getItemView().findViewById(R.id.tvAddress);//医院名称

        ImageLoaderHelper.displayImage(item.getPortrait(), ivIcon, R.drawable.bg_touxiang);
        tvName.setText(item.getRealname());
        tvAddress.setText(item.getHospitalName());

        // For specialists this text is replaced by the department name below, and for other types
        // the view is hidden. In neither case does the title type stay visible.
        tvDocTitle.setText(item.getTitleType());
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

        tvBeGood.setText("擅长：" + item.getSpecial());
        // Only an exact match on 专科医生 selects the specialist labels; every other type is treated
        // as 全科.
        if (item.getDoctorType().equals("专科医生")) {
            tvDocType.setText("专科");
            tvSign.setVisibility(View.GONE);
            // Visibility is set in both branches because rows are reused. A specialist bound into
            // a view last used for a general doctor must show the title line again.
            tvDocTitle.setVisibility(View.VISIBLE);
            tvDocTitle.setText(item.getDepartmentName());
        } else {
            tvDocType.setText("全科");
            tvSign.setVisibility(View.VISIBLE);
            tvDocTitle.setVisibility(View.GONE);
        }
        //签约栏始终隐藏
        tvSign.setVisibility(View.GONE);
    }

}
