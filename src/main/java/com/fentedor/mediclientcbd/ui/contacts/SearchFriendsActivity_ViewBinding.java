/*
 * Binds SearchFriendsActivity's six view fields by resource id from a root view and nulls them on
 * unbind. Each required lookup throws at construction if the id is missing from the layout or the
 * view has a different type, so the layout and field types must stay in step. unbind clears the
 * target first, so a second call throws instead of running again.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class SearchFriendsActivity_ViewBinding implements Unbinder {
  private SearchFriendsActivity target;

  public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target) {
    // With no root given, the activity window's decor view is searched, which holds the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llSearchTip = Utils.findRequiredViewAsType(source, R.id.ll_search_tip, "field 'llSearchTip'", LinearLayout.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivDelete = null;
    target.llSearchTip = null;
    target.tvSearchContent = null;
    target.tvCancel = null;
    target.llEmpty = null;
  }
}
