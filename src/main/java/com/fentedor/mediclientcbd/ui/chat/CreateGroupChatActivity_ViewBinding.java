/*
 * Binds each view field of the group chat screen to its view by id, and clears those fields on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, using the
 * field name in the message.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.widget.WidthVariableScrollView;

public class CreateGroupChatActivity_ViewBinding implements Unbinder {
  private CreateGroupChatActivity target;

  public CreateGroupChatActivity_ViewBinding(CreateGroupChatActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupChatActivity_ViewBinding(CreateGroupChatActivity target, View source) {
    this.target = target;

    target.mVariableScrollView = Utils.findRequiredViewAsType(source, R.id.h_ScrollView, "field 'mVariableScrollView'", WidthVariableScrollView.class);
    target.llSelectView = Utils.findRequiredViewAsType(source, R.id.ll_selectList, "field 'llSelectView'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.customer_recyclerview_layout = Utils.findRequiredViewAsType(source, R.id.customer_recyclerview_layout, "field 'customer_recyclerview_layout'", RelativeLayout.class);
    target.cpCustomerRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_customer_recyclerview, "field 'cpCustomerRecyclerview'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", FastIndexView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", ShapeTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateGroupChatActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.mVariableScrollView = null;
    target.llSelectView = null;
    target.edtSearch = null;
    target.customer_recyclerview_layout = null;
    target.cpCustomerRecyclerview = null;
    target.cpSideIndexBar = null;
    target.cpOverlay = null;
    target.rv_list = null;
  }
}
