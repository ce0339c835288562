/*
 * Looks up the five bound views of ShareBroadcastActivity by id and assigns them to its fields,
 * then clears them on unbind.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class ShareBroadcastActivity_ViewBinding implements Unbinder {
    private ShareBroadcastActivity target;

    public ShareBroadcastActivity_ViewBinding(ShareBroadcastActivity target) {
        // Without an explicit root, views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShareBroadcastActivity_ViewBinding(ShareBroadcastActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.icImage = Utils.findRequiredViewAsType(source, R.id.ic_image, "field 'icImage'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llEditContent = Utils.findRequiredViewAsType(source, R.id.ll_edit_content, "field 'llEditContent'", LinearLayout.class);
        target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareBroadcastActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtContent = null;
        target.icImage = null;
        target.tvContent = null;
        target.llEditContent = null;
        target.ivShareImage = null;
    }
}
