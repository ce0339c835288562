/*
 * Holds typed references to the views of the fragment_select_database_child layout: a
 * CustomChildTabLayout, a TextView and a ViewPager under a LinearLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id and
 * creates the instance, so an object exists only when every public field is non-null. If a lookup
 * fails, bind throws a NullPointerException that names the first absent view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

public final class FragmentSelectDatabaseChildBinding {
  private final LinearLayout rootView;

  @NonNull
  public final CustomChildTabLayout tabLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSelectDatabaseChildBinding(LinearLayout rootView, CustomChildTabLayout tabLayout,
      TextView tvSelect, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvSelect = tvSelect;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDatabaseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot resolve the XML root's layout parameters
    // against a container, so the caller must supply them if they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDatabaseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters. Attaching
    // happens through the addView call below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_database_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDatabaseChildBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view that was not
    // found. For example, if both tabLayout and viewPager are absent, the message names tabLayout
    // because it is checked first.
    missingId: {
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

      // This point is reached only after all three lookups succeed; the cast requires the layout's
      // root element to be a LinearLayout.
      return new FragmentSelectDatabaseChildBinding((LinearLayout) rootView, tabLayout, tvSelect,
          viewPager);
    }
    // getResourceName returns a package:type/entry string, for example one ending in id/tv_select,
    // which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
