/*
 * Connects edt_search and indexableLayout from the activity's layout to its edtSearch and
 * mIndexableLayout fields, and clears them on unbind. A missing or wrongly typed view throws, and
 * a second unbind throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAitListActivity_ViewBinding implements Unbinder {
  private SelectAitListActivity target;

  public SelectAitListActivity_ViewBinding(SelectAitListActivity target) {
    // With only the activity given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAitListActivity_ViewBinding(SelectAitListActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    SelectAitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.mIndexableLayout = null;
  }
}
