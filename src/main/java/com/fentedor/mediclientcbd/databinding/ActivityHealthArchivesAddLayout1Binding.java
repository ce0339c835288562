/*
 * Binds the activity_health_archives_add_layout_1 layout to typed fields. bind finds nine required
 * children in a fixed order. It wraps four of them in nested bindings for header and include
 * sections and a fifth in TopBarBinding, and keeps the AppBarLayout, two divider views and an
 * XRecyclerView as plain views. inflate builds the tree and defers to bind. The first absent id
 * stops bind with a NullPointerException naming that id, so a returned instance has every field
 * set.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityHealthArchivesAddLayout1Binding implements ViewBinding {
  /**
   * Root of the bound tree; the cast in bind means a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding made by HeaderHealthVisitRecordListBinding.bind from the found view, which
   * gives access to that section's children.
   */
  @NonNull
  public final HeaderHealthVisitRecordListBinding headerHealthVisitRecordList;

  @NonNull
  public final IncludeBaseHealthInfoBinding includeBaseHealthInfo;

  @NonNull
  public final IncludeFormHealthPersonInfoBinding includeFormHealthPersonInfo;

  @NonNull
  public final IncludeFormPersonInfoExpandBinding includeFormPersonInfoExpand;

  /**
   * Plain View references, so any view type carrying these ids is accepted.
   */
  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final XRecyclerView rvVisitRecode;

  @NonNull
  public final TopBarBinding topBar;

  /**
   * Private, so the only way to get an instance is bind, which passes views and nested bindings
   * that were found.
   */
  private ActivityHealthArchivesAddLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull HeaderHealthVisitRecordListBinding headerHealthVisitRecordList,
      @NonNull IncludeBaseHealthInfoBinding includeBaseHealthInfo,
      @NonNull IncludeFormHealthPersonInfoBinding includeFormHealthPersonInfo,
      @NonNull IncludeFormPersonInfoExpandBinding includeFormPersonInfoExpand, @NonNull View line7,
      @NonNull View line8, @NonNull XRecyclerView rvVisitRecode, @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerHealthVisitRecordList = headerHealthVisitRecordList;
    this.includeBaseHealthInfo = includeBaseHealthInfo;
    this.includeFormHealthPersonInfo = includeFormHealthPersonInfo;
    this.includeFormPersonInfoExpand = includeFormPersonInfoExpand;
    this.line7 = line7;
    this.line8 = line8;
    this.rvVisitRecode = rvVisitRecode;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthArchivesAddLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthArchivesAddLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent supplies layout parameters only; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_health_archives_add_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthArchivesAddLayout1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, looks the child up and, for include sections, binds it at once. A break
    // leaves id at the first absent view. If app_bar_layout and header_health_visit_record_list
    // exist but include_base_health_info does not, the header binding is already built and is then
    // dropped when the exception is thrown.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_health_visit_record_list;
      View headerHealthVisitRecordList = ViewBindings.findChildViewById(rootView, id);
      if (headerHealthVisitRecordList == null) {
        break missingId;
      }
      // Created right after its view is found, so an exception from this nested bind propagates
      // out before later ids are checked.
      HeaderHealthVisitRecordListBinding binding_headerHealthVisitRecordList = HeaderHealthVisitRecordListBinding.bind(headerHealthVisitRecordList);

      id = R.id.include_base_health_info;
      View includeBaseHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseHealthInfo == null) {
        break missingId;
      }
      IncludeBaseHealthInfoBinding binding_includeBaseHealthInfo = IncludeBaseHealthInfoBinding.bind(includeBaseHealthInfo);

      id = R.id.include_form_health_person_info;
      View includeFormHealthPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormHealthPersonInfo == null) {
        break missingId;
      }
      IncludeFormHealthPersonInfoBinding binding_includeFormHealthPersonInfo = IncludeFormHealthPersonInfoBinding.bind(includeFormHealthPersonInfo);

      id = R.id.include_form_person_info_expand;
      View includeFormPersonInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPersonInfoExpand == null) {
        break missingId;
      }
      IncludeFormPersonInfoExpandBinding binding_includeFormPersonInfoExpand = IncludeFormPersonInfoExpandBinding.bind(includeFormPersonInfoExpand);

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.rv_visit_recode;
      XRecyclerView rvVisitRecode = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitRecode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is checked last, so a missing top_bar id is reported only when all eight
      // earlier children were found.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      return new ActivityHealthArchivesAddLayout1Binding((LinearLayout) rootView, appBarLayout,
          binding_headerHealthVisitRecordList, binding_includeBaseHealthInfo,
          binding_includeFormHealthPersonInfo, binding_includeFormPersonInfoExpand, line7, line8,
          rvVisitRecode, binding_topBar);
    }
    // Only a break reaches here; getResourceName turns the stored id into the readable name placed
    // after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
