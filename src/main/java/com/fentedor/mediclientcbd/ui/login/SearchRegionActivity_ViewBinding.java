/*
 * Binds the search screen's five views by id into the activity's fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it can only run after
 * the content view is set.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SearchRegionActivity_ViewBinding implements Unbinder {
  private SearchRegionActivity target;

  public SearchRegionActivity_ViewBinding(SearchRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRegionActivity_ViewBinding(SearchRegionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the layout
    // or the view has a different type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.llBestMatch = Utils.findRequiredViewAsType(source, R.id.ll_bestMatch, "field 'llBestMatch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchRegionActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.edtSearch = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.llBestMatch = null;
  }
}
