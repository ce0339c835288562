/*
 * Binds the activity_patient_list layout, a LinearLayout root, to typed fields for its views, two
 * of which are nested bindings for included layouts. inflate builds the tree and calls bind; bind
 * finds eight children by id in order. For the two includes, each found view is passed straight to
 * that include's own bind before the next lookup. A null lookup ends the search and throws with
 * the resource name of the missing id, so the constructor receives only resolved views and
 * bindings.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityPatientListBinding {
  /**
   * The root LinearLayout, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * A nested binding, not a view: it is built from the view found under
   * include_contract_filter_layout.
   */
  @NonNull
  public final IncludeContractFilterLayoutBinding includeContractFilterLayout;

  @NonNull
  public final ShapeLinearLayout layoutSearch;

  @NonNull
  public final XRecyclerView monthListView;

  @NonNull
  public final XRecyclerView otherListView;

  @NonNull
  public final XRecyclerView patientListView;

  @NonNull
  public final XRefreshLayout refreshView;

  /**
   * Nested binding for the top bar, built by TopBarBinding.bind from the view with id top_bar.
   */
  @NonNull
  public final TopBarBinding topBar;

  /**
   * Private; bind calls it once every lookup and both nested bindings have been obtained.
   */
  private ActivityPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView,
      @NonNull IncludeContractFilterLayoutBinding includeContractFilterLayout,
      @NonNull ShapeLinearLayout layoutSearch, @NonNull XRecyclerView monthListView,
      @NonNull XRecyclerView otherListView, @NonNull XRecyclerView patientListView,
      @NonNull XRefreshLayout refreshView, @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeContractFilterLayout = includeContractFilterLayout;
    this.layoutSearch = layoutSearch;
    this.monthListView = monthListView;
    this.otherListView = otherListView;
    this.patientListView = patientListView;
    this.refreshView = refreshView;
    this.topBar = topBar;
  }

  /**
   * Returns the root view of this layout for the caller to show or attach.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so that the returned view is the layout's root; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_patient_list, parent, false);
    // parent must be non-null when attachToParent is true, because it is then used for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as it is cast when the binding is constructed.
   */
  @NonNull
  public static ActivityPatientListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_contract_filter_layout;
      // Looked up as a plain View, since its typed wrapper is built from it on the next step.
      View includeContractFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeContractFilterLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws stops bind before layout_search
      // and the later views are checked.
      IncludeContractFilterLayoutBinding binding_includeContractFilterLayout = IncludeContractFilterLayoutBinding.bind(includeContractFilterLayout);

      id = R.id.layout_search;
      ShapeLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.month_list_view;
      XRecyclerView monthListView = ViewBindings.findChildViewById(rootView, id);
      if (monthListView == null) {
        break missingId;
      }

      id = R.id.other_list_view;
      XRecyclerView otherListView = ViewBindings.findChildViewById(rootView, id);
      if (otherListView == null) {
        break missingId;
      }

      id = R.id.patient_list_view;
      XRecyclerView patientListView = ViewBindings.findChildViewById(rootView, id);
      if (patientListView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      XRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Also a plain View that is wrapped in TopBarBinding right after the null check.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      // The two nested bindings are passed instead of the raw include views.
      return new ActivityPatientListBinding((LinearLayout) rootView, emptyView,
          binding_includeContractFilterLayout, layoutSearch, monthListView, otherListView,
          patientListView, refreshView, binding_topBar);
    }
    // getResourceName yields the package:type/entry name, such as one ending in id/refresh_view
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
