/*
 * Binds ChatFullViewActivity's pager field to the R.id.viewPager view, found in the activity
 * window's decor view or in a given root view, and clears that field again on unbind.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

public class ChatFullViewActivity_ViewBinding implements Unbinder {
    private ChatFullViewActivity target;

    public ChatFullViewActivity_ViewBinding(ChatFullViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatFullViewActivity_ViewBinding(ChatFullViewActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ComViewPager.class);
    }

    @Override
    public void unbind() {
        ChatFullViewActivity target = this.target;
        // unbind may run only once; a second call throws, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
