/*
 * Declares five distinct view-type codes for special rows, plus the two queries an adapter
 * answers: the view type at a position and the number of header rows.
 */
package com.fentedor.chat.widget.recyclerview;

public interface IRecyclerView {
    public static final int FETCHING_VIEW = 0x1000;
    public static final int HEADER_VIEW = 0x1001;
    public static final int LOADING_VIEW = 0x1002;
    public static final int FOOTER_VIEW = 0x1003;
    public static final int EMPTY_VIEW = 0x1004;

    public int getItemViewType(int position);
    public int getHeaderLayoutCount();
}
