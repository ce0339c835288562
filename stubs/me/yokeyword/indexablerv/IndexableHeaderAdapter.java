// Stand-in for IndexableRecyclerView (not served).
package me.yokeyword.indexablerv;

public class IndexableHeaderAdapter<T> {
    public static class OnItemHeaderClickListener<T> {
    }
}
