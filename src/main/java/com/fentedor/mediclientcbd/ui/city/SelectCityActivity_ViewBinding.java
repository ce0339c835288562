/*
 * Binds the five annotated view fields of SelectCityActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup is required, so a view that is missing or of the wrong type fails with a message naming
 * the field. unbind may run only once: target is nulled on the first call, so a second call throws
 * IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.city;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.city.view.SideIndexBar;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to detect a repeated call.
   */
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Searches from the window's decor view, so it finds any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", ShapeTextView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.cpOverlay = null;
    target.cpSideIndexBar = null;
  }
}
