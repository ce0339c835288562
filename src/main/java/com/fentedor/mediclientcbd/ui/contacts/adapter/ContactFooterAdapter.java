/*
 * Supplies the footer section of an indexed contacts list, showing each string in the list as one
 * text row. The base footer adapter owns the title and data; this class only inflates the row
 * layout and binds the text.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableFooterAdapter;

/**
 * footer适配器
 */
public class ContactFooterAdapter extends IndexableFooterAdapter<String> {

    /**
     * View type returned for every footer row; the menu header adapter uses 1, so the two kinds of
     * row are kept apart in the shared list.
     */
    static final  int TYPE_FOOTER = 2;

    private Context mContext;

    public ContactFooterAdapter(Context context, String indexTitle, String title, List<String> data) {
        super(indexTitle, title, data);
        this.mContext = context;
    }

    @Override
    public int getItemViewType() {
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Inflates with the context given at construction and attaches to the parent only for
        // layout params, because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_footer_layout, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String data) {
        // The cast holds because onCreateContentViewHolder builds every footer holder as a VH.
        VH vh = (VH) holder;
        vh.tvContent.setText(data);
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView tvContent;

        public VH(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

}
