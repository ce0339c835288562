/*
 * Looks up the required container view and assigns it to the activity's llWebParent, and sets the
 * field back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class HybridWebViewActivity_ViewBinding implements Unbinder {
    private HybridWebViewActivity target;

    public HybridWebViewActivity_ViewBinding(HybridWebViewActivity target) {
        // The window's decor view is used as the root of the search.
        this(target, target.getWindow().getDecorView());
    }

    public HybridWebViewActivity_ViewBinding(HybridWebViewActivity target, View source) {
        this.target = target;

        target.llWebParent = Utils.findRequiredViewAsType(source, R.id.container, "field 'llWebParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HybridWebViewActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWebParent = null;
    }
}
