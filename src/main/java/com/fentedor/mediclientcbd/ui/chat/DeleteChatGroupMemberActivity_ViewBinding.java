/*
 * Wires DeleteChatGroupMemberActivity's annotated view fields to the views in its layout and
 * clears them on unbind. Each lookup is required, so a missing id or wrong view type fails while
 * binding rather than later.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.WidthVariableScrollView;

import me.yokeyword.indexablerv.IndexableLayout;

public class DeleteChatGroupMemberActivity_ViewBinding implements Unbinder {
  private DeleteChatGroupMemberActivity target;

  public DeleteChatGroupMemberActivity_ViewBinding(DeleteChatGroupMemberActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteChatGroupMemberActivity_ViewBinding(DeleteChatGroupMemberActivity target,
      View source) {
    this.target = target;

    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mVariableScrollView = Utils.findRequiredViewAsType(source, R.id.h_ScrollView, "field 'mVariableScrollView'", WidthVariableScrollView.class);
    target.llSelectView = Utils.findRequiredViewAsType(source, R.id.ll_selectList, "field 'llSelectView'", LinearLayout.class);
    target.llearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeleteChatGroupMemberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
    target.mVariableScrollView = null;
    target.llSelectView = null;
    target.llearch = null;
  }
}
