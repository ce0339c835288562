/*
 * Binds HomeCategoryContent items to a list row that shows author name, portrait, title, time,
 * optional detail text, one of two cover images, a play icon and a tag label. The category string
 * passed at construction is used only to decide whether the play icon may appear. Every visibility
 * choice is set in both directions on each bind, because a recycled row keeps the state of the
 * item it showed before.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.home.HomeCategoryContent;

import java.util.List;

public class HomeChildDataBaseAdapter extends BaseRecyclerViewAdapter<HomeCategoryContent> {

    private String category;

    public HomeChildDataBaseAdapter(String category,Context context, List<HomeCategoryContent> data) {
        super(context, R.layout.item_home_child_data_base_list_layout, data);
        this.category = category;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeCategoryContent dataBase, int position) {
        holder.setText(R.id.tv_name,dataBase.getMemberName());
        holder.setText(R.id.tv_content,dataBase.getTitle());
        holder.setText(R.id.tv_date,dataBase.getDisplayTime());
        ImageLoader.getInstance().loadImage(context,dataBase.getMemberPortrait(),(ImageView) holder.getView(R.id.iv_head),
                R.drawable.ic_default_image);
        // The detail line is shown only when getDisplayExt is neither null nor empty.
        if (!TextUtils.isEmpty(dataBase.getDisplayExt())) {
            holder.setVisible(R.id.tv_details,true);
            holder.setText(R.id.tv_details,dataBase.getDisplayExt());
        } else {
            holder.setVisible(R.id.tv_details,false);
        }
        // type "3" uses the thumbnail image, other types use the anchor cover
        if (dataBase.getType().equals("3")) {
            ImageLoader.getInstance().loadImage(context,dataBase.getThumbnailUrl(), (ImageView) holder.getView(R.id.ic_image),
                    R.drawable.ic_default_image);
        } else {
            ImageLoader.getInstance().loadImage(context, dataBase.getThumbnailUrl(), (ImageView) holder.getView(R.id.img_anchor_cover),
                    R.drawable.ic_default_image);
        }
        // setGone shows the view when passed true and removes it when passed false. Type "3"
        // therefore shows only ic_image, and every other type shows only img_anchor_cover, which
        // matches the view that was just loaded.
        holder.setGone(R.id.ic_image, dataBase.getType().equals("3"));
        holder.setGone(R.id.img_anchor_cover, !dataBase.getType().equals("3"));
        // The play icon appears only in the "推荐" category and only for type "2" items. A null or
        // empty category hides it.
        holder.setGone(R.id.iv_video_play,!TextUtils.isEmpty(category) && category.equals("推荐") &&
                dataBase.getType().equals("2"));

        boolean isShowTag = false;
        // Checking for empty first keeps a null tag status away from equals. For example, status
        // "1" with empty tag text still hides the label.
        if (!TextUtils.isEmpty(dataBase.getTagStatus())){
            isShowTag = dataBase.getTagStatus().equals("1") && !TextUtils.isEmpty(dataBase.getTagText());
        }
        if (isShowTag){
            holder.setText(R.id.iv_video_flag,dataBase.getTagText());
        }
        holder.setGone(R.id.iv_video_flag,isShowTag);
    }
}
