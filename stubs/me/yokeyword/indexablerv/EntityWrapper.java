// Stand-in for IndexableRecyclerView (not served): one indexed item with the index letter it was sorted under.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    private final String index;
    private final String pinyin;
    private final T data;
    private final int originalPosition;

    EntityWrapper(String index, String pinyin, T data, int originalPosition) {
        this.index = index;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndex() {
        return index;
    }

    public String getPinyin() {
        return pinyin;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }
}
