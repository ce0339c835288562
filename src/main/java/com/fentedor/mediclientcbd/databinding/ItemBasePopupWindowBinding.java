/*
 * Gives typed access to the three WheelView children of item_base_popup_window under a
 * LinearLayout root. inflate parses the layout and passes its root to bind. bind looks up option1,
 * option2 and option3 in that order and builds the holder only when all three exist, otherwise
 * throwing with the first missing resource name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.wheelview.WheelView;
import com.fentedor.mediclientcbd.R;

public final class ItemBasePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView option1;

  @NonNull
  public final WheelView option2;

  @NonNull
  public final WheelView option3;

  private ItemBasePopupWindowBinding(@NonNull LinearLayout rootView, @NonNull WheelView option1,
      @NonNull WheelView option2, @NonNull WheelView option3) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout root, never the parent; attaching,
    // when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_base_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasePopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.option1;
      WheelView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      // If option1 is present but option2 is not, id holds option2 at the break, so the message
      // names option2 and option3 is not checked.
      id = R.id.option2;
      WheelView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      WheelView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the view passed to bind has any
      // other root class.
      return new ItemBasePopupWindowBinding((LinearLayout) rootView, option1, option2, option3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
