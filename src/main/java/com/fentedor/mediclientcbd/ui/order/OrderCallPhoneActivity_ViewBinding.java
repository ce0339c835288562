/*
 * Binds the five views of the order phone-call screen into the activity's fields and clears them
 * on unbind. Each lookup is required, so a layout without one of these ids, or with a different
 * widget type, fails at bind time.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public class OrderCallPhoneActivity_ViewBinding implements Unbinder {
    private OrderCallPhoneActivity target;

    public OrderCallPhoneActivity_ViewBinding(OrderCallPhoneActivity target) {
        // For an activity the search root is the window's decor view, so any view in the whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public OrderCallPhoneActivity_ViewBinding(OrderCallPhoneActivity target, View source) {
        this.target = target;

        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", IconButton.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderCallPhoneActivity target = this.target;
        // Unbinding twice throws, since the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPortrait = null;
        target.tvUsername = null;
        target.btnCall = null;
        target.tvReceive = null;
        target.tvReplace = null;
    }
}
