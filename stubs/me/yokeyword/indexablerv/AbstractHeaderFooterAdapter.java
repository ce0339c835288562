// Stand-in for IndexableRecyclerView (not served): common part of the header and footer adapters, a titled block of rows
// shown before or after the indexed list.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractHeaderFooterAdapter<T> {
    final String index;
    final String indexTitle;
    final List<T> datas;
    IndexableLayout layout;

    AbstractHeaderFooterAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }
}
