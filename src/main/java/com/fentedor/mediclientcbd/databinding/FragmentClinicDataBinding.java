/*
 * Gives typed access to the views of the fragment_clinic_data layout so callers never look them up
 * by id. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child in a fixed order and wraps the three included sub-layouts in their own binding
 * classes. It then either returns a fully populated instance or throws, naming the first id it
 * could not find. Every field is final, and getRoot returns the same view that coordinatorLayout
 * holds.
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

public final class FragmentClinicDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Wraps an included sub-layout through its own binding class, so its children are reached
   * through this object rather than directly.
   */
  @NonNull
  public final IncludeContractPeopleListBinding includeContractPeopleList;

  @NonNull
  public final IncludeClinicFilterLayoutBinding includeFilterLayout;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  @NonNull
  public final XRecyclerView monthListView;

  private FragmentClinicDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeContractPeopleListBinding includeContractPeopleList,
      @NonNull IncludeClinicFilterLayoutBinding includeFilterLayout,
      @NonNull LayoutBarChatViewBinding layoutBarChatView, @NonNull XRecyclerView monthListView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeContractPeopleList = includeContractPeopleList;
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
  public static FragmentClinicDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its layout attributes are not turned
    // into layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clinic_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws even though the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClinicDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout; the root is taken as
      // is and never checked by id.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_contract_people_list;
      View includeContractPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (includeContractPeopleList == null) {
        break missingId;
      }
      // Built only after the null check, so the included binding always receives a view that was
      // found.
      IncludeContractPeopleListBinding binding_includeContractPeopleList = IncludeContractPeopleListBinding.bind(includeContractPeopleList);

      id = R.id.include_filter_layout;
      View includeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterLayout == null) {
        break missingId;
      }
      IncludeClinicFilterLayoutBinding binding_includeFilterLayout = IncludeClinicFilterLayoutBinding.bind(includeFilterLayout);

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

      return new FragmentClinicDataBinding((LinearLayout) rootView, coordinatorLayout, emptyView,
          binding_includeContractPeopleList, binding_includeFilterLayout, binding_layoutBarChatView,
          monthListView);
    }
    // Example: if month_list_view is the first absent view, id still holds R.id.month_list_view,
    // and getResourceName yields a name such as com.fentedor.mediclientcbd:id/month_list_view for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
