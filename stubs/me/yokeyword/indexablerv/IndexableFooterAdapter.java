// Stand-in for IndexableRecyclerView (not served).
package me.yokeyword.indexablerv;

public class IndexableFooterAdapter<T> {
}
