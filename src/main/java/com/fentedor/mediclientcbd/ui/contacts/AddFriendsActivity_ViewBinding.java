/*
 * Fills the activity's two row fields from the view tree and clears them again. The one-argument
 * constructor searches the window's decor view, and unbind may run only once per binding.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

/**
 * @desc 好友添加界面
 */
public class AddFriendsActivity_ViewBinding implements Unbinder {
    private AddFriendsActivity target;

    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendsActivity_ViewBinding(AddFriendsActivity target, View source) {
        this.target = target;

        // These are required lookups, so the source must hold a LinearLayout for each id.
        target.ll_addFirends = Utils.findRequiredViewAsType(source, R.id.ll_addFirends, "field 'll_addFirends'", LinearLayout.class);
        target.llMyQrcode = Utils.findRequiredViewAsType(source, R.id.ll_myqrcode, "field 'llMyQrcode'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        AddFriendsActivity target = this.target;
        // A second unbind call throws, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_addFirends = null;
        target.llMyQrcode = null;

    }
}
