/*
 * Binds contact cards on the homepage, where each item's identity value chooses which group of
 * rows appears on the card. The card's background comes from a colour resource passed in at
 * construction. Each bind first sets visibility for all rows, then fills every text field,
 * including those in hidden rows. Specialty entries are joined into a single line by a private
 * helper. Hospital level and organisation type are also hidden when their text is empty.
 */
package com.fentedor.mediclientcbd.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;

import java.util.List;

public class ContactsInfoAdapter extends BaseRecyclerViewAdapter<HomepageInfoData> {
    /**
     * Colour resource id, not a colour value: each bind resolves it through ContextCompat.getColor
     * against the adapter's context.
     */
    private int bgColor;

    public ContactsInfoAdapter(Context context, List<HomepageInfoData> list,int backgroundColor) {
        super(context, R.layout.item_contacts_info, list);
        this.bgColor = backgroundColor;
    }

    /**
     * Joins the specialty names in list order with "、" between them and none after the last. For
     * example, names A, B and C give "A、B、C". A null or empty list gives an empty string, so the
     * specialty text is cleared rather than left over from a recycled row.
     */
    private String setSpecialtyInfo(List<SpecialtyData> specialty) {
        String text = "";
        if (specialty != null && specialty.size() > 0) {
            for (int i = 0; i < specialty.size(); i++) {
                text = text + specialty.get(i).getName();
                if (i < specialty.size() - 1) {
                    text = text + "、";
                }
            }
        }
        return text;
    }

    @Override
    public void convert(BaseViewHolder holder, HomepageInfoData item, int position) {
        LinearLayout linParent = holder.getView(R.id.lin_parent);
        CircleImageView ivPortrait = holder.getView(R.id.iv_portrait);
        TextView tvName = holder.getView(R.id.tv_name);
        //科室
        LinearLayout linDepartment = holder.getView(R.id.lin_department);
        TextView tvDepartment = holder.getView(R.id.tv_department);
        TextView tvRole = holder.getView(R.id.tv_role);
        //医院
        LinearLayout linHospital = holder.getView(R.id.lin_hospital);
        TextView tvHospital = holder.getView(R.id.tv_hospital);
        ShapeTextView tvHospitalLevel = holder.getView(R.id.tv_hospital_level);
        //擅长描述
        LinearLayout linSpecialty = holder.getView(R.id.lin_specialty);
        TextView tvSpecialty = holder.getView(R.id.tv_specialty);

        //友链
        LinearLayout linFriendLinkParent = holder.getView(R.id.lin_role_parent);
        TextView tvFriendLinkParent = holder.getView(R.id.tv_role_paren);
        //公司企业
        LinearLayout linCompany = holder.getView(R.id.lin_company);
        TextView tvCompany = holder.getView(R.id.tv_company);
        //地址
        TextView tvAddress = holder.getView(R.id.tv_address);
        //机构类型
        ShapeTextView tvOrgType = holder.getView(R.id.tv_org_type);

        // Identity 1 shows the department, hospital and specialty rows, identity 0 shows the
        // role-parent and company rows, and identity 2 shows the address and organisation type.
        // Any other value hides all seven. Every bind sets each row explicitly because views are
        // recycled between items of different identities.
        linDepartment.setVisibility(item.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        linHospital.setVisibility(item.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        linSpecialty.setVisibility(item.getIdentity() == 1 ? View.VISIBLE : View.GONE);
        linFriendLinkParent.setVisibility(item.getIdentity() == 0 ? View.VISIBLE : View.GONE);
        linCompany.setVisibility(item.getIdentity() == 0 ? View.VISIBLE : View.GONE);
        tvAddress.setVisibility(item.getIdentity() == 2 ? View.VISIBLE : View.GONE);
        tvOrgType.setVisibility(item.getIdentity() == 2 ? View.VISIBLE : View.GONE);
        // Set on every bind, so a recycled row never keeps another adapter's or item's background.
        linParent.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
        ImageLoader.getInstance().loadImage(mContext, item.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
        tvName.setText(item.getName());
        tvRole.setText(item.getRole());
        tvDepartment.setText(item.getDepartment());
        tvHospital.setText(item.getHospital());
        // The level badge is hidden on empty text even when the hospital row is visible, and it is
        // re-shown when the next bound item has a level.
        if (!StringUtil.isEmpty(item.getHospitalLevel())) {
            tvHospitalLevel.setVisibility(View.VISIBLE);
            tvHospitalLevel.setText(item.getHospitalLevel());
        } else {
            tvHospitalLevel.setVisibility(View.GONE);
        }

        tvSpecialty.setText(setSpecialtyInfo(item.getSpecialty()));

        tvFriendLinkParent.setText(item.getRoleParent());
        // The company row is filled from the hospital field, the same value as the hospital row.
        tvCompany.setText(item.getHospital());
        tvAddress.setText(item.getAddress());
        // The org-type badge was already shown only for identity 2; here an empty type hides it
        // again. A non-empty type only sets the text and keeps the identity-based visibility.
        if (!StringUtil.isEmpty(item.getOrganizationType())) {
            tvOrgType.setText(item.getOrganizationType());
        } else {
            tvOrgType.setVisibility(View.GONE);
        }

    }

}
