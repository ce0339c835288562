/*
 * Binds liveroom_view_title, a RelativeLayout title bar with three TextViews: menu_more,
 * menu_return and title. inflate builds the tree and calls bind. bind looks up the three IDs in
 * that order and throws, naming the first that is absent.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

public final class LiveroomViewTitleBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * menuMore and menuReturn are TextViews, so the views with those IDs must be TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView menuMore;

  @NonNull
  public final TextView menuReturn;

  @NonNull
  public final TextView title;

  private LiveroomViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView menuMore,
      @NonNull TextView menuReturn, @NonNull TextView title) {
    this.rootView = rootView;
    this.menuMore = menuMore;
    this.menuReturn = menuReturn;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate: the parent contributes only layout parameters, and attaching follows as a
    // separate step.
    View root = inflater.inflate(R.layout.liveroom_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomViewTitleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, which skips construction; id keeps the ID that failed.
    missingId: {
      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_return;
      TextView menuReturn = ViewBindings.findChildViewById(rootView, id);
      if (menuReturn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveroomViewTitleBinding((RelativeLayout) rootView, menuMore, menuReturn, title);
    }
    // Example: if menu_return is missing, menu_more has passed and the second lookup breaks, so
    // the message names menu_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
