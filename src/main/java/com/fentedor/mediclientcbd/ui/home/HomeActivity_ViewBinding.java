/*
 * Binds HomeActivity's four views by id: the tab bar, the drawer container, the drawer layout and
 * the permission card. The one-argument constructor searches from the window's decor view. The
 * two-argument one resolves each id with findRequiredViewAsType, which fails if a view is missing
 * or of another type.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.tab.ComHomeTabLayout;
import com.fentedor.mediclientcbd.R;

public class HomeActivity_ViewBinding implements Unbinder
{
    private HomeActivity target;
    public HomeActivity_ViewBinding(HomeActivity target)
    {
        this(target,target.getWindow().getDecorView());
    }
    @Override
    public void unbind()
    {
        HomeActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException
        // rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabLayout = null;
        target.leftView = null;
        target.leftDrawerlayout = null;
        target.permissionToastLayout = null;
    }
    public HomeActivity_ViewBinding(HomeActivity target,View source)
    {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source,R.id.tab_bottom,"field 'mTabLayout'",ComHomeTabLayout.class);
        target.leftView = Utils.findRequiredViewAsType(source,R.id.layout_left,"field 'leftView'",FrameLayout.class);
        target.leftDrawerlayout = Utils.findRequiredViewAsType(source,R.id.left_drawer_layout,"field 'leftDrawerlayout'",DrawerLayout.class);
        // The permission card must exist in the layout because the show_permission handler sets
        // its visibility without a null check.
        target.permissionToastLayout = Utils.findRequiredViewAsType(source, R.id.permission_toast,"field 'permissionToastLayout'",CardView.class);
    }
}
