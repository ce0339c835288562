// Stand-in for SmartRefreshLayout 1.x (not served).
package com.scwang.smartrefresh.layout.header;

public class ClassicsHeader {
}
