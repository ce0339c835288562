/*
 * Fills ExchangeOrCollectionActivity's QR image, token text, reminder text and copy button fields
 * from the layout by id, and nulls them on unbind. The one-argument constructor searches the
 * activity's decor view, and a missing id or wrong view class makes the lookup throw.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ExchangeOrCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which refuses to run a second time.
     */
    private ExchangeOrCollectionActivity target;

    public ExchangeOrCollectionActivity_ViewBinding(ExchangeOrCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeOrCollectionActivity_ViewBinding(ExchangeOrCollectionActivity target, View source) {
        this.target = target;

        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", StateButton.class);
    }

    @Override
    public void unbind() {
        ExchangeOrCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrcode = null;
        target.tvToken = null;
        target.tvRemind = null;
        target.btnCopy = null;
    }
}
