package common.xrecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh at the top, load-more at the bottom and header views. Pulling
 * down past the threshold at the top calls LoadingListener.onRecRefresh (until refreshComplete());
 * scrolling to the last item calls onLoadMore (until loadMoreComplete()), unless setNoMore(true).
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRecRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -5001;
    private static final int TYPE_FOOTER = -5002;
    private static final int TYPE_HEADER_BASE = -6000;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView refreshHeader;
    private final TextView footer;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (wrapAdapter != null) wrapAdapter.notifyItemRangeInserted(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wrapAdapter != null) wrapAdapter.notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (wrapAdapter != null) wrapAdapter.notifyItemRangeChanged(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (wrapAdapter != null) wrapAdapter.notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
        }
    };
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshStyle;
    private int loadingMoreStyle;
    private float lastY = -1;
    private final int threshold;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float d = getResources().getDisplayMetrics().density;
        threshold = (int) (56 * d);
        refreshHeader = makeLabel(context);
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = makeLabel(context);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * d)));
        footer.setVisibility(GONE);
    }

    private static TextView makeLabel(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFF9B9B9B);
        return t;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) footer.setVisibility(GONE);
    }

    /** Style of the refresh indicator (kept; one indicator is drawn for all styles). */
    public void setRefreshProgressStyle(int style) {
        this.refreshStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreStyle = style;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        noMore = false;
        if (footer.getVisibility() == VISIBLE && !loadingMore) footer.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        if (!noMore) footer.setVisibility(GONE);
    }

    /** true: shows that nothing more is there, and stops calling onLoadMore. */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        if (noMore) {
            footer.setText("没有更多了");
            footer.setVisibility(VISIBLE);
        } else {
            footer.setVisibility(GONE);
        }
    }

    /** Shows the refresh header and calls onRecRefresh, as if the user had pulled. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            startRefresh();
        }
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(threshold);
        refreshHeader.setText("正在刷新...");
        if (loadingListener != null) loadingListener.onRecRefresh();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) wrapAdapter.inner.unregisterAdapterDataObserver(observer);
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && wrapAdapter.isOwnItem(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private int headerCount() {
        return 1 + headerViews.size();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
    }

    private boolean atTop() {
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0 && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && atTop()) {
                    int h = refreshHeader.getLayoutParams().height + (int) (dy / 2);
                    if (h > 0 || refreshHeader.getLayoutParams().height > 0) {
                        setHeaderHeight(h);
                        refreshHeader.setText(h >= threshold ? "释放立即刷新" : "下拉刷新");
                        if (h > 0) return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && refreshHeader.getLayoutParams().height > 0) {
                    if (refreshHeader.getLayoutParams().height >= threshold && loadingListener != null) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || noMore || refreshing || wrapAdapter == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            for (int p : into) last = Math.max(last, p);
        }
        int innerCount = wrapAdapter.inner.getItemCount();
        if (innerCount > 0 && last >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        boolean isOwnItem(int position) {
            return position < headerCount() || position >= headerCount() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < headerCount()) return TYPE_HEADER_BASE - (position - 1);
            int inPos = position - headerCount();
            if (inPos >= inner.getItemCount()) return TYPE_FOOTER;
            return inner.getItemViewType(inPos);
        }

        @Override
        public long getItemId(int position) {
            int inPos = position - headerCount();
            return inPos >= 0 && inPos < inner.getItemCount() ? inner.getItemId(inPos) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) return new OwnHolder(detach(refreshHeader));
            if (viewType == TYPE_FOOTER) return new OwnHolder(detach(footer));
            if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - headerViews.size()) {
                return new OwnHolder(detach(headerViews.get(TYPE_HEADER_BASE - viewType)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isOwnItem(position)) return;
            inner.bindViewHolder(holder, position - headerCount());
        }

        /** Positions seen by the wrapped adapter (getBindingAdapterPosition) leave out the headers. */
        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter, @NonNull ViewHolder viewHolder, int localPosition) {
            if (adapter == inner) {
                int p = localPosition - headerCount();
                return p >= 0 && p < inner.getItemCount() ? p : NO_POSITION;
            }
            return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
        }

        private View detach(View v) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            return v;
        }
    }

    private static final class OwnHolder extends ViewHolder {
        OwnHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }
}
