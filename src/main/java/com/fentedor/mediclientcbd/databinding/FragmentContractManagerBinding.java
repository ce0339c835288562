/*
 * Gives typed access to the views of the fragment_contract_manager layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and both end in bind. bind checks nine
 * ids in a fixed order: five included sub-layouts are wrapped in their own binding classes, and
 * four plain children are stored as they are. The first id that cannot be found stops the lookup
 * and is reported in a NullPointerException, so a returned instance never holds a null field.
 * coordinatorLayout and getRoot refer to the same root view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FragmentContractManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Each include field holds a binding object built from the included view, not the view itself;
   * the included root is reached through that binding.
   */
  @NonNull
  public final IncludeBarChartAlertLineBinding includeBarChartAlertLine;

  @NonNull
  public final IncludeContractFilterLayoutBinding includeContractFilterLayout;

  @NonNull
  public final IncludeContractPeopleListBinding includeContractPeopleList;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final LayoutPieChartViewBinding layoutPieChartView;

  @NonNull
  public final LinearLayout layoutTable;

  /**
   * Stored as found, with no wrapping binding, unlike the include fields above.
   */
  @NonNull
  public final XRecyclerView monthListView;

  @NonNull
  public final NestedScrollView nestedScrollviewPieChart;

  private FragmentContractManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeBarChartAlertLineBinding includeBarChartAlertLine,
      @NonNull IncludeContractFilterLayoutBinding includeContractFilterLayout,
      @NonNull IncludeContractPeopleListBinding includeContractPeopleList,
      @NonNull LayoutBarChatViewBinding layoutBarChatView,
      @NonNull LayoutPieChartViewBinding layoutPieChartView, @NonNull LinearLayout layoutTable,
      @NonNull XRecyclerView monthListView, @NonNull NestedScrollView nestedScrollviewPieChart) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeBarChartAlertLine = includeBarChartAlertLine;
    this.includeContractFilterLayout = includeContractFilterLayout;
    this.includeContractPeopleList = includeContractPeopleList;
    this.layoutBarChatView = layoutBarChatView;
    this.layoutPieChartView = layoutPieChartView;
    this.layoutTable = layoutTable;
    this.monthListView = monthListView;
    this.nestedScrollviewPieChart = nestedScrollviewPieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds it to a parent later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attaching happens only once, below; with
    // attachToParent true and a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contract_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failed lookup throws while the view already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContractManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // ClassCastException here if the layout root is not a ConstraintLayout; this happens before
      // any id is checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, and that order decides
      // which id is reported when several are missing.
      id = R.id.include_bar_chart_alert_line;
      View includeBarChartAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (includeBarChartAlertLine == null) {
        break missingId;
      }
      IncludeBarChartAlertLineBinding binding_includeBarChartAlertLine = IncludeBarChartAlertLineBinding.bind(includeBarChartAlertLine);

      id = R.id.include_contract_filter_layout;
      View includeContractFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeContractFilterLayout == null) {
        break missingId;
      }
      // The binding for the filter include is created only once its view is known to be non-null.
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

      // layout_table and the views after it are plain children, so no nested bind call follows
      // their null checks.
      id = R.id.layout_table;
      LinearLayout layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.month_list_view;
      XRecyclerView monthListView = ViewBindings.findChildViewById(rootView, id);
      if (monthListView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all nine ids were found.
      id = R.id.nested_scrollview_pie_chart;
      NestedScrollView nestedScrollviewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollviewPieChart == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, the same object already held in
      // coordinatorLayout.
      return new FragmentContractManagerBinding((ConstraintLayout) rootView, coordinatorLayout,
          emptyView, binding_includeBarChartAlertLine, binding_includeContractFilterLayout,
          binding_includeContractPeopleList, binding_layoutBarChatView, binding_layoutPieChartView,
          layoutTable, monthListView, nestedScrollviewPieChart);
    }
    // Example: if layout_pie_chart_view is missing while everything checked before it exists, id
    // equals R.id.layout_pie_chart_view, and the message ends with its resource name, such as
    // com.fentedor.mediclientcbd:id/layout_pie_chart_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
