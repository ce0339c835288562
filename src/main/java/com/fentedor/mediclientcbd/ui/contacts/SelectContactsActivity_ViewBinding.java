/*
 * Binds SelectContactsActivity's four view fields by resource id from a root view and nulls them
 * on unbind. findRequiredViewAsType throws at construction if a view is missing or not of the
 * declared type. The indexable layout must therefore remain in the layout even though initData
 * hides it. unbind clears its target reference first, so a second call throws rather than running
 * twice.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectContactsActivity_ViewBinding implements Unbinder {
  private SelectContactsActivity target;

  public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
    // Without a root, lookups start at the window's decor view, which holds the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectContactsActivity_ViewBinding(SelectContactsActivity target, View source) {
    this.target = target;

    target.goneindexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'goneindexableLayout'", IndexableLayout.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.cp_customer_recyclerview, "field 'mIndexableLayout'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", FastIndexView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
    SelectContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goneindexableLayout = null;
    target.mIndexableLayout = null;
    target.cpSideIndexBar = null;
    target.cpOverlay = null;

  }
}
