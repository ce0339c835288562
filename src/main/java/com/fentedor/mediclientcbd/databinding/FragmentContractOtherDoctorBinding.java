/*
 * Gives typed access to the views of the fragment_contract_other_doctor layout, with a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up six ids in order
 * and wraps three included sub-layouts in their binding classes. It returns an instance with every
 * field set, or throws a NullPointerException naming the first id not found. Unlike the other
 * contract-manager Doctor binding, the filter include here uses
 * IncludeContractFilterLayoutBinding.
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

public final class FragmentContractOtherDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Binding built from the included filter view, of the same type used by
   * FragmentContractOtherBinding.
   */
  @NonNull
  public final IncludeContractFilterLayoutBinding includeContractFilterLayout;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final LayoutPieChartViewBinding layoutPieChartView;

  @NonNull
  public final XRecyclerView monthListView;

  @NonNull
  public final NestedScrollView nestedScrollviewPieChart;

  private FragmentContractOtherDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeContractFilterLayoutBinding includeContractFilterLayout,
      @NonNull LayoutBarChatViewBinding layoutBarChatView,
      @NonNull LayoutPieChartViewBinding layoutPieChartView, @NonNull XRecyclerView monthListView,
      @NonNull NestedScrollView nestedScrollviewPieChart) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeContractFilterLayout = includeContractFilterLayout;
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
  public static FragmentContractOtherDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent to give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractOtherDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a true attachToParent needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contract_other_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a thrown error leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContractOtherDoctorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported when several are missing, and each include's
      // binding is built only after its null check.
      id = R.id.include_contract_filter_layout;
      View includeContractFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeContractFilterLayout == null) {
        break missingId;
      }
      IncludeContractFilterLayoutBinding binding_includeContractFilterLayout = IncludeContractFilterLayoutBinding.bind(includeContractFilterLayout);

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

      // Plain children from here on, kept as found.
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

      // Reached only when all six lookups succeeded, so no field of the new instance is null.
      return new FragmentContractOtherDoctorBinding((LinearLayout) rootView, coordinatorLayout,
          emptyView, binding_includeContractFilterLayout, binding_layoutBarChatView,
          binding_layoutPieChartView, monthListView, nestedScrollviewPieChart);
    }
    // Example: if layout_bar_chat_view is missing while the ids before it exist, the message ends
    // with a name such as com.fentedor.mediclientcbd:id/layout_bar_chat_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
