/*
 * Shows a price row inflated from item_show_more_price_layout into this layout. init looks up the
 * four text views and then hides them by calling the setters with empty values. setRMBPrice and
 * setLHPPrice both write to the same tvCommonPrice view and differ only in its left drawable and
 * text color, so whichever runs last decides what is shown. An empty price hides that view.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.res.R;

public class ShowMorePriceTextView extends LinearLayout {

    private TextView tvCommonPrice;
    private TextView tvSupportLhp;
    private TextView tvEqual;

    private TextView tvLhpPrice;

    public ShowMorePriceTextView(Context context) {
        this(context, null);
    }

    public ShowMorePriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowMorePriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this makes the layout's views children of this view, so findViewById
        // below finds them.
        LayoutInflater.from(context).inflate(R.layout.item_show_more_price_layout, this);
        tvCommonPrice = (TextView) findViewById(R.id.tv_common_price);
        tvEqual = (TextView) findViewById(R.id.tv_equal);
        tvLhpPrice = (TextView) findViewById(R.id.tv_lhp_price);
        tvSupportLhp = (TextView) findViewById(R.id.tv_support_lhp);

        setRMBPrice(null);
        setEqualLHpPrice(null);
        setSupportLHP(false);
    }

    public void setSupportLHP(boolean isSupport) {
        tvSupportLhp.setVisibility(GONE);
    }

    public void setEqualLHpPrice(String lhpPrice) {
        tvEqual.setVisibility(GONE);
        tvLhpPrice.setVisibility(GONE);
    }

    public void setRMBPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            tvCommonPrice.setVisibility(GONE);
        } else {
            tvCommonPrice.setVisibility(VISIBLE);
            // Resets the drawable and color on each call, since setLHPPrice may have changed them
            // on the shared view.
            tvCommonPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rmb_price, 0, 0, 0);
            tvCommonPrice.setText(price);
            tvCommonPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.color_CD1818));
        }
    }

    /**
     * An empty price is ignored, leaving the view as it was rather than hiding it.
     */
    public void setLargeRMBPrice(String price) {

        if (!TextUtils.isEmpty(price)) {
            setRMBPrice(price);
            // This is applied after setRMBPrice, and neither price setter resets the size, so the
            // larger font also stays for later setRMBPrice or setLHPPrice calls.
            tvCommonPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_20));
        }
    }

    public void setLHPPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            tvCommonPrice.setVisibility(GONE);
        } else {
            tvCommonPrice.setVisibility(VISIBLE);
            tvCommonPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_work_points_price, 0, 0, 0);
            tvCommonPrice.setText(price);
            tvCommonPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.color_181818));
        }
    }

    private String getSupportLHP() {
        return "<font color=#FFFFFF>" + getResources().getString(R.string.support) + " </font>"
                + "<font color=#E8C76B>" + getResources().getString(R.string.lhp_pay) + "</font>";
    }

    private SpannableString changeDouleSize(String preString) {
        SpannableString spString = new SpannableString(preString);
        if (preString.contains(".")) {
            spString.setSpan(new RelativeSizeSpan(0.6f), preString.indexOf("."), preString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spString;
    }
}
