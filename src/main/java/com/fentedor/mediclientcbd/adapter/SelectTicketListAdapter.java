/*
 * Shows a list of TicketData as fixed-height ticket rows with a single highlighted choice.
 * select_index holds the chosen position, or -1 for none. setSelect_index only stores the index,
 * and on each getView pass the row position is compared against it to call selectItem or
 * unselectItem. Those two methods style the shared holder field, which getView has just pointed at
 * the row being bound. getSelectData returns the chosen ticket, or a new empty TicketData when no
 * valid index is selected.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.TicketData;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

import java.util.List;

public class SelectTicketListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TicketData> list;
    /**
     * -1 means no selection. The index is not checked against the list size when it is set, only
     * when it is read in getSelectData.
     */
    private int select_index = -1;
    private LinearLayout.LayoutParams params;
    private int height, mScreenHeight;
    private ViewHolder holder = null;

    static public class ViewHolder {
        public TextView tv_title;
        public TextView tv_content;
        public TextView tv_price;
        public LinearLayout layout;
    }

    public SelectTicketListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mScreenHeight = ScreenUtils.getScreenHeight(mContext);
        // Each row is 5/32 of the screen height, computed in integer arithmetic with the multiply
        // done first, so a 1920-pixel screen gives 1920*5/32 = 300 pixels.
        this.height = mScreenHeight*5/32;
        this.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    }

    public void setList(List<TicketData> list) {
        this.list = list;
    }

    public TicketData getSelectData(){
        // An index past the end, such as 5 after the list has shrunk to 3 items, yields an empty
        // TicketData instead of throwing.
        if(select_index == -1 || select_index >= list.size()){
            return new TicketData();
        }
        return list.get(select_index);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_ticket, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ticket_layout);
            // The fixed height is applied only when a row is inflated, and recycled rows keep it.
            holder.layout.setLayoutParams(params);
            holder.tv_price = (TextView) convertView.findViewById(R.id.textView_price);
            holder.tv_content = (TextView) convertView.findViewById(R.id.textView_content);
            holder.tv_title = (TextView) convertView.findViewById(R.id.ticket_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TicketData data = list.get(position);
        // A null entry keeps the recycled row's old texts, but the selection styling below still
        // runs.
        if(data != null){
            holder.tv_title.setText(data.getName());
            holder.tv_price.setText(data.getPrice());
            holder.tv_content.setText(data.getTime());
        }

        // Both branches restyle the row because a recycled row may carry the highlight of another
        // position.
        if (position == select_index) {
            selectItem();
        } else {
            unselectItem();
        }

        return convertView;
    }

    /**
     * Styles whichever row the holder field last pointed at, so it reaches the intended row only
     * when called from getView after the holder has been set.
     */
    public void selectItem() {
        holder.tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.pink));
        holder.tv_price.setTextColor(ContextCompat.getColor(mContext,R.color.pink));
        holder.tv_content.setTextColor(ContextCompat.getColor(mContext,R.color.pink));
        holder.layout.setBackgroundResource(R.drawable.ticket_border_press);
    }

    public void unselectItem() {
        holder.tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.text_deepgray));
        holder.tv_price.setTextColor(ContextCompat.getColor(mContext,R.color.text_deepgray));
        holder.tv_content.setTextColor(ContextCompat.getColor(mContext,R.color.text_deepgray));
        holder.layout.setBackgroundResource(R.drawable.ticket_border);
    }

    public int getSelect_index() {
        return select_index;
    }

    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }
}
