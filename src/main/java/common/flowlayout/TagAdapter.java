package common.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives TagFlowLayout one view per item; notifyDataChanged() rebuilds the tags.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (owner != null) owner.rebuild();
    }

    void attach(TagFlowLayout layout) {
        this.owner = layout;
    }
}
