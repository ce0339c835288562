/*
 * Binds the region selection screen's index layout and search bar by id and clears both fields on
 * unbind. The one-argument form looks the views up in the window's decor view.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    this.target = target;

    // Lookup fails, naming the field, if the id is missing or the view is not of the expected
    // type.
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
    target.llSearch = null;
  }
}
