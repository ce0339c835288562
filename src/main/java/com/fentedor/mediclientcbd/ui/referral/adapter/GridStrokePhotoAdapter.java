/*
 * Backs a photo grid of image path strings and adds one trailing "add" cell while the list holds
 * fewer than the maximum (default 9) and adding is enabled. getItemCount, isPlusItem and getItem
 * all treat that extra last position the same way. Binding therefore shows an add icon there and
 * images everywhere else. Clicks go to a Delegate, which uses the same test to tell the add cell
 * from a photo. Turning isAddImage off hides both the add cell and the delete buttons, which makes
 * the grid read-only. The strings live in the base adapter's list, reached through getData().
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.adapter.BaseGridPhotoViewAdapter;

import java.util.List;

public class GridStrokePhotoAdapter extends BaseGridPhotoViewAdapter<String> {

    private int mMaxItemCount = 9;
    private Delegate mDelegate;
    private boolean isAddImage = true;

    public GridStrokePhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With 3 images, a cap of 9 and adding on, this returns 4. With 9 images it returns 9 and
        // there is no add cell.
        if (super.getItemCount() < mMaxItemCount && isAddImage) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }

    }

    public boolean isPlusItem(int position) {
        if (!isAddImage) {
            return false;
        }
        // Only the last position can be the add cell, and only while the real data is under the
        // cap. With 3 images, position 3 is the add cell.
        return super.getItemCount() < mMaxItemCount && position == getItemCount() - 1;
    }

    public void removeData(String data) {
        // Only the first matching string is removed; later equal entries stay.
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i), data)) {
                removeItem(i);
                break;
            }
        }
    }

    @Override
    public void addData(String data) {
        // Empty strings are not stored, but the grid is still refreshed.
        if (!StringUtil.isEmpty(data)) {
            getData().add(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        // The add cell has no data behind it, so null is returned instead of reading past the
        // list.
        if (isPlusItem(position)) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (isPlusItem(position)) {
            holder.ivImageView.setImageResource(R.drawable.ic_grid_add_img);
            holder.ivImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().loadImage(mContext, getItem(position), holder.ivImageView, R.drawable.ic_default_image);
            holder.ivImageView.setBackgroundResource(R.drawable.bg_item_grid_stroke_phone);
            // Delete buttons appear only when adding is enabled, so a read-only grid cannot lose
            // images.
            holder.ivDelete.setVisibility(isAddImage ? View.VISIBLE : View.GONE);
        }

        holder.ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDelegate != null) {
                    // The test runs at click time, so it combines the position captured at bind
                    // time with the data count at that moment.
                    if (isPlusItem(position)) {
                        mDelegate.onClickAddPhotoItem(position);
                    } else {
                        mDelegate.onClickPhotoItem(position);
                    }
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is by the bound position, not by the string.
                removeItem(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_stroke_photo_layout, viewGroup, false);
        return new ViewHolder(convertView);
    }

    public void addData(List<String> strings) {
        // A null list is ignored and no refresh happens.
        if (strings != null) {
            getData().addAll(strings);
            notifyDataSetChanged();
        }
    }


    public List<String> getImageList() {
        return getData();
    }

    public int getSize() {
        return getData() == null ? 0 : getData().size();
    }

    /**
     * Changing the flag does not refresh the grid; it takes effect on the next bind or data
     * change.
     */
    public void isAddImage(boolean isAddImage) {
        this.isAddImage = isAddImage;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Like the flag above, a new cap only shows after the next refresh.
     */
    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
    }

    public interface Delegate {
        void onClickAddPhotoItem(int position);

        void onClickPhotoItem(int position);
    }
}
