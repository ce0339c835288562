package com.zallalio.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Drop-down list of text items under an anchor view; a tap reports the item and closes the list.
 */
public class PopupWindowList {

    private final Context mContext;
    private final ListPopupWindow mPopup;
    private AdapterView.OnItemClickListener mListener;

    public PopupWindowList(Context context) {
        mContext = context;
        mPopup = new ListPopupWindow(context);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            mPopup.dismiss();
            if (mListener != null) mListener.onItemClick(parent, view, position, id);
        });
    }

    public void setAnchorView(View anchor) {
        mPopup.setAnchorView(anchor);
    }

    public void setItemData(List<String> items) {
        mPopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        mPopup.setContentWidth((int) (mContext.getResources().getDisplayMetrics().density * 150));
    }

    public void setModal(boolean modal) {
        mPopup.setModal(modal);
    }

    public void setPopupWindowBackground(int drawableRes) {
        mPopup.setBackgroundDrawable(ContextCompat.getDrawable(mContext, drawableRes));
    }

    /** Can be set before or after show. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mPopup.show();
    }

    public void hide() {
        mPopup.dismiss();
    }
}
