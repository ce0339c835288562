/*
 * Gives typed access to the views of the fragment_disease_manager layout: an empty-state
 * container, an included filter layout, a bar-chart include and a month list. inflate creates the
 * tree and always defers to bind. bind finds each child by ID in a fixed order, wraps the two
 * includes in their own bindings, and then builds the object. The root doubles as
 * coordinatorLayout. The first missing ID ends construction with a NullPointerException that names
 * it.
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

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FragmentDiseaseManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root cast to LinearLayout, not to a separate child, so it and getRoot()
   * refer to one view.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final IncludeDiseaseFilterLayoutBinding includeFilterLayout;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final XRecyclerView monthListView;

  private FragmentDiseaseManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeDiseaseFilterLayoutBinding includeFilterLayout,
      @NonNull LayoutBarChatViewBinding layoutBarChatView, @NonNull XRecyclerView monthListView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeFilterLayout = includeFilterLayout;
    this.layoutBarChatView = layoutBarChatView;
    this.monthListView = monthListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout parameters only, because attaching is deferred to addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disease_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      // Each lookup stores its ID first, so a break leaves id pointing at the view that was
      // absent. For example, a missing month_list_view with everything else present reports
      // month_list_view.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_filter_layout;
      View includeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterLayout == null) {
        break missingId;
      }
      // IncludeDiseaseFilterLayoutBinding.bind validates the include's inner views itself and can
      // throw before the later lookups run.
      IncludeDiseaseFilterLayoutBinding binding_includeFilterLayout = IncludeDiseaseFilterLayoutBinding.bind(includeFilterLayout);

      id = R.id.layout_bar_chat_view;
      View layoutBarChatView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarChatView == null) {
        break missingId;
      }
      LayoutBarChatViewBinding binding_layoutBarChatView = LayoutBarChatViewBinding.bind(layoutBarChatView);

      id = R.id.month_list_view;
      XRecyclerView monthListView = ViewBindings.findChildViewById(rootView, id);
      if (monthListView == null) {
        break missingId;
      }

      return new FragmentDiseaseManagerBinding((LinearLayout) rootView, coordinatorLayout, emptyView,
          binding_includeFilterLayout, binding_layoutBarChatView, monthListView);
    }
    // Reached only via break. getResourceName converts the stored ID into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
