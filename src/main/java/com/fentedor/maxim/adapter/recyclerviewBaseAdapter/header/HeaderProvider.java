/*
 * Contract that returns a header View for a given RecyclerView position and can be invalidated.
 */
package com.fentedor.maxim.adapter.recyclerviewBaseAdapter.header;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);

    void invalidate();

}
