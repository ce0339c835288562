/*
 * Inflates or binds the contacts_fragment layout under a ConstraintLayout root and holds typed
 * references to its customer list, overlay, side index bar, indexable layout, search row, floating
 * title and an included top bar. Both inflate overloads feed bind, which checks ten ids in a fixed
 * order and returns a binding only when all are present. The top bar is wrapped in its own
 * TopBarBinding instead of being stored as a raw view. A missing view stops the search and
 * produces a NullPointerException naming the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

import topbar.TopBarBinding;

import me.yokeyword.indexablerv.IndexableLayout;

import androidx.viewbinding.ViewBindings;

public final class ContactsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cpCustomerRecyclerview;

  @NonNull
  public final ShapeTextView cpOverlay;

  @NonNull
  public final FastIndexView cpSideIndexBar;

  @NonNull
  public final RelativeLayout customerRecyclerviewLayout;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout titleTopFloating;

  @NonNull
  public final TextView titleTopFloatingItemName;

  /**
   * This is a nested binding, not a view, so code reaches the top bar's children through topBar
   * rather than through this class.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvSearch;

  private ContactsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cpCustomerRecyclerview, @NonNull ShapeTextView cpOverlay,
      @NonNull FastIndexView cpSideIndexBar, @NonNull RelativeLayout customerRecyclerviewLayout,
      @NonNull IndexableLayout indexableLayout, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout titleTopFloating, @NonNull TextView titleTopFloatingItemName,
      @NonNull TopBarBinding topBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cpCustomerRecyclerview = cpCustomerRecyclerview;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.customerRecyclerviewLayout = customerRecyclerviewLayout;
    this.indexableLayout = indexableLayout;
    this.llSearch = llSearch;
    this.titleTopFloating = titleTopFloating;
    this.titleTopFloatingItemName = titleTopFloatingItemName;
    this.topBar = topBar;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a parent only supplies layout params. The optional
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // The lookups run in the order below and stop at the first null. For example, if ll_search and
    // tv_search are both missing, the six earlier views pass, id is left at R.id.ll_search, and
    // title_top_floating, top_bar and tv_search are never searched.
    missingId: {
      id = R.id.cp_customer_recyclerview;
      RecyclerView cpCustomerRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cpCustomerRecyclerview == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      ShapeTextView cpOverlay = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      FastIndexView cpSideIndexBar = (FastIndexView) ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.customer_recyclerview_layout;
      RelativeLayout customerRecyclerviewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = (IndexableLayout) ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.title_top_floating;
      RelativeLayout titleTopFloating = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleTopFloating == null) {
        break missingId;
      }

      id = R.id.title_top_floating_item_name;
      TextView titleTopFloatingItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTopFloatingItemName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The included layout is first fetched as a plain View, because only its presence is tested
      // at this point.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopBarBinding.bind runs before tv_search is looked up, so any exception it throws surfaces
      // first.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of any other type throws
      // ClassCastException. binding_topBar fills the topBar field in place of the raw view.
      return new ContactsFragmentBinding((ConstraintLayout) rootView, cpCustomerRecyclerview,
          cpOverlay, cpSideIndexBar, customerRecyclerviewLayout, indexableLayout, llSearch,
          titleTopFloating, titleTopFloatingItemName, binding_topBar, tvSearch);
    }
    // If cp_overlay were the missing one, the message would carry that id's package:type/entry
    // name, for example one ending in id/cp_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
