/*
 * Fills the rows of red packet record lists with the name, a short date and the amount. setType
 * selects one of three display modes before the list is shown. The detail mode loads the portrait
 * and shows a lock icon for frozen items. The received mode hides the portrait but keeps the lock
 * icon. The sent mode hides the portrait and shows a claimed label.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.RpRecordData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RpDetailsRecordListAdapter extends BaseRecyclerViewAdapter<RpRecordData> {

    public static final int RPDETAILS=0;
    public static final int REC_REDPACLKET=1;
    public static final int SEND_REDPACKET=2;
    /**
     * Defaults to -1, which matches no case, so until setType is called only the name, date and
     * amount are written.
     */
    private int type=-1;

    public void setType(int type) {
        this.type = type;
    }

    public RpDetailsRecordListAdapter(Context context, List<RpRecordData> data) {
        super(context, R.layout.item_rpdetails_record_list_layout, data);
    }

    /**
     * Returns an empty string for empty input. Otherwise it parses the time with DateUtil and
     * renders month-day hour:minute with the year dropped, using a new formatter on each call.
     */
    private  String getDate(String time){
        String formatDate="";
        if (!StringUtil.isEmpty(time)){
            Date parseDate= DateUtil.getDateTime(time);
            SimpleDateFormat format=new SimpleDateFormat("MM-dd HH:mm");
            formatDate=format.format(parseDate);
        }
         return formatDate;
    }

    @Override
    public void convert(BaseViewHolder helper, RpRecordData item, int position) {
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_date,getDate(item.getTime()));
        helper.setText(R.id.tv_price,item.getAmount());
        // The portrait view is cast to CircleImageView but used through the plain ImageView type.
        ImageView ivPortrait= (CircleImageView) helper.getView(R.id.iv_portrait);
        ImageView icLock= (ImageView) helper.getView(R.id.ic_lock);
        TextView tvNumber= (TextView) helper.getView(R.id.tv_number);
        // Visibilities are set on every bind because rows are recycled and would otherwise keep
        // the previous item's state.
        switch (type){
            case RPDETAILS:
                ivPortrait.setVisibility(View.VISIBLE);
                // Falls back to the default portrait drawable when the image is not available.
                ImageLoader.getInstance().loadImage(context,item.getPortrait(),ivPortrait, R.drawable.ic_default_portrait);
                if (item.isHasFreeze()){
                    icLock.setVisibility(View.VISIBLE);
                }else {
                    icLock.setVisibility(View.GONE);
                }
                tvNumber.setVisibility(View.GONE);
                break;
            case REC_REDPACLKET:
                ivPortrait.setVisibility(View.GONE);
                if (item.isHasFreeze()){
                    icLock.setVisibility(View.VISIBLE);
                }else {
                    icLock.setVisibility(View.GONE);
                }
                tvNumber.setVisibility(View.GONE);
                break;
            case SEND_REDPACKET:
                ivPortrait.setVisibility(View.GONE);
                tvNumber.setVisibility(View.VISIBLE);
                // Every sent-mode row shows the same fixed text, not a per-item count.
                tvNumber.setText("已领取");
                break;
        }
    }
}
