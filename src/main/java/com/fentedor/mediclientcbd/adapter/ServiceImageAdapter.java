/*
 * Shows case images from CasesBean items, where an item flagged isAdd acts as the add-picture
 * tile. Each bind loads the image through ImageLoaderHelper.displayCircularImage and, for the add
 * tile, swaps in the add icon and hides the delete button. It also wires two callbacks: the delete
 * icon reports the item to OnDeleteClickListener, and a tap on the row reports the whole list,
 * position and item to OnItemClickListener.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CasesBean;

import java.util.List;

public class ServiceImageAdapter extends EnhancedQuickAdapter<CasesBean> {

    private OnItemClickListener onItemListener;
    /**
     * Position index at which the image is hidden, which is the tenth row.
     */
    private final int MAX = 9;
    private OnDeleteClickListener deleteClickListener;

    public ServiceImageAdapter(Context context, List<CasesBean> data) {
        super(context, data, new int[]{R.layout.item_dynamic_cases_image});
    }

    @Override
    protected void convert(AdapterHelper helper, CasesBean item, boolean itemChanged) {
        ImageView ivImage = (ImageView) helper.getItemView().findViewById(R.id.ivImage);
        AppCompatImageView ivDelete = (AppCompatImageView) helper.getView(R.id.ivDelete);
        if (helper.getPosition() == MAX) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayCircularImage(item.getImageUrl(), ivImage, R.drawable.default_image, 10);
        }
        // Runs after the image load, so the add icon replaces whatever was loaded. A non-add item
        // is made visible again even at position MAX, so only an add tile at MAX stays hidden.
        if (item.isAdd()) {
            helper.setVisible(R.id.ivDelete, false);
            ivImage.setImageResource(R.drawable.ic_add_pic_svg);
        } else {
            helper.setVisible(R.id.ivDelete, true);
            ivImage.setVisibility(View.VISIBLE);
        }
        // Listeners are reset on every bind, so a reused row reports the item it currently shows.
        // With no listener set, clicks do nothing.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteItemClick(item);
                }
            }
        });
        helper.getItemView().setOnClickListener(new ClickListener(getData(), helper.getPosition(), item));
    }

    public void setOnItemListener(OnItemClickListener listener) {
        onItemListener = listener;
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private class ClickListener implements View.OnClickListener {
        private CasesBean item;
        private List<CasesBean> mList;
        private int mPosition;

        public ClickListener(List<CasesBean> mList, int position, CasesBean item) {
            this.item = item;
            this.mList = mList;
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemListener != null)
                onItemListener.onItemClick(mList, mPosition, item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<CasesBean> mList, int position, CasesBean item);
    }

    public interface OnDeleteClickListener {
        void onDeleteItemClick(CasesBean item);
    }
}
