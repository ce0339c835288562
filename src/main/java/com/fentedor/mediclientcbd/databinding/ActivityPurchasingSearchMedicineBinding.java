/*
 * Gives typed access to the views of the medicine search screen for purchasing, rooted in a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind, which can
 * also be called on a root the caller already holds. bind looks up thirteen children in
 * alphabetical id order; only the cart section is an include and gets its own binding, while the
 * search field, history list, results list and their buttons and labels are plain views. The
 * instance is built only when every lookup succeeds; otherwise the first absent id is reported.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPurchasingSearchMedicineBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Search input, cast to EditTextWithClear in bind, so the layout must declare that type under
   * edt_search or the cast fails.
   */
  @NonNull
  public final EditTextWithClear edtSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatImageButton ivLeft;

  /**
   * The only included section in this layout; its binding comes from the view found under
   * layout_cart.
   */
  @NonNull
  public final IncludeMedicineCartViewBinding layoutCart;

  @NonNull
  public final LinearLayout llEditDelete;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Two separate list views are bound: this one under rv_search_history and rvServices under
   * rv_services.
   */
  @NonNull
  public final XRecyclerView rvSearchHistory;

  @NonNull
  public final XRecyclerView rvServices;

  /**
   * Here top_bar is a plain LinearLayout looked up directly, not an included layout with its own
   * binding.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAllDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSearch;

  /**
   * Takes every bound view in the same order that bind finds them; the constructor is private, so
   * instances come only from bind.
   */
  private ActivityPurchasingSearchMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithClear edtSearch, @NonNull ImageView ivDelete,
      @NonNull AppCompatImageButton ivLeft, @NonNull IncludeMedicineCartViewBinding layoutCart,
      @NonNull LinearLayout llEditDelete, @NonNull LinearLayout llHistory,
      @NonNull XRecyclerView rvSearchHistory, @NonNull XRecyclerView rvServices,
      @NonNull LinearLayout topBar, @NonNull TextView tvAllDelete, @NonNull TextView tvEmpty,
      @NonNull TextView tvFinish, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.layoutCart = layoutCart;
    this.llEditDelete = llEditDelete;
    this.llHistory = llHistory;
    this.rvSearchHistory = rvSearchHistory;
    this.rvServices = rvServices;
    this.topBar = topBar;
    this.tvAllDelete = tvAllDelete;
    this.tvEmpty = tvEmpty;
    this.tvFinish = tvFinish;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingSearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; attaching to parent,
    // when requested, happens explicitly below.
    View root = inflater.inflate(R.layout.activity_purchasing_search_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingSearchMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // A failed lookup leaves this block through break with id still set, so the throw after the
    // block reports that id.
    missingId: {
      id = R.id.edt_search;
      // Cast before the null check; a view of another type under this id throws ClassCastException
      // instead of the missing-view error.
      EditTextWithClear edtSearch = (EditTextWithClear) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageButton ivLeft = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      View layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }
      // Binding the cart include runs its own child lookups, which can throw before the remaining
      // ids here are checked.
      IncludeMedicineCartViewBinding binding_layoutCart = IncludeMedicineCartViewBinding.bind(layoutCart);

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      XRecyclerView rvSearchHistory = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_services;
      XRecyclerView rvServices = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      // Lookup order decides what is reported when several ids are absent: with both iv_delete and
      // tv_search absent, only iv_delete appears in the message.
      id = R.id.top_bar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all_delete;
      TextView tvAllDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllDelete == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityPurchasingSearchMedicineBinding((ConstraintLayout) rootView, edtSearch,
          ivDelete, ivLeft, binding_layoutCart, llEditDelete, llHistory, rvSearchHistory, rvServices,
          topBar, tvAllDelete, tvEmpty, tvFinish, tvSearch);
    }
    // getResourceName converts the numeric id into "package:type/name" for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
