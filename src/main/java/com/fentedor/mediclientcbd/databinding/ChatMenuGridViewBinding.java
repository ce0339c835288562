/*
 * Binds the chat menu grid layout, a LinearLayout root with one MGridView; both inflate overloads
 * pass through bind, which throws with the id's resource name if the grid is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.MGridView;

import androidx.viewbinding.ViewBindings;

public final class ChatMenuGridViewBinding {
  private final LinearLayout rootView;

  public final MGridView gvMenuList;

  private ChatMenuGridViewBinding(LinearLayout rootView, MGridView gvMenuList) {
    this.rootView = rootView;
    this.gvMenuList = gvMenuList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMenuGridViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static ChatMenuGridViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_menu_grid_view, parent, false);
    // Attaching is separate from inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMenuGridViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gv_menu_list;
      MGridView gvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (gvMenuList == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a LinearLayout.
      return new ChatMenuGridViewBinding((LinearLayout) rootView, gvMenuList);
    }
    // Reached only when the grid lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
