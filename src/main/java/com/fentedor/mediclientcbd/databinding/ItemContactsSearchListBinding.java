/*
 * Binds a contact search result row from item_contacts_search_list: a ConstraintLayout root with a
 * portrait, a LinearLayout tag container, a HighlightTextView name and a ShapeTextView role.
 * inflate creates the tree and passes it to bind. bind looks up the four children in a fixed order
 * and builds the binding, or throws an exception naming the first ID not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.HighlightTextView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemContactsSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Declared as HighlightTextView, so a tv_name view of another type in the layout fails with
   * ClassCastException at bind's assignment.
   */
  @NonNull
  public final HighlightTextView tvName;

  @NonNull
  public final ShapeTextView tvRole;

  private ItemContactsSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayout layoutTag,
      @NonNull HighlightTextView tvName, @NonNull ShapeTextView tvRole) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.layoutTag = layoutTag;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attaching is done separately below, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_contacts_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsSearchListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      // Checked first, so when several views are missing the message names iv_portrait before
      // layout_tag, tv_name or tv_role.
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ShapeTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all four lookups succeed.
      return new ItemContactsSearchListBinding((ConstraintLayout) rootView, ivPortrait, layoutTag,
          tvName, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
