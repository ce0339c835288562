/*
 * Lists a form's transfer records, one row per person with name, title, time, an optional note and
 * a portrait, and puts a divider between rows.
 */
package com.fentedor.mediclientcbd.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.FormTransferRecordList;

import java.util.List;

public class ReceiverOrTransferInfomationAdapter extends BaseRecyclerViewAdapter<FormTransferRecordList> {

    /**
     * The list given to the constructor, kept so convert can tell which position is last.
     */
    private List<FormTransferRecordList> datas;

    public ReceiverOrTransferInfomationAdapter(Context context, List<FormTransferRecordList> data){
        super(context, R.layout.item_form_person_list, data);
        this.datas = data;

    }

    @Override
    public void convert(BaseViewHolder helper, FormTransferRecordList item, int position) {
        // The divider shows on every row except the last. With three records, rows 0 and 1 show it
        // and row 2 does not.
        helper.setGone(R.id.line, position!=datas.size()-1);
        CircleImageView iv_img = helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_name, item.getTransferUserName());
        helper.setText(R.id.tv_type, item.getTransferUserTitle());
        helper.setText(R.id.tv_date, item.getTransferTime());
        // The note is shown when non-empty and hidden otherwise, so a recycled row never keeps an
        // old note.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setGone(R.id.tv_content, false);
        }
        // The portrait uses the default portrait drawable as its placeholder.
        ImageLoader.getInstance().loadImage(context, item.getTransferUserPortrait(), iv_img, R.drawable.ic_default_portrait);

    }
}
