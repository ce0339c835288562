/*
 * Holds typed references to the views of the fragment_found_child layout so callers reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, and bind can
 * also take a root that was inflated elsewhere. bind resolves seven child views by ID in a fixed
 * order and builds the holder only when every one is found; otherwise it throws a
 * NullPointerException naming the first absent ID. The root is itself a DrawerLayout, so it is
 * kept both as the value of getRoot and as dlShow.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentFoundChildBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final DrawerLayout dlShow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomChildTabLayout tabLayout;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvScreenName;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private FragmentFoundChildBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlShow,
      @NonNull View line, @NonNull LinearLayout llRoot, @NonNull CustomChildTabLayout tabLayout,
      @NonNull TextView tvScreen, @NonNull TextView tvScreenName, @NonNull ViewPager viewPager,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.dlShow = dlShow;
    this.line = line;
    this.llRoot = llRoot;
    this.tabLayout = tabLayout;
    this.tvScreen = tvScreen;
    this.tvScreenName = tvScreenName;
    this.viewPager = viewPager;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from it
    // without adding the view. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_found_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundChildBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a DrawerLayout.
    DrawerLayout dlShow = (DrawerLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // line and ll_root are found but tabLayout is not, id equals R.id.tabLayout at the throw.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomChildTabLayout tabLayout = (CustomChildTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_screen_name;
      TextView tvScreenName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      return new FragmentFoundChildBinding((DrawerLayout) rootView, dlShow, line, llRoot, tabLayout,
          tvScreen, tvScreenName, viewPager, xRecyclerView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
