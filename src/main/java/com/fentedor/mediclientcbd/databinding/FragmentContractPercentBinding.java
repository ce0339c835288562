/*
 * Gives typed access to the views of the fragment_contract_percent layout, so callers do not have
 * to look each one up. inflate builds the view tree from that layout and always hands it to bind.
 * bind looks up each required child by ID in a fixed order and wraps the two included sub-layouts
 * in their own binding objects before calling the private constructor. The root serves as both
 * getRoot() and coordinatorLayout. A missing child stops construction with a NullPointerException
 * that names the first absent ID, so the layout and this class must agree on IDs and view types.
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

public final class FragmentContractPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this by casting the root itself rather than searching for a child, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final IncludeContractPercentFilterLayoutBinding includeContractFilterLayout;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final XRecyclerView monthListView;

  private FragmentContractPercentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeContractPercentFilterLayoutBinding includeContractFilterLayout,
      @NonNull LayoutBarChatViewBinding layoutBarChatView,
      @NonNull XRecyclerView monthListView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeContractFilterLayout = includeContractFilterLayout;
    this.layoutBarChatView = layoutBarChatView;
    this.monthListView = monthListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout parameters and attaching happens in the next step. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_contract_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractPercentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the ID that failed.
      // For example, if empty_view exists but include_contract_filter_layout does not, the
      // exception names include_contract_filter_layout.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_contract_filter_layout;
      View includeContractFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeContractFilterLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw for them before
      // the remaining IDs here are examined.
      IncludeContractPercentFilterLayoutBinding binding_includeContractFilterLayout = IncludeContractPercentFilterLayoutBinding.bind(includeContractFilterLayout);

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

      return new FragmentContractPercentBinding((LinearLayout) rootView, coordinatorLayout,
          emptyView, binding_includeContractFilterLayout, binding_layoutBarChatView,
          monthListView);
    }
    // This is reached only through a break. getResourceName turns the integer ID into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
