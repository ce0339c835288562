/*
 * Lists named choices in item_selectitem and tracks selection in one of two modes. In single mode,
 * the default, the chosen row is the index held in select_index, with -1 meaning none. In multi
 * mode each SelectItemData carries its own isSelect flag. getView marks rows from whichever source
 * the mode uses, and the getters build comma-joined names or ids from that same source, so callers
 * must set the mode and data before reading them.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.SelectItemData;

import java.util.List;

public class SelectItemListAdapter extends BaseAdapter {

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    private boolean isSingle = true;
    private Context context;
    private List<SelectItemData> datas;
    /**
     * Holds the row bound by the latest getView. selectItem and unselectItem style this holder, so
     * they only act correctly right after getView has set it.
     */
    private ViewHolder holder;
    private int select_index = -1;


    public SelectItemListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SelectItemData> datas) {
        this.datas = datas;

    }

    public String getSelectString() {
        String temp = "";
        // Single mode returns the one name directly when the index is within the list; otherwise
        // it falls through with an empty string.
        if (isSingle) {
            if (select_index != -1 && select_index < datas.size()) {
                temp = datas.get(select_index).getName();
                return temp;
            }
        } else {
            for (int i = 0; i < datas.size(); i++)
                if (datas.get(i).isSelect())
                    temp += datas.get(i).getName() + ",";
        }
        // Strips the trailing comma added by the loop. For example, names A and C selected give
        // A,C, which becomes A,C; no selections give an empty string.
        return temp.isEmpty() ? "" : temp.substring(0, temp.lastIndexOf(","));
    }

    public String getSelectId() {
        String temp = "";
        if (isSingle) {
            if (select_index != -1 && select_index < datas.size()) {
                temp = datas.get(select_index).getId();
                return temp;
            }
        } else {
            for (int i = 0; i < datas.size(); i++)
                if (datas.get(i).isSelect())
                    temp += datas.get(i).getId() + ",";
        }
        // Same joining and trailing-comma removal as for names, applied to ids.
        return temp.isEmpty() ? "" : temp.substring(0, temp.lastIndexOf(","));
    }

    public int getSelectCount() {
        int temp = 0;
        // Counts only in multi mode; single mode always reports 0, even with select_index set.
        if (!isSingle) {
            for (int i = 0; i < datas.size(); i++)
                if (datas.get(i).isSelect())
                    temp++;
        }
        return temp;
    }


    @Override
    public int getCount() {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectitem, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.iv_pick = (ImageView) convertView.findViewById(R.id.imageView_pick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());


        // Rows are restyled on every bind in both branches, so reused views drop the styling of
        // their previous position.
        if (isSingle) {
            if (position == select_index) {
                selectItem();
            } else {
                unselectItem();
            }
        } else {
            if (datas.get(position).isSelect()) {
                selectItem();
            } else {
                unselectItem();
            }
        }
        return convertView;
    }


    private void selectItem() {
        holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.text_deepgray));
        holder.iv_pick.setVisibility(View.VISIBLE);
    }

    private void unselectItem() {
        holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.text_lightgray));
        holder.iv_pick.setVisibility(View.INVISIBLE);
    }

    public static  class ViewHolder {
        private TextView tv_name;
        private ImageView iv_pick;
    }

    public int getSelect_index() {
        return select_index;
    }

    /**
     * Setting the index does not redraw; call notifyDataSetChanged to update the rows.
     */
    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }
}
