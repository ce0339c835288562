/*
 * Binds rows of the find list in one of three shapes chosen by itemType. Type 2 fills an
 * institution row, type 3 a goods row, and any other value a person row. getItemLayout maps the
 * same type values to layout resources, so the layoutResId given to the constructor and the value
 * given to setItemType must agree, or the ids looked up here will not exist in the inflated view.
 * Person and institution rows open MyHomepageActivity with the row's id when the portrait is
 * tapped.
 */
package com.fentedor.mediclientcbd.ui.found.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.ui.home.contract.FindDocServiceContract;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import java.util.List;

public class FoundListAdapter extends BaseRecyclerViewAdapter<FoundListItemData> {
    private FindDocServiceContract.callback mCallback;
    //类型(2：找机构；3：找药品；其他：找医生、服务)
    private int itemType = 0;
    private String searchStr = "";

    public FoundListAdapter(Context context, int layoutResId, List<FoundListItemData> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FoundListItemData data, int layoutPosition) {
        // itemType is read on every bind, so changing it affects only rows bound afterwards; 0, 1
        // and unknown values all fall to the person row.
        switch (itemType) {
            case 2:
                handleMechanism(helper, data);
                break;
            case 3:
                handleGoods(helper, data);
                break;
            case 0:
            case 1:
            default:
                handlePersonal(helper, data);
                break;
        }
    }

    /**
     * Fills a doctor or service row: portrait, name, doctor type, title, hospital, specialty,
     * distance, plus optional level and star badges.
     */
    private void handlePersonal(BaseViewHolder helper, FoundListItemData data) {
        setSelectClick(helper.getView(R.id.stv_select), data);
        CircleImageView iv_portrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, data.getPortrait(), iv_portrait, R.drawable.ic_default_portrait);
        setPortraitClick(iv_portrait, data);
        helper.setText(R.id.tv_name, data.getRealname());
        helper.setText(R.id.tv_docType, data.getDoctorType());
        helper.setText(R.id.tv_titleType, data.getTitle());
        helper.setText(R.id.tv_hospitalName, data.getHospitalName());
        // setGone(false) removes the level badge when the level is empty; otherwise the badge is
        // shown with the level text.
        if (StringUtil.isEmpty(data.getHospitalLevel())) {
            helper.setGone(R.id.tv_levelType, false);
        } else {
            helper.setGone(R.id.tv_levelType, true);
            helper.setText(R.id.tv_levelType, data.getHospitalLevel());
        }
        helper.setText(R.id.tv_specialty, data.getSpecialty());
        helper.setText(R.id.tv_distance, data.getDistance());
        // The star icon is visible only when getStar is exactly 1.
        if (data.getStar() == 1) {
            helper.setGone(R.id.iv_star, true);
        } else {
            helper.setGone(R.id.iv_star, false);
        }
    }

    /**
     * Institution rows use the hospital name as their title and show the service-nature list as
     * tags instead of doctor details.
     */
    private void handleMechanism(BaseViewHolder helper, FoundListItemData data) {
        CircleImageView iv_portrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, data.getPortrait(), iv_portrait, R.drawable.ic_default_portrait);
        setPortraitClick(iv_portrait, data);
        helper.setText(R.id.tv_name, data.getHospitalName());
        if (StringUtil.isEmpty(data.getHospitalLevel())) {
            helper.setGone(R.id.tv_levelType, false);
        } else {
            helper.setGone(R.id.tv_levelType, true);
            helper.setText(R.id.tv_levelType, data.getHospitalLevel());
        }
        helper.setText(R.id.tv_distance, data.getDistance());
        TagFlowLayout tv_tag = helper.getView(R.id.tv_tag);
        // The tag adapter is attached only when the flow layout has none. Later binds of the same
        // view replace its tags with this item's.
        if (tv_tag.getAdapter() == null) {
            tv_tag.setAdapter(new FoundTagAdapter(data.getNatureOfService()));
        } else {
            tv_tag.getAdapter().replaceAll(data.getNatureOfService());
        }
    }

    /**
     * Goods rows use a plain ImageView with the generic default image and get no portrait click,
     * since setPortraitClick takes a CircleImageView.
     */
    private void handleGoods(BaseViewHolder helper, FoundListItemData data) {
        ImageView iv_portrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, data.getPortrait(), iv_portrait, R.drawable.ic_default_image);
        helper.setText(R.id.tv_name, data.getName());
        helper.setText(R.id.tv_describe, data.getDescription());
        helper.setText(R.id.tv_realname, data.getRealname());
    }

    private void setSelectClick(ShapeTextView stv_select, FoundListItemData data) {
    }

    /**
     * Static so a caller can pick the layout before constructing the adapter. Example: type 2
     * gives the institution layout, type 3 the goods layout, and 0, 1 or 5 the person layout.
     */
    public static int getItemLayout(int type) {
        switch (type) {
            case 2:
                return R.layout.item_found_list_mechanism_layout;//找机构医院
            case 3:
                return R.layout.item_found_list_goods_layout;//找药品商品
            case 0:
            case 1:
            default:
                return R.layout.item_found_list_personal_layout;//找医生服务
        }
    }

    /**
     * Each bind replaces the listener, so a tap always uses the id of the item last bound to that
     * view.
     */
    private void setPortraitClick(CircleImageView civ_portrait, FoundListItemData data) {
        civ_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", data.getId());
                ActivityStartUtil.gotoActivity(context, MyHomepageActivity.class, bundle);
            }
        });

    }

    public void setCallBack(FindDocServiceContract.callback callBack) {
        mCallback = callBack;
    }

    /**
     * Does not refresh the list, so call it before data is bound, with the same type used for
     * getItemLayout.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

}
