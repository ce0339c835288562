/*
 * Plain holder that wraps an already built view; the question list uses it for its header and
 * footer rows.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NormalViewHolder extends RecyclerView.ViewHolder {

    public NormalViewHolder(View itemView) {
        super(itemView);
    }
}
