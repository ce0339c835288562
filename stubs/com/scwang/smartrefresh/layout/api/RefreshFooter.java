// Stand-in for SmartRefreshLayout 1.x (not served): the view shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows that all data is loaded; answers whether the footer shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}
