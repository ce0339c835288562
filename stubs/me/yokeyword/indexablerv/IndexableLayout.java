// Stand-in for IndexableRecyclerView (not served): a list that shows the header blocks, the indexed items under their letter
// titles and the footer blocks, with a letter bar on the right that jumps to a letter.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private IndexableAdapter<?> adapter;
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private final List<IndexableFooterAdapter<?>> footerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final RowsAdapter rowsAdapter = new RowsAdapter();

    /** One row of the list: a title, an indexed item, or a header/footer item. */
    private static final class Row {
        final int viewType;
        final String index;
        final String title;
        final Object data;
        final int originalPosition;
        final AbstractHeaderFooterAdapter<?> owner;

        Row(int viewType, String index, String title, Object data, int originalPosition, AbstractHeaderFooterAdapter<?> owner) {
            this.viewType = viewType;
            this.index = index;
            this.title = title;
            this.data = data;
            this.originalPosition = originalPosition;
            this.owner = owner;
        }
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowsAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        adapter.layout = this;
        headerAdapters.add(adapter);
        rebuild();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        headerAdapters.remove(adapter);
        adapter.layout = null;
        rebuild();
    }

    public <T> void addFooterAdapter(IndexableFooterAdapter<T> adapter) {
        adapter.layout = this;
        footerAdapters.add(adapter);
        rebuild();
    }

    public <T> void removeFooterAdapter(IndexableFooterAdapter<T> adapter) {
        footerAdapters.remove(adapter);
        adapter.layout = null;
        rebuild();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Overlay style of the touched letter; this stand-in's letter bar shows no overlay. */
    public void setOverlayStyle_Center() {
    }

    void rebuild() {
        rows.clear();
        for (AbstractHeaderFooterAdapter<?> header : headerAdapters) {
            addBlock(header);
        }
        if (adapter != null) {
            addIndexed(adapter);
        }
        for (AbstractHeaderFooterAdapter<?> footer : footerAdapters) {
            addBlock(footer);
        }
        rowsAdapter.notifyDataSetChanged();
        buildIndexBar();
    }

    private void addBlock(AbstractHeaderFooterAdapter<?> block) {
        if (block.indexTitle != null) {
            rows.add(new Row(IndexableAdapter.TYPE_TITLE, block.index, block.indexTitle, null, -1, null));
        }
        for (int i = 0; i < block.datas.size(); i++) {
            rows.add(new Row(block.getItemViewType(), block.index, null, block.datas.get(i), i, block));
        }
    }

    private <T extends IndexableEntity> void addIndexed(IndexableAdapter<T> indexed) {
        String current = null;
        for (EntityWrapper<T> wrapper : indexed.getWrappers()) {
            if (!wrapper.getIndex().equals(current)) {
                current = wrapper.getIndex();
                rows.add(new Row(IndexableAdapter.TYPE_TITLE, current, current, null, -1, null));
            }
            rows.add(new Row(IndexableAdapter.TYPE_CONTENT, current, null, wrapper.getData(), wrapper.getOriginalPosition(), null));
        }
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        List<String> indexes = new ArrayList<>();
        for (Row row : rows) {
            if (row.viewType == IndexableAdapter.TYPE_TITLE && row.index != null && !indexes.contains(row.index)) {
                indexes.add(row.index);
            }
        }
        for (final String index : indexes) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setTextSize(11);
            letter.setTextColor(Color.DKGRAY);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding(12, 2, 12, 2);
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToIndex(index);
                }
            });
            indexBar.addView(letter);
        }
    }

    private void scrollToIndex(String index) {
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (row.viewType == IndexableAdapter.TYPE_TITLE && index.equals(row.index)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == IndexableAdapter.TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == IndexableAdapter.TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (Row row : rows) {
                if (row.viewType == viewType && row.owner != null) {
                    return row.owner.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.viewType == IndexableAdapter.TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
                return;
            }
            if (row.owner != null) {
                ((AbstractHeaderFooterAdapter) row.owner).onBindContentViewHolder(holder, row.data);
            } else {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
                if (adapter.getContentClickListener() == null) {
                    return; // the row keeps the click listener its adapter's bind gave it
                }
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Row clicked = rows.get(current);
                    if (clicked.owner instanceof IndexableHeaderAdapter) {
                        IndexableHeaderAdapter.OnItemHeaderClickListener listener = ((IndexableHeaderAdapter) clicked.owner).headerClickListener;
                        if (listener != null) {
                            listener.onItemClick(v, current, clicked.data);
                        }
                    } else if (clicked.owner instanceof IndexableFooterAdapter) {
                        IndexableFooterAdapter.OnItemFooterClickListener listener = ((IndexableFooterAdapter) clicked.owner).footerClickListener;
                        if (listener != null) {
                            listener.onItemClick(v, current, clicked.data);
                        }
                    } else if (adapter.getContentClickListener() != null) {
                        ((IndexableAdapter.OnItemContentClickListener) adapter.getContentClickListener())
                                .onItemClick(v, clicked.originalPosition, current, clicked.data);
                    }
                }
            });
        }
    }
}
