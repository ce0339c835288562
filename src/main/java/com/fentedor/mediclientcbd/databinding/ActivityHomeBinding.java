/*
 * Inflates or binds the activity_home layout, whose root is a DrawerLayout, and exposes its side
 * container, bottom tabs, content frame and an included permission-toast block. bind looks up each
 * required child in order and throws on the first missing ID. The leftDrawerLayout field is not
 * looked up but is the root view itself.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zallalio.common.widget.tab.ComHomeTabLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout layoutLeft;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching the children.
   */
  @NonNull
  public final DrawerLayout leftDrawerLayout;

  @NonNull
  public final LayoutPermissionToastBinding permissionToast;

  @NonNull
  public final ComHomeTabLayout tabBottom;

  @NonNull
  public final FrameLayout tabContent;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout layoutLeft,
      @NonNull DrawerLayout leftDrawerLayout, @NonNull LayoutPermissionToastBinding permissionToast,
      @NonNull ComHomeTabLayout tabBottom, @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.leftDrawerLayout = leftDrawerLayout;
    this.permissionToast = permissionToast;
    this.tabBottom = tabBottom;
    this.tabContent = tabContent;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_left;
      FrameLayout layoutLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      // The root is the drawer, so no child lookup is done here; a root that is not a DrawerLayout
      // fails this cast with a ClassCastException.
      DrawerLayout leftDrawerLayout = (DrawerLayout) rootView;

      id = R.id.permission_toast;
      View permissionToast = ViewBindings.findChildViewById(rootView, id);
      if (permissionToast == null) {
        break missingId;
      }
      // Wraps the included view so permissionToast reaches its inner views.
      LayoutPermissionToastBinding binding_permissionToast = LayoutPermissionToastBinding.bind(permissionToast);

      id = R.id.tab_bottom;
      ComHomeTabLayout tabBottom = (ComHomeTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, layoutLeft, leftDrawerLayout,
          binding_permissionToast, tabBottom, tabContent);
    }
    // id still holds the ID of the lookup that broke out, for example tab_content if only that
    // view was missing, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
