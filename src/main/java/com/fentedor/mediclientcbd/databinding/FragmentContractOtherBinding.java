/*
 * Gives typed access to the views of the fragment_contract_other layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and delegate to bind. bind checks seven ids
 * in order and wraps four included sub-layouts in their own binding classes. It returns a fully
 * populated instance, or throws a NullPointerException naming the first id it failed to find.
 * coordinatorLayout and getRoot both refer to the root view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FragmentContractOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Holds the binding built from the included filter view; the included views are reached through
   * it.
   */
  @NonNull
  public final IncludeContractFilterLayoutBinding includeContractFilterLayout;

  @NonNull
  public final IncludeContractPeopleListBinding includeContractPeopleList;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final LayoutPieChartViewBinding layoutPieChartView;

  /**
   * Stored directly, without a wrapping binding.
   */
  @NonNull
  public final XRecyclerView monthListView;

  @NonNull
  public final NestedScrollView nestedScrollviewPieChart;

  private FragmentContractOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeContractFilterLayoutBinding includeContractFilterLayout,
      @NonNull IncludeContractPeopleListBinding includeContractPeopleList,
      @NonNull LayoutBarChatViewBinding layoutBarChatView,
      @NonNull LayoutPieChartViewBinding layoutPieChartView, @NonNull XRecyclerView monthListView,
      @NonNull NestedScrollView nestedScrollviewPieChart) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeContractFilterLayout = includeContractFilterLayout;
    this.includeContractPeopleList = includeContractPeopleList;
    this.layoutBarChatView = layoutBarChatView;
    this.layoutPieChartView = layoutPieChartView;
    this.monthListView = monthListView;
    this.nestedScrollviewPieChart = nestedScrollviewPieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_contract_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attachment, so a lookup failure leaves the already added view in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContractOtherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout; this cast happens
      // before any id lookup.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Each include is found first and null-checked, and only then is its binding created.
      id = R.id.include_contract_filter_layout;
      View includeContractFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeContractFilterLayout == null) {
        break missingId;
      }
      IncludeContractFilterLayoutBinding binding_includeContractFilterLayout = IncludeContractFilterLayoutBinding.bind(includeContractFilterLayout);

      id = R.id.include_contract_people_list;
      View includeContractPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (includeContractPeopleList == null) {
        break missingId;
      }
      IncludeContractPeopleListBinding binding_includeContractPeopleList = IncludeContractPeopleListBinding.bind(includeContractPeopleList);

      id = R.id.layout_bar_chat_view;
      View layoutBarChatView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarChatView == null) {
        break missingId;
      }
      LayoutBarChatViewBinding binding_layoutBarChatView = LayoutBarChatViewBinding.bind(layoutBarChatView);

      id = R.id.layout_pie_chart_view;
      View layoutPieChartView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPieChartView == null) {
        break missingId;
      }
      LayoutPieChartViewBinding binding_layoutPieChartView = LayoutPieChartViewBinding.bind(layoutPieChartView);

      // From here on the children are plain views, so no nested bind follows their checks.
      id = R.id.month_list_view;
      XRecyclerView monthListView = ViewBindings.findChildViewById(rootView, id);
      if (monthListView == null) {
        break missingId;
      }

      id = R.id.nested_scrollview_pie_chart;
      NestedScrollView nestedScrollviewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollviewPieChart == null) {
        break missingId;
      }

      // The root is cast once more for rootView; it is the same object as coordinatorLayout.
      return new FragmentContractOtherBinding((LinearLayout) rootView, coordinatorLayout, emptyView,
          binding_includeContractFilterLayout, binding_includeContractPeopleList,
          binding_layoutBarChatView, binding_layoutPieChartView, monthListView,
          nestedScrollviewPieChart);
    }
    // Example: if include_contract_people_list is the first missing id, the message ends with a
    // name such as com.fentedor.mediclientcbd:id/include_contract_people_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
