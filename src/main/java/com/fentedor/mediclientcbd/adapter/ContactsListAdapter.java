package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone contacts sorted by their sort letter, with the letter shown above the first contact of
 * each letter and a check box per contact; getSelect gives the checked numbers joined with ";"
 * as an SMS address.
 */
public class ContactsListAdapter extends android.widget.BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<ContactsData> list;

    public ContactsListAdapter(Context context, List<ContactsData> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<ContactsData>() : list;
    }

    public void updateListView(List<ContactsData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Telephone numbers of the checked contacts joined with ";" ("" when none is checked).
     */
    public String getSelect() {
        StringBuilder sb = new StringBuilder();
        for (ContactsData data : list) {
            if (data.isIcCheck() && data.getTelephone() != null) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(data.getTelephone());
            }
        }
        return sb.toString();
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
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        final ContactsData data = list.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            TextView letter = new TextView(context);
            letter.setText(data.getSortLetters());
            letter.setBackgroundColor(Color.parseColor("#F0F0F0"));
            letter.setPadding(padding, padding / 2, padding, padding / 2);
            row.addView(letter);
        }
        CheckBox check = new CheckBox(context);
        check.setText(data.getNickname() + "  " + (data.getTelephone() == null ? "" : data.getTelephone()));
        check.setPadding(padding, padding, padding, padding);
        check.setChecked(data.isIcCheck());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.setIcCheck(isChecked);
            }
        });
        row.addView(check);
        return row;
    }

    /**
     * The section of a position is the char of its sort letter.
     */
    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    /**
     * First position whose sort letter starts with the section char, -1 when there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
