package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.niceapp.lib.tagview.widget.Tag;
import com.niceapp.lib.tagview.widget.TagListView;
import com.niceapp.lib.tagview.widget.TagView;
import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.bean.CareGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List of care groups, each with its name and its tags. Tapping a tag checks or unchecks it and
 * reports it: a CareBean (xList) to the TagAddCallBack with its position and new state, a Tag of
 * the older screen (tagList) to the AddCareCallBack, which does the checking itself.
 */
public class CareGroupAdapter extends BaseAdapter {

    /** Reports a tag of the older screen. */
    public interface AddCareCallBack {
        void addCareTag(Tag tag);
    }

    /** Reports a care item checked (isAdd) or unchecked at position in its group. */
    public interface TagAddCallBack {
        void addTag(CareBean tag, int position, boolean isAdd);
    }

    private static final int CHECKED_COLOR = Color.parseColor("#D43E72");

    private final Context context;
    private List<CareGroup> list = new ArrayList<>();
    private AddCareCallBack careCallBack;
    private TagAddCallBack addCallBack;

    public CareGroupAdapter(Context context) {
        this.context = context;
    }

    public CareGroupAdapter(Context context, List<CareGroup> list) {
        this.context = context;
        this.list = new ArrayList<>(list);
    }

    public void setCareCallBack(AddCareCallBack careCallBack) {
        this.careCallBack = careCallBack;
    }

    public void setAddCallBack(TagAddCallBack addCallBack) {
        this.addCallBack = addCallBack;
    }

    public void setList(List<CareGroup> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the groups with the given ones.
     */
    public void addAll(List<CareGroup> groups) {
        list = new ArrayList<>(groups);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int padding = dp(10);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        CareGroup group = list.get(position);
        TextView title = new TextView(context);
        title.setText(group.getName());
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(title);
        if (group.getxList() != null) {
            row.addView(careItems(group.getxList()));
        } else if (group.getTagList() != null) {
            TagListView tagListView = new TagListView(context);
            tagListView.setTags(group.getTagList());
            tagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
                @Override
                public void onTagClick(TagView tagView, Tag tag) {
                    if (careCallBack != null) {
                        careCallBack.addCareTag(tag);
                    }
                }
            });
            row.addView(tagListView);
        }
        return row;
    }

    private View careItems(final List<CareBean> items) {
        FlexboxLayout box = new FlexboxLayout(context);
        box.setFlexWrap(FlexWrap.WRAP);
        for (int i = 0; i < items.size(); i++) {
            final CareBean bean = items.get(i);
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(bean.getName());
            tv.setPadding(dp(12), dp(6), dp(12), dp(6));
            tv.setTextColor(bean.isCheck() ? Color.WHITE : Color.DKGRAY);
            tv.setBackgroundColor(bean.isCheck() ? CHECKED_COLOR : Color.parseColor("#F0F0F0"));
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dp(8), dp(8), 0);
            box.addView(tv, params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setCheck(!bean.isCheck());
                    if (addCallBack != null) {
                        addCallBack.addTag(bean, index, bean.isCheck());
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return box;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
