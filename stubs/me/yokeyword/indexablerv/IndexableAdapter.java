// Stand-in for IndexableRecyclerView (not served): the indexed list's data and row views. setDatas() sorts the items by the
// pinyin of their index field and groups them under the letters A-Z, with everything else under "#".
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    static final String INDEX_SIGN = "#";

    private List<T> datas;
    private List<EntityWrapper<T>> wrappers = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;
    private static Transliterator toLatin;

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        index();
        if (layout != null) {
            layout.rebuild();
        }
        if (callback != null) {
            callback.onFinished(wrappers);
        }
    }

    public List<T> getItems() {
        return datas;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getContentClickListener() {
        return contentClickListener;
    }

    /** Indexes the items again, after the caller changed the list given to setDatas(). */
    public void notifyDataSetChanged() {
        index();
        if (layout != null) {
            layout.rebuild();
        }
    }

    List<EntityWrapper<T>> getWrappers() {
        return wrappers;
    }

    private void index() {
        List<EntityWrapper<T>> result = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T item = datas.get(i);
                String field = item.getFieldIndexBy();
                String pinyin = toPinyin(field == null ? "" : field);
                item.setFieldPinyinIndexBy(pinyin);
                String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                String index = first.length() == 1 && first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : INDEX_SIGN;
                result.add(new EntityWrapper<>(index, pinyin, item, i));
            }
        }
        Collections.sort(result, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                boolean aSign = INDEX_SIGN.equals(a.getIndex());
                boolean bSign = INDEX_SIGN.equals(b.getIndex());
                if (aSign != bSign) {
                    return aSign ? 1 : -1;
                }
                return a.getPinyin().compareToIgnoreCase(b.getPinyin());
            }
        });
        wrappers = result;
    }

    static String toPinyin(String text) {
        try {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return toLatin.transliterate(text).trim();
        } catch (RuntimeException e) {
            // no transliteration data: index the text as it is
            return text.trim();
        }
    }
}
