/*
 * Adapts a list of ShareItem objects to a RecyclerView, showing each as an icon with a name. Every
 * bound cell forwards its tap, with its position and item, to the one registered
 * OnItemClickListener, which ShareDialog sets to itself.
 */
package com.zallalio.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.ShareItem;

import java.util.ArrayList;
import java.util.List;

public class ShareMenuAdapter extends RecyclerView.Adapter<ShareMenuAdapter.MenuViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument; a null argument would make
     * getItemCount throw.
     */
    private List<ShareItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public ShareMenuAdapter(List<ShareItem> items) {
        this.items = items;
    }

    /**
     * Out-of-range positions return null instead of throwing, and onBindViewHolder then leaves
     * that cell unbound.
     */
    public ShareItem getItem(int pos) {
        if(pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        final ShareItem item = getItem(position);
        if(item != null) {
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getName());
            // The listener field is read at tap time, so setOnItemClickListener still takes effect
            // for cells bound before it was called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(position, item);
                    }
                }
            });
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated cell to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_menu_list, parent, false);
        return new MenuViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

         ImageView icon;
         TextView name;
        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ShareItem item);
    }
}
