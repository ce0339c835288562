/*
 * Gives typed access to the views of the fragment_contract_manager_doctor layout, with a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up six ids in
 * order and wraps four included sub-layouts in their binding classes. It either returns an
 * instance with every field set or throws a NullPointerException naming the first missing id. The
 * id include_contract_filter_layout is bound here through IncludeContractFilterDoctorLayoutBinding
 * rather than IncludeContractFilterLayoutBinding.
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

import com.fentedor.mediclientcbd.R;

public final class FragmentContractManagerDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it is always the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final IncludeBarChartAlertLineBinding includeBarChartAlertLine;

  /**
   * The field name matches the id include_contract_filter_layout, but its type is the Doctor
   * filter binding, so code written against the non-Doctor binding cannot use it.
   */
  @NonNull
  public final IncludeContractFilterDoctorLayoutBinding includeContractFilterLayout;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final LayoutPieChartViewBinding layoutPieChartView;

  @NonNull
  public final NestedScrollView nestedScrollviewPieChart;

  private FragmentContractManagerDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeBarChartAlertLineBinding includeBarChartAlertLine,
      @NonNull IncludeContractFilterDoctorLayoutBinding includeContractFilterLayout,
      @NonNull LayoutBarChatViewBinding layoutBarChatView,
      @NonNull LayoutPieChartViewBinding layoutPieChartView,
      @NonNull NestedScrollView nestedScrollviewPieChart) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeBarChartAlertLine = includeBarChartAlertLine;
    this.includeContractFilterLayout = includeContractFilterLayout;
    this.layoutBarChatView = layoutBarChatView;
    this.layoutPieChartView = layoutPieChartView;
    this.nestedScrollviewPieChart = nestedScrollviewPieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractManagerDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractManagerDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_contract_manager_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after the root has already been
    // added.
    return bind(root);
  }

  @NonNull
  public static FragmentContractManagerDoctorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when more than one is absent.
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
      // Calls the Doctor filter binding on the view found under the shared
      // include_contract_filter_layout id.
      IncludeContractFilterDoctorLayoutBinding binding_includeContractFilterLayout = IncludeContractFilterDoctorLayoutBinding.bind(includeContractFilterLayout);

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

      // Plain child stored as found; no nested binding is built for it.
      id = R.id.nested_scrollview_pie_chart;
      NestedScrollView nestedScrollviewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollviewPieChart == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what makes the @NonNull fields hold.
      return new FragmentContractManagerDoctorBinding((ConstraintLayout) rootView, coordinatorLayout,
          emptyView, binding_includeBarChartAlertLine, binding_includeContractFilterLayout,
          binding_layoutBarChatView, binding_layoutPieChartView, nestedScrollviewPieChart);
    }
    // Example: if only nested_scrollview_pie_chart is absent, id still holds that last id, and
    // getResourceName produces a name such as
    // com.fentedor.mediclientcbd:id/nested_scrollview_pie_chart for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
