/*
 * Base adapter that supplies label views to the flow layout and holds one FlowObserver. A data
 * change calls notifyDataChange(), which passes the call to the registered observer so the layout
 * rebuilds its children. With zero items, getView(parent) gives the view shown for empty data.
 */
package com.zallalio.common.res.widget.flow;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFlowAdapter {

    //绑定的数据变化观察者
    private FlowObserver mObserver;

    //获取孩子个数
    public abstract int getCount();

    /**
     * 数据更新了，应该更新UI
     */
    public void notifyDataChange() {
        if (mObserver != null) {
            mObserver.notifyDataChange();
        }
    }

    // 这放的是我们子view对象，它需要子类去实现。
    public abstract View getView(int position, ViewGroup parent);

    // 当没有数据源时，会调用这个方法，返回空数据时显示的View
    public View getView(ViewGroup parent) {
        return null;
    }

    // 相当于view.setOnTouchListener, 只不过这是Adapter的注册
    public void registerDataSetObserver(FlowObserver observer) {
        // Only one observer is kept, so registering replaces any earlier one.
        mObserver = observer;
    }

    /**
     * Clears the stored observer whatever argument is passed. The field is not compared with the
     * argument.
     */
    public void unregisterDataSetObserver(FlowObserver observer) {
        mObserver = null;
    }


}
