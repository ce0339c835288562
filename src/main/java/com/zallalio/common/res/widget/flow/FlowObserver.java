/*
 * Callback the adapter fires when its data changes.
 */
package com.zallalio.common.res.widget.flow;

public abstract class FlowObserver {
    public abstract void notifyDataChange();
}
