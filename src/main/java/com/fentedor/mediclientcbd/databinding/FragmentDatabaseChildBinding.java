/*
 * Gives typed access to the tab strip, the selection text and the pager inside the
 * fragment_database_child layout. inflate creates the tree from that layout and passes it to bind.
 * bind looks up all three children by ID and builds the binding only once every one is found; the
 * first absent ID aborts with a NullPointerException that names it. getRoot returns the root cast
 * to LinearLayout, so the layout's top element must be one.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

public final class FragmentDatabaseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomChildTabLayout tabLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDatabaseChildBinding(@NonNull LinearLayout rootView,
      @NonNull CustomChildTabLayout tabLayout, @NonNull TextView tvSelect,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvSelect = tvSelect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatabaseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatabaseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true the view is
    // added afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_database_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatabaseChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if tv_select and viewPager are both missing, the message
      // names only tv_select.
      id = R.id.tabLayout;
      CustomChildTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens only after all children have been found. A root of any other type throws
      // ClassCastException here, not the missing-ID exception.
      return new FragmentDatabaseChildBinding((LinearLayout) rootView, tabLayout, tvSelect,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
