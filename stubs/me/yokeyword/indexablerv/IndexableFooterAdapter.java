// Stand-in for IndexableRecyclerView (not served): rows shown below the indexed list under their own index entry.
package me.yokeyword.indexablerv;

import android.view.View;

import java.util.List;

public abstract class IndexableFooterAdapter<T> extends AbstractHeaderFooterAdapter<T> {
    OnItemFooterClickListener<T> footerClickListener;

    public interface OnItemFooterClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }

    public IndexableFooterAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }

    public void setOnItemFooterClickListener(OnItemFooterClickListener<T> listener) {
        this.footerClickListener = listener;
    }
}
