/*
 * Builds one tag view for each CareBean in a FlowLayout, inflating every tag with the single
 * LayoutInflater made from the context. When type is 0 the tags are read-only. Any other type
 * shows a delete icon and makes the whole tag clickable, passing the tapped position and bean to
 * the TagDeleteListener set through setDeleteListener. Checked beans get white text on the
 * selected background, and the rest get gray text on the plain background.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CareBean;

import common.flowlayout.FlowLayout;
import common.flowlayout.TagAdapter;

import java.util.List;

public class CareAdapter extends TagAdapter<CareBean> {

    private Context mContext;
    private LayoutInflater inflater;
    private TagDeleteListener deleteListener;
    /**
     * 0 hides the delete icon and adds no click handling; any other value turns both on.
     */
    private int type;

    public CareAdapter(Context mContext, List<CareBean> mDatas, int type) {
        super(mDatas);
        this.type = type;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(FlowLayout parent, int position, CareBean carBean) {
        View view = inflater.inflate(R.layout.item_care, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        if (type == 0) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            // The listener goes on the whole tag view, not only the icon, and holds the position
            // it had when this view was built.
            view.setOnClickListener(new DeleteClick(position, carBean));
        }
        tvName.setText(carBean.getName());
        if (carBean.isCheck()) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            view.setBackgroundResource(R.drawable.custom_layout_selected);
        } else {
            view.setBackgroundResource(R.drawable.custom_layout);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_deep_gray_color));
        }
        return view;
    }

    public void setDeleteListener(TagDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface TagDeleteListener {
        void delete(int position, CareBean carBean);
    }

    private class DeleteClick implements View.OnClickListener {

        private int position;
        private CareBean bean;

        public DeleteClick(int position, CareBean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set do nothing.
            if (deleteListener != null) {
                deleteListener.delete(position, bean);
            }
        }
    }
}
