// Stand-in for SmartRefreshLayout 1.x (not served): how a header or footer moves while the list is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves in with the content. */
    Translate,
    /** Stays fixed behind the content, which slides away to uncover it. */
    FixedBehind
}
