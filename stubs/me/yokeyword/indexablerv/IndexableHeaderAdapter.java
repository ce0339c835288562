// Stand-in for IndexableRecyclerView (not served): rows shown above the indexed list under their own index entry.
package me.yokeyword.indexablerv;

import android.view.View;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> extends AbstractHeaderFooterAdapter<T> {
    OnItemHeaderClickListener<T> headerClickListener;

    public interface OnItemHeaderClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }

    public void setOnItemHeaderClickListener(OnItemHeaderClickListener<T> listener) {
        this.headerClickListener = listener;
    }
}
