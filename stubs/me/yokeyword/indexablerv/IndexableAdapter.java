// Stand-in for IndexableRecyclerView (not served).
package me.yokeyword.indexablerv;

public class IndexableAdapter<T> {
    public static class OnItemContentClickListener<T> {
    }
    public static class IndexCallback<T> {
    }
}
