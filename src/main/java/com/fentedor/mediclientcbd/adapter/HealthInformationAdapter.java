/*
 * Lists health articles as rows that show an icon and a title, one HealthInformation per row,
 * inflated from item_health_information and reused through a ViewHolder stored as each row's tag.
 * Icons load through a UImageLoader given pic_default as its default image, and setList swaps the
 * backing list without notifying the view.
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
import com.fentedor.mediclientcbd.bean.HealthInformation;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;

import java.util.List;

public class HealthInformationAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private UImageLoader uImageLoader;
    private List<HealthInformation> list;

    public HealthInformationAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        uImageLoader = new UImageLoader(mContext, R.mipmap.pic_default);
    }

    public void setList(List<HealthInformation> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position must lie within getCount; the list is indexed directly.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the layout parameters
            // of the item's root view while leaving the list view to add the row itself.
            convertView = inflater.inflate(R.layout.item_health_information, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.healthInfoPic = convertView.findViewById(R.id.health_info_iv);
            viewHolder.tvHealthInfoContent =  convertView.findViewById(R.id.health_info_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HealthInformation healthInformation = list.get(position);
        // A null entry leaves the recycled row's previous icon and title in place.
        if(healthInformation != null){
            uImageLoader.displayImage(healthInformation.getIcon(), viewHolder.healthInfoPic);
            viewHolder.tvHealthInfoContent.setText(healthInformation.getTitle());
        }
        return convertView;
    }

    /**
     * Child views of one row, looked up once when the row is inflated.
     */
    private class ViewHolder {
        private ImageView healthInfoPic;
        private TextView tvHealthInfoContent;
    }
}
