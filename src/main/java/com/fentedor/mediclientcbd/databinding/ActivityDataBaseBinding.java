/*
 * Gives typed access to four views of the activity_data_base layout under a LinearLayout root: a
 * TextView under btn_send, a tab strip, an AppCompatImageButton and a ViewPager. Both inflate
 * overloads end in bind, which checks the ids in order and builds the holder. getRoot returns the
 * root for attaching.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityDataBaseBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the btn_send element may be any TextView subclass.
   */
  @NonNull
  public final TextView btnSend;

  /**
   * This SlidingTabLayout is the com.flyco class, not com.zallalio.common.widget.tab. The layout's tab
   * element must be that exact type, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final AppCompatImageButton titlebarNavigation;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDataBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull SlidingTabLayout tab, @NonNull AppCompatImageButton titlebarNavigation,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.tab = tab;
    this.titlebarNavigation = titlebarNavigation;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root rather than the parent. Attachment follows only
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here, and id then names the first absent view; for example, it
    // names tab when btn_send exists but tab does not.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titlebar_navigation;
      AppCompatImageButton titlebarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (titlebarNavigation == null) {
        break missingId;
      }

      // This id is viewPager in camel case, unlike view_pager in other bindings, so the layout
      // must use exactly this name.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, else ClassCastException.
      return new ActivityDataBaseBinding((LinearLayout) rootView, btnSend, tab, titlebarNavigation,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
