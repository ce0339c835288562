/*
 * Fills each row of a meeting list with one MeetingListData item. The base adapter inflates the
 * item layout given in the constructor and calls convert for every bound position. Name, time and
 * title are set as text, the portrait and cover image go through the shared ImageLoader with
 * default drawables, and a status label appears only for items that ask for it.
 */
package com.fentedor.mediclientcbd.ui.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.meeting.MeetingListData;

import java.util.List;

public class LearningMeetingListAdapter extends BaseRecyclerViewAdapter<MeetingListData> {


    public LearningMeetingListAdapter(Context context, List<MeetingListData> list) {
        super(context, R.layout.item_learning_meeting_list_layout, list);
    }

    @Override
    public void convert(BaseViewHolder holer, MeetingListData data, int position) {

        //名字
        holer.setText(R.id.tv_realname, data.getRealname());
        //时间
        holer.setText(R.id.tv_date, data.getShowTime());
        //标题
        holer.setText(R.id.tv_title, data.getTitle());
        //头像
        CircleImageView iv_headpic = (CircleImageView) holer.getView(R.id.iv_portrait);
        // The default portrait drawable is passed along with the URL as the image to use by
        // default.
        ImageLoader.getInstance().loadImage(context, data
                .getPortrait(), iv_headpic, R.drawable.ic_default_portrait);

        ImageView ivImage = (RoundedImageView) holer.getView(R.id.iv_image);
        // Lets the image view resize its bounds to keep the loaded picture's aspect ratio.
        ivImage.setAdjustViewBounds(true);
        ImageLoader.getInstance().loadImage(context,
                data.getIcon(), ivImage, R.drawable.ic_list_default_image);

        ShapeTextView label = (ShapeTextView) holer.getView(R.id.tv_label);
        // Both branches set visibility because row views are reused, so a label shown for one item
        // would otherwise stay visible on the next.
        if (data.isHasStatusBtn()) {
            label.setVisibility(View.VISIBLE);
            label.setText(data.getStatus());
            // A non-empty color must be text that Color.parseColor accepts, such as #RRGGBB, or it
            // throws.
            if(!StringUtil.isEmpty(data.getStatusColor())) {
                label.setNormalBackgroundColor(Color.parseColor(data.getStatusColor()));
            }
        } else {
            label.setVisibility(View.GONE);
        }

    }
}
