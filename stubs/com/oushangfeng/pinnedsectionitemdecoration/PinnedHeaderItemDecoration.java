// Stand-in for PinnedSectionItemDecoration (not served).
package com.oushangfeng.pinnedsectionitemdecoration;

public class PinnedHeaderItemDecoration {
    public static class Builder {
    }
}
