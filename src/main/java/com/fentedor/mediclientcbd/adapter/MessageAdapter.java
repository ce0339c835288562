/*
 * Shows messages as rows with their content, a formatted time and an unread marker, built from
 * item_message and reused through a ViewHolder cached on each row's tag. setDatas calls
 * notifyDataSetChanged itself, so replacing the list refreshes the view at once.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.MessageData;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MessageData> datas;

    public MessageAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<MessageData> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflating against the parent with attachToRoot false applies the row root's layout
            // parameters without attaching it.
            convertView = inflater.inflate(R.layout.item_message, parent,false);
            holder = new ViewHolder();
            holder.tv_content =  convertView.findViewById(R.id.message_content_textview);
            holder.tv_time =  convertView.findViewById(R.id.message_time_textview);
            holder.img_tip =  convertView.findViewById(R.id.message_tips);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageData data = datas.get(position);
        // A null entry leaves the recycled row's previous content in place.
        if(data != null) {
            if(data.getIsRead() == 1){//已读
                // INVISIBLE keeps the marker's space, so the row layout does not shift; an isRead
                // other than 0 or 1 leaves the recycled marker as it was.
                holder.img_tip.setVisibility(View.INVISIBLE);
            }else if(data.getIsRead() == 0){//未读
                holder.img_tip.setVisibility(View.VISIBLE);
            }
            // Content goes through ToDBC first and then stringFilter before display.
            holder.tv_content.setText(StringUtils.stringFilter(StringUtils.ToDBC(data.getContent())));
            // The pattern uses kk for the hour; in SimpleDateFormat syntax that field runs from 1
            // to 24, so midnight shows as 24.
            holder.tv_time.setText(DateUtils.longToTime(data.getTime(),"yyyy-MM-dd kk:mm:ss"));
        }
        return convertView;
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    private class ViewHolder {
        private TextView tv_content;
        private TextView tv_time;
        private ImageView img_tip;
    }
}
