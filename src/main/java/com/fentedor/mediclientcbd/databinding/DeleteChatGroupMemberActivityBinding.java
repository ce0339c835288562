/*
 * Binds the delete_chat_group_member_activity layout to four child views under a LinearLayout
 * root: a WidthVariableScrollView, an IndexableLayout and two LinearLayouts. inflate builds the
 * view tree and passes it on. bind looks up the four ids in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.WidthVariableScrollView;

import me.yokeyword.indexablerv.IndexableLayout;

public final class DeleteChatGroupMemberActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidthVariableScrollView hScrollView;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectList;

  /**
   * Private, and bind is its only caller, which reaches it only after every view passed in has
   * been found.
   */
  private DeleteChatGroupMemberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WidthVariableScrollView hScrollView, @NonNull IndexableLayout indexableLayout,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSelectList) {
    this.rootView = rootView;
    this.hScrollView = hScrollView;
    this.indexableLayout = indexableLayout;
    this.llSearch = llSearch;
    this.llSelectList = llSelectList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteChatGroupMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteChatGroupMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps size the root but is not attached here, which keeps root equal to the
    // layout's top view.
    View root = inflater.inflate(R.layout.delete_chat_group_member_activity, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteChatGroupMemberActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run h_ScrollView, indexableLayout, ll_search, then ll_selectList. With
    // indexableLayout missing, the message names it and the last two ids are skipped.
    missingId: {
      id = R.id.h_ScrollView;
      WidthVariableScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_selectList;
      LinearLayout llSelectList = ViewBindings.findChildViewById(rootView, id);
      if (llSelectList == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException otherwise.
      return new DeleteChatGroupMemberActivityBinding((LinearLayout) rootView, hScrollView,
          indexableLayout, llSearch, llSelectList);
    }
    // Maps the numeric id kept from the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
