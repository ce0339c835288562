/*
 * A labelled tool tile: the two-argument constructor inflates item_sp_home_tools_common and reads
 * the tag text from XML, and onFinishInflate shows that text in tvTag unless it is blank.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;

public class CustomToolsView extends LinearLayout {
    private TextView tvTag;
    private String tag;

    /**
     * Inflates nothing and reads no attributes; tvTag is set only in onFinishInflate.
     */
    public CustomToolsView(Context context) {
        super(context, null);
    }

    public CustomToolsView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_sp_home_tools_common,
                this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomToolsView);
        tag = ta.getString(0);

        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTag = (TextView) findViewById(R.id.tvTag);

        // A blank or missing attribute leaves the layout's own text in place.
        if (!StringUtil.isBlank(tag)){
            tvTag.setText(tag);
        }
    }

    /**
     * Needs tvTag, so call only after onFinishInflate has run.
     */
    public void setText(String tagTxt){
        tvTag.setText(tagTxt);
    }
}
