/*
 * Binds the call level item layout, whose root LinearLayout also serves as item_ll_call_level,
 * together with one required TextView. inflate builds R.layout.item_call_level_layout and hands
 * the root to bind. bind checks its single lookup inline and throws a NullPointerException at once
 * when item_tv_level is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCallLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout itemLlCallLevel;

  @NonNull
  public final TextView itemTvLevel;

  private ItemCallLevelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlCallLevel, @NonNull TextView itemTvLevel) {
    this.rootView = rootView;
    this.itemLlCallLevel = itemLlCallLevel;
    this.itemTvLevel = itemTvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_call_level_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLevelLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the item_ll_call_level layout.
    LinearLayout itemLlCallLevel = (LinearLayout) rootView;

    int id;
    TextView itemTvLevel;
    id = R.id.item_tv_level;
    // The search starts from rootView, so item_tv_level must sit inside the root.
    itemTvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (itemTvLevel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast once more for the root parameter; both parameters end up as the same
    // LinearLayout.
    return new ItemCallLevelLayoutBinding((LinearLayout) rootView, itemLlCallLevel, itemTvLevel);
  }
}
