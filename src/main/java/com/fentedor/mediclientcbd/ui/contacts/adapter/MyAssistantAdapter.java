/*
 * Binds a simple list of assistant contacts, each with a portrait, a nickname and an optional
 * coloured role badge. Taps on the portrait are registered as child clicks and reported through
 * the base adapter's child click mechanism.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public class MyAssistantAdapter extends BaseRecyclerViewAdapter<ContactsData> {

    public MyAssistantAdapter(Context context, List<ContactsData> data) {
        super(context, R.layout.item_my_assistant, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ContactsData data, int position) {
        CircleImageView portrait = holder.getView(R.id.iv_portrait);
        TextView name = holder.getView(R.id.tv_name);
        ShapeTextView role = holder.getView(R.id.tv_role);
        // Makes portrait taps reach the adapter's item child click listener, with the row's
        // position, rather than being handled here.
        holder.addOnClickListener(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(mContext, data.getPortrait(), portrait, R.drawable.ic_default_portrait);
        name.setText(data.getNickname());
        // The badge is shown only when both a role name and a colour exist, so parseColor is never
        // called with an empty colour. If either is missing, the badge is hidden.
        if (!StringUtil.isEmpty(data.getRoleName()) && !StringUtil.isEmpty(data.getRoleColor())) {
            role.setVisibility(View.VISIBLE);
            role.setText(data.getRoleName());
            role.setNormalBackgroundColor(Color.parseColor(data.getRoleColor()));
        } else {
            role.setVisibility(View.GONE);
        }
    }
}
