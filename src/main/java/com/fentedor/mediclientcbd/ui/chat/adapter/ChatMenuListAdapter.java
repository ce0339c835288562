/*
 * Fills a ListView-style menu of chat plugins, one row per IPluginModule, by putting each plugin's
 * icon resource and title into a shared row layout.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.adapter.listviewBaseAdapter.AdapterHelper;
import com.zallalio.common.adapter.listviewBaseAdapter.BaseCommonAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.im.plugin.IPluginModule;

import java.util.List;

public class ChatMenuListAdapter extends BaseCommonAdapter<IPluginModule> {

    public ChatMenuListAdapter(Context context, List<IPluginModule> datas) {
        // The array holds a single layout, so every row uses the same view type.
        super(context, datas, new int[] {R.layout.item_chat_menu_list_layout});
    }

    @Override
    protected void convert(AdapterHelper holder, IPluginModule item, boolean isScrolling) {
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvText = (TextView) holder.getView(R.id.tv_text);
        // obtainIcon yields a drawable resource id, so it is set directly with setImageResource
        // rather than loaded through an image loader.
        ivImg.setImageResource(item.obtainIcon());
        tvText.setText(item.obtainTile());
    }

}
